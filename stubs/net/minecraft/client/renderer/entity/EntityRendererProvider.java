// Stand-in for Minecraft's net.minecraft.client.renderer.entity.EntityRendererProvider: only the members goofbergmod calls, done plainly.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.ItemInHandRenderer;
import net.minecraft.world.entity.Entity;

@FunctionalInterface
public interface EntityRendererProvider<T extends Entity> {
    EntityRenderer<T> create(Context context);

    class Context {
        private final EntityModelSet models;
        private final ItemInHandRenderer itemInHandRenderer;

        public Context(EntityModelSet models, ItemInHandRenderer itemInHandRenderer) {
            this.models = models;
            this.itemInHandRenderer = itemInHandRenderer;
        }

        public ModelPart m_174023_(ModelLayerLocation location) { return models.m_171103_(location); }
        public EntityModelSet m_174027_() { return models; }
        public ItemInHandRenderer m_234598_() { return itemInHandRenderer; }
    }
}
