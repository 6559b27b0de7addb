// Stand-in for Minecraft's net.minecraft.client.renderer.entity.EntityRenderDispatcher: only the members goofbergmod calls, done plainly.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.ItemInHandRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;

public class EntityRenderDispatcher {
    private final Map<EntityType<?>, EntityRenderer<?>> renderers = new HashMap<>();
    private final EntityRendererProvider.Context context;

    public EntityRenderDispatcher(EntityModelSet models, ItemInHandRenderer itemInHandRenderer) {
        this.context = new EntityRendererProvider.Context(models, itemInHandRenderer);
    }

    @SuppressWarnings("unchecked")
    public <T extends Entity> EntityRenderer<? super T> m_114382_(T entity) {
        EntityRendererProvider<?> provider = EntityRenderers.PROVIDERS.get(entity.m_6095_());
        if (provider == null) return null;
        // Builds each type's renderer on first request, where the game builds them all when
        // resources load.
        return (EntityRenderer<? super T>) renderers.computeIfAbsent(entity.m_6095_(), t -> provider.create(context));
    }

    /**
     * Only translates and calls the entity's renderer; the game's method also draws shadow, fire
     * and hitboxes.
     */
    public <E extends Entity> void m_114384_(E entity, double x, double y, double z, float yaw, float partialTick, PoseStack pose, MultiBufferSource buffers, int light) {
        EntityRenderer<? super E> renderer = m_114382_(entity);
        if (renderer == null) return;
        pose.m_85836_();
        pose.m_85837_(x, y, z);
        renderer.m_7392_(entity, yaw, partialTick, pose, buffers, light);
        pose.m_85849_();
    }
}
