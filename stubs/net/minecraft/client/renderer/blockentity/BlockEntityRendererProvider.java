// Stand-in for Minecraft's net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider: only the members goofbergmod calls, done plainly.
package net.minecraft.client.renderer.blockentity;

import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.world.level.block.entity.BlockEntity;

@FunctionalInterface
public interface BlockEntityRendererProvider<T extends BlockEntity> {
    BlockEntityRenderer<T> create(Context context);

    class Context {
        private final EntityRenderDispatcher entityRenderer;
        private final EntityModelSet models;

        public Context(EntityRenderDispatcher entityRenderer, EntityModelSet models) {
            this.entityRenderer = entityRenderer;
            this.models = models;
        }

        public EntityRenderDispatcher m_234446_() { return entityRenderer; }
        public ModelPart m_173582_(ModelLayerLocation location) { return models.m_171103_(location); }
    }
}
