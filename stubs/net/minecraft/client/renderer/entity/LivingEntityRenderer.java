// Stand-in for Minecraft's net.minecraft.client.renderer.entity.LivingEntityRenderer: only the members goofbergmod calls, done plainly.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.world.entity.LivingEntity;

public abstract class LivingEntityRenderer<T extends LivingEntity, M extends EntityModel<T>> extends EntityRenderer<T> implements RenderLayerParent<T, M> {
    public final List<RenderLayer<T, M>> layers = new ArrayList<>();
    protected M model;

    public LivingEntityRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) {
        super(context);
        this.model = model;
    }

    public final boolean m_115326_(RenderLayer<T, M> layer) { return layers.add(layer); }

    @Override
    public M m_7200_() { return model; }

    protected void m_7546_(T entity, PoseStack pose, float partialTick) {}

    @Override
    public void m_7392_(T entity, float yaw, float partialTick, PoseStack pose, MultiBufferSource buffers, int light) {
        pose.m_85836_();
        m_7546_(entity, pose, partialTick);
        float headYaw = entity.m_6080_() - entity.m_146908_(), pitch = entity.m_146909_();
        // Limb swing goes in as zero and age as partialTick, whereas Minecraft passes the walk
        // animation and the age in ticks plus partialTick; no body rotation is applied here.
        model.m_6973_(entity, 0, 0, partialTick, headYaw, pitch);
        model.m_7695_(pose, buffers.m_6299_(model.m_103119_(m_5478_(entity))), light, OverlayTexture.f_118083_, 1, 1, 1, 1);
        for (RenderLayer<T, M> layer : layers) layer.m_6494_(pose, buffers, light, entity, 0, 0, partialTick, partialTick, headYaw, pitch);
        pose.m_85849_();
        super.m_7392_(entity, yaw, partialTick, pose, buffers, light);
    }
}
