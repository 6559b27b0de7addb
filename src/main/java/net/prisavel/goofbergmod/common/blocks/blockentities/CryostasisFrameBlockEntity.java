/*
 * Block entity that records the position of the controller it belongs to, or null when it has
 * none, and keeps its CryostasisFrameBlock visible only while that position is null. The position
 * is stored in the tag as a packed long under "ControllerPos", and it is cleared on load when the
 * key is absent.
 */
package net.prisavel.goofbergmod.common.blocks.blockentities;

import net.prisavel.goofbergmod.common.addons.computercraft.peripheral.CryostasisFramePeripheral;
import net.prisavel.goofbergmod.common.blocks.CryostasisFrameBlock;
import net.prisavel.goofbergmod.common.blocks.base.PeripheralBlockEntity;
import net.prisavel.goofbergmod.common.setup.GFBlockEntityTypes;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.NotNull;

public class CryostasisFrameBlockEntity extends PeripheralBlockEntity<CryostasisFramePeripheral> {
    /**
     * A null value means the frame has no controller and is shown.
     */
    private BlockPos controllerPos;
    public CryostasisFrameBlockEntity(BlockPos pos, BlockState state) {
        super(GFBlockEntityTypes.CRYOSTASIS_FRAME.get(), pos, state);
    }

    @Override
    protected @NotNull CryostasisFramePeripheral createPeripheral() {
        return new CryostasisFramePeripheral(this);
    }

    public void setController(BlockPos controllerPos) {
        this.controllerPos = controllerPos;
        // Looks up the block at this entity's own position and toggles it only if it is a
        // CryostasisFrameBlock. Passing null therefore has the same effect as clearController.
        BlockState state = f_58857_.m_8055_(f_58858_);
        if (state.m_60734_() instanceof CryostasisFrameBlock block) {
            block.setVisible(f_58857_, f_58858_, controllerPos == null);
        }
        m_6596_();
    }

    public BlockPos getController(){return controllerPos;}

    public void clearController() {
        this.controllerPos = null;
        BlockState state = f_58857_.m_8055_(f_58858_);
        if (state.m_60734_() instanceof CryostasisFrameBlock block) {
            block.setVisible(f_58857_, f_58858_, true);
        }
        m_6596_();
    }

    @Override
    public void m_142466_(@NotNull CompoundTag tag) {
        super.m_142466_(tag);
        if (tag.m_128441_("ControllerPos")) {
            // Unpacks the long that m_121878_ wrote. When the key is missing the field is reset to
            // null, so no earlier value carries over.
            this.controllerPos = BlockPos.m_122022_(tag.m_128454_("ControllerPos"));
        } else {
            this.controllerPos = null;
        }
    }

    @Override
    public void m_183515_(@NotNull CompoundTag tag) {
        super.m_183515_(tag);
        if (controllerPos != null) {
            tag.m_128356_("ControllerPos", controllerPos.m_121878_());
        } else {
            // Removes the key so that a later load finds no position and reads back null.
            tag.m_128473_("ControllerPos");
        }
    }
}
