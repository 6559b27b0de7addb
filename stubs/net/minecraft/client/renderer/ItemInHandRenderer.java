// Stand-in for Minecraft's net.minecraft.client.renderer.ItemInHandRenderer: only the members goofbergmod calls, done plainly.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

public class ItemInHandRenderer {
    public void m_269530_(LivingEntity entity, ItemStack stack, ItemDisplayContext context, boolean leftHand, PoseStack pose, MultiBufferSource buffers, int light) {
        // Entity, hand, pose and light go unused here, unlike Minecraft.
        buffers.m_6299_(new RenderType("item", null)).draw(stack, context);
    }
}
