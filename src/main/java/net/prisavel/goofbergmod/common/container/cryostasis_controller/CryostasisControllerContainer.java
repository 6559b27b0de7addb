/*
 * Builds the cryostasis controller menu in the same way as the hangar menu. It casts the object
 * level.m_7702_ returns for pos to CryostasisControllerBlockEntity and lays out the player's
 * inventory. When tileEntity has an item handler, it adds two SlotInputHandler slots for handler
 * indices 0 and 1, and m_6875_ and the getters then use the stored block entity.
 */
package net.prisavel.goofbergmod.common.container.cryostasis_controller;

import net.prisavel.goofbergmod.common.blocks.blockentities.CryostasisControllerBlockEntity;
import net.prisavel.goofbergmod.common.container.base.BaseContainer;
import net.prisavel.goofbergmod.common.container.base.SlotCondition;
import net.prisavel.goofbergmod.common.container.base.SlotInputHandler;
import net.prisavel.goofbergmod.common.setup.ContainerTypes;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.capabilities.ForgeCapabilities;

public class CryostasisControllerContainer extends BaseContainer {
    private final CryostasisControllerBlockEntity blockEntity;

    public CryostasisControllerContainer(final int id, final Inventory inventory, final BlockPos pos, final Level level) {
        super(ContainerTypes.CRYOSTASIS_CONTROLLER.get(), id, inventory, pos, level);
        blockEntity = (CryostasisControllerBlockEntity) level.m_7702_(pos);

        layoutPlayerInventorySlots(8, 84);

        if (tileEntity != null) {
            tileEntity
                    .getCapability(ForgeCapabilities.ITEM_HANDLER)
                    .ifPresent(
                            handler -> {
                                // Both slots share x 151 and sit 40 apart vertically, at y 8 and
                                // 48. Each gets its own new SlotCondition instance.
                                this.m_38897_(new SlotInputHandler(handler, 0, 151, 8, new SlotCondition()));
                                this.m_38897_(new SlotInputHandler(handler, 1, 151, 48, new SlotCondition()));

                            });
        }

    }

    @Override
    public boolean m_6875_(final Player player) {
        // Returns false when the lookup found no block entity; otherwise the block entity's
        // m_6542_ decides.
        return blockEntity != null ? blockEntity.m_6542_(player) : false;
    }

    public BlockPos getBlockPos() {
        return blockEntity.m_58899_();
    }

    public CryostasisControllerBlockEntity getBlockEntity() {
        return blockEntity;
    }
}
