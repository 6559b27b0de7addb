/*
 * Builds the menu for the animatronic hangar. The constructor casts whatever level.m_7702_ returns
 * for pos to AnimatronicHangarBlockEntity and lays out the player's inventory slots. Then, if the
 * base class's tileEntity exposes a Forge item-handler capability, it adds eight TooltipSlot
 * instances over handler indices 0 to 7. m_6875_ and both getters read the blockEntity field
 * captured in the constructor.
 */
package net.prisavel.goofbergmod.common.container.animatronic_hangar;

import net.prisavel.goofbergmod.common.blocks.blockentities.AnimatronicHangarBlockEntity;
import net.prisavel.goofbergmod.common.container.base.BaseContainer;
import net.prisavel.goofbergmod.common.container.base.TooltipSlot;
import net.prisavel.goofbergmod.common.setup.ContainerTypes;
import net.prisavel.goofbergmod.common.setup.GFItems;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.capabilities.ForgeCapabilities;

public class AnimatronicHangarContainer extends BaseContainer {
    /**
     * Set once in the constructor and possibly null, in which case m_6875_ returns false.
     */
    private final AnimatronicHangarBlockEntity blockEntity;

    public AnimatronicHangarContainer(final int id, final Inventory inventory, final BlockPos pos, final Level level) {
        super(ContainerTypes.ANIMATRONIC_CONTAINER.get(), id, inventory, pos, level);
        // The cast throws ClassCastException if the object at pos is some other non-null type,
        // while a null result passes through and is stored.
        blockEntity = (AnimatronicHangarBlockEntity) level.m_7702_(pos);

        // The player inventory slots are added before the hangar slots, so they come first in the
        // menu's slot order.
        layoutPlayerInventorySlots(9, 93);

        // If tileEntity is null or offers no item handler, no hangar slots are added and the menu
        // holds only the player's slots.
        if (tileEntity != null) {
            tileEntity
                    .getCapability(ForgeCapabilities.ITEM_HANDLER)
                    .ifPresent(
                            handler -> {
                                // Display Robot
                                this.m_38897_(new TooltipSlot(handler, 0, 124, 19, Component.m_237115_("slot.goofbergmod.tooltip.animatronic_hangar_slot0"), GFItems.ANIMATRONIC_HEAD.get()));
                                // Each slot binds one handler index to an x, y position, a tooltip
                                // translation key ending in that index, and a GFItems item. The
                                // arms at x 104 and 144 sit 20 either side of the head and torso
                                // column at x 124.
                                this.m_38897_(new TooltipSlot(handler, 1, 104, 30, Component.m_237115_("slot.goofbergmod.tooltip.animatronic_hangar_slot1"), GFItems.ANIMATRONIC_LEFT_ARM.get()));
                                this.m_38897_(new TooltipSlot(handler, 2, 144, 30, Component.m_237115_("slot.goofbergmod.tooltip.animatronic_hangar_slot2"), GFItems.ANIMATRONIC_RIGHT_ARM.get()));
                                this.m_38897_(new TooltipSlot(handler, 3, 124, 39, Component.m_237115_("slot.goofbergmod.tooltip.animatronic_hangar_slot3"), GFItems.ANIMATRONIC_TORSO.get()));
                                // The legs share row y 59 at x 113 and 135, 11 either side of that
                                // column.
                                this.m_38897_(new TooltipSlot(handler, 4, 113, 59, Component.m_237115_("slot.goofbergmod.tooltip.animatronic_hangar_slot4"), GFItems.ANIMATRONIC_LEFT_LEG.get()));
                                this.m_38897_(new TooltipSlot(handler, 5, 135, 59, Component.m_237115_("slot.goofbergmod.tooltip.animatronic_hangar_slot5"), GFItems.ANIMATRONIC_RIGHT_LEG.get()));
                                // Internal Components
                                this.m_38897_(new TooltipSlot(handler, 6, 25, 32, Component.m_237115_("slot.goofbergmod.tooltip.animatronic_hangar_slot6"), GFItems.BATTERY_PACK.get()));
                                // Indices 6 and 7 sit on row y 32 at x 25 and 61, left of the
                                // display robot's slots, which span x 104 to 144.
                                this.m_38897_(new TooltipSlot(handler, 7, 61, 32, Component.m_237115_("slot.goofbergmod.tooltip.animatronic_hangar_slot7"), GFItems.CONTROL_UNIT.get()));

                            });
        }

    }

    /**
     * Returns false when the constructor found no block entity; otherwise the block entity's
     * m_6542_ decides for the same player.
     */
    @Override
    public boolean m_6875_(final Player player) {
        return blockEntity != null ? blockEntity.m_6542_(player) : false;
    }

    public BlockPos getBlockPos() {
        return blockEntity.m_58899_();
    }

    public AnimatronicHangarBlockEntity getBlockEntity() {
        return blockEntity;
    }
}
