// Stand-in for Minecraft's net.minecraft.client.model.EntityModel: only the members goofbergmod calls, done plainly.
package net.minecraft.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

public abstract class EntityModel<T extends Entity> {
    public abstract void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch);

    public abstract void m_7695_(PoseStack pose, VertexConsumer consumer, int light, int overlay, float r, float g, float b, float a);

    /**
     * Does nothing here, whereas Minecraft copies attack time, riding and young onto the other
     * model.
     */
    public void m_102624_(EntityModel<T> other) {}

    public RenderType m_103119_(ResourceLocation texture) { return RenderType.m_110458_(texture); }
}
