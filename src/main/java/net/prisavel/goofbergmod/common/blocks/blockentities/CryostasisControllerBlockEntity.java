/*
 * Runs the controller of a cryostasis multiblock. It holds the formed structure, one stored entity
 * tag, a two-slot inventory and a per-position cache of render data. Attaching a structure hides
 * the controller block. Dismantling detaches the frame and glass parts, empties the cache and
 * shows the block again. Structure and stored entity are written under "StructureData" and
 * "StoredEntity" to the save tag and the update tag, and updateClient also sends them to players
 * tracking the chunk. The inventory's change hook moves an imprisonment tool from slot 0 to slot
 * 1, either taking its entity tag into storage or writing the stored tag back into it.
 */
package net.prisavel.goofbergmod.common.blocks.blockentities;

import java.util.HashMap;
import java.util.Map;

import net.prisavel.goofbergmod.common.addons.computercraft.peripheral.CryostasisControllerPeripheral;
import net.prisavel.goofbergmod.common.blocks.CryostasisControllerBlock;
import net.prisavel.goofbergmod.common.blocks.CryostasisFrameBlock;
import net.prisavel.goofbergmod.common.blocks.CryostasisGlassBlock;
import net.prisavel.goofbergmod.common.blocks.base.IInventoryBlock;
import net.prisavel.goofbergmod.common.blocks.base.PeripheralBlockEntity;
import net.prisavel.goofbergmod.common.blocks.blockentityrenderer.CryostasisControllerRenderer;
import net.prisavel.goofbergmod.common.container.cryostasis_controller.CryostasisControllerContainer;
import net.prisavel.goofbergmod.common.setup.GFBlockEntityTypes;
import net.prisavel.goofbergmod.common.util.MultiblockHelper;
import net.prisavel.goofbergmod.network.NetworkHandler;
import net.prisavel.goofbergmod.network.toclient.CryostasisControllerUpdateVisualPacket;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.ItemStackHandler;
import net.minecraftforge.network.PacketDistributor;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class CryostasisControllerBlockEntity extends PeripheralBlockEntity<CryostasisControllerPeripheral> implements IInventoryBlock<CryostasisControllerContainer> {

    public CryostasisControllerBlockEntity(BlockPos pos, BlockState state) {
        super(GFBlockEntityTypes.CRYOSTASIS_CONTROLLER.get(), pos, state);
    }
    /**
     * Null means no multiblock is formed; hasMultiblock, getRenderBoundingBox and
     * dismantleStructure all branch on this.
     */
    private MultiblockHelper.StructureData structure;
    /**
     * Null means no entity is stored; the save, update and packet tags leave out the
     * "StoredEntity" key in that case.
     */
    private CompoundTag storedEntityData = null;
    /**
     * Starts true so the first render pass rebuilds its data; reloadClientPacketData, loading and
     * updateClient set it again, and only unmarkRenderDirty clears it.
     */
    private boolean needsRenderUpdate = true;
    /**
     * Keyed by block position; emptied on dismantle and when an update tag arrives without
     * structure data.
     */
    private Map<BlockPos, CryostasisControllerRenderer.VisualData> cachedVisuals = new HashMap<>();
    /**
     * Neither saved nor sent in any tag or packet here, so it only lives in memory.
     */
    private BlockPos controllerPos = null;

    @Override
    protected @NotNull CryostasisControllerPeripheral createPeripheral() {
        return new CryostasisControllerPeripheral(this);
    }

    @Override
    public CryostasisControllerContainer createContainer(int id, Inventory playerInventory, BlockPos pos, Level world) {
        return new CryostasisControllerContainer(id, playerInventory, pos, world);
    }

    /**
     * Returns the live map rather than a copy, so callers fill and read the same cache.
     */
    public Map<BlockPos, CryostasisControllerRenderer.VisualData> getCachedVisuals() {
        return cachedVisuals;
    }

    public void clearCachedVisuals() {
        cachedVisuals.clear();
    }


    public BlockPos getControllerPos() {
        return controllerPos;
    }

    public void setControllerPos(BlockPos pos) {
        this.controllerPos = pos;
    }

    public void markRenderDirty() {
        this.needsRenderUpdate = true;
    }
    public boolean isRenderDirty(){return this.needsRenderUpdate;}
    public void unmarkRenderDirty() {
        this.needsRenderUpdate = false;
    }

    /**
     * Reads the block at this entity's own position, so the level must already be attached; the
     * controller is hidden before the new structure is stored and sent.
     */
    public void setMultiBlockStructure(MultiblockHelper.StructureData structureData) {

        BlockState state = f_58857_.m_8055_(f_58858_);
        if (state.m_60734_() instanceof CryostasisControllerBlock block) {
            block.setVisible(f_58857_, f_58858_, false);
        }
        this.structure = structureData;
        if (!f_58857_.f_46443_) {
            updateClient();
        }
    }

    public MultiblockHelper.StructureData getMultiBlockStructure() {
        return this.structure;
    }

    public boolean hasMultiblock() {
        return this.structure != null;
    }

    /**
     * Any broken part tears down the whole structure, whichever position broke.
     */
    public void onPartBroken(BlockPos brokenPos) {
        dismantleStructure();
    }

    /**
     * Calling it with no structure does nothing, so repeated part breaks are harmless.
     */
    public void dismantleStructure() {
        if (this.structure == null) {return;}

        // Detach the structure parts from this controller
        for (BlockPos partPos : this.structure.getAllBlocks()) {
            BlockState state = f_58857_.m_8055_(partPos);
            // Only frame and glass blocks are unlinked; other positions in the structure's block
            // list, such as the controller itself, are skipped.
            if (state.m_60734_() instanceof CryostasisFrameBlock || state.m_60734_() instanceof CryostasisGlassBlock) {
                BlockEntity be = f_58857_.m_7702_(partPos);
                if (be instanceof CryostasisFrameBlockEntity frameBE) frameBE.clearController();
                else if (be instanceof CryostasisGlassBlockEntity glassBE) glassBE.clearController();
            }
        }

        // The structure is cleared only after the loop, since the loop reads its block list.
        this.structure = null;
        clearCachedVisuals();
        BlockState state = f_58857_.m_8055_(f_58858_);
        if (state.m_60734_() instanceof CryostasisControllerBlock block) {
            block.setVisible(f_58857_, f_58858_, true);
        }
        if (!f_58857_.f_46443_) {updateClient();}
    }

    /**
     * Unlike loading, a missing key resets the field to null, so a packet without "StructureData"
     * removes the structure here.
     */
    public void reloadClientPacketData(CompoundTag tag) {
        if (tag.m_128425_("StructureData", 10)) {
            this.structure = MultiblockHelper.StructureData.fromTag(tag.m_128469_("StructureData"));
        } else {
            this.structure = null;
        }

        if (tag.m_128425_("StoredEntity", 10)) {
            this.storedEntityData = tag.m_128469_("StoredEntity");
        } else {
            this.storedEntityData = null;
        }

        m_6596_();
        markRenderDirty();
    }

    public void setStoredEntityData(@Nullable CompoundTag entityData) {
        this.storedEntityData = entityData;
    }
    @Nullable
    public CompoundTag getStoredEntityData() {
        return this.storedEntityData;
    }
    public boolean hasStoredEntity() {
        return this.storedEntityData != null;
    }

    /**
     * With a structure, the box spans whole blocks: min (0,0,0) and max (2,3,2) give a box from
     * (0,0,0) to (3,4,3). Without one, the controller's own block grown by 5 on every side gives
     * an 11-block cube.
     */
    public AABB getRenderBoundingBox() {
        if (this.structure != null) {
            return new AABB(this.structure.min(), this.structure.max().m_7918_(1, 1, 1));
        }
        return new AABB(this.f_58858_).m_82400_(5.0);
    }

    @Override
    public void m_142466_(@NotNull CompoundTag tag) {
        super.m_142466_(tag);
        if (tag.m_128441_("Inventory")) {itemHandler.deserializeNBT(tag.m_128469_("Inventory"));}
        // A missing "StructureData" key keeps the current structure, while a missing
        // "StoredEntity" key below resets the stored entity to null.
        if (tag.m_128425_("StructureData", 10)) {
            this.structure = MultiblockHelper.StructureData.fromTag(tag.m_128469_("StructureData"));
        }
        if (tag.m_128425_("StoredEntity", 10)) {
            this.storedEntityData = tag.m_128469_("StoredEntity");
        } else {this.storedEntityData = null;}

        // The null check is needed because a tag can be loaded before the level is attached.
        if (this.f_58857_ != null && this.f_58857_.f_46443_) {markRenderDirty();}
    }

    @Override
    public void m_183515_(@NotNull CompoundTag tag) {
        super.m_183515_(tag);
        tag.m_128365_("Inventory", itemHandler.serializeNBT());
        if (this.structure != null) {
            tag.m_128365_("StructureData", this.structure.toTag());
        }
        if (this.storedEntityData != null) {
            tag.m_128365_("StoredEntity", this.storedEntityData);
        }
    }

    @Override
    public @NotNull CompoundTag m_5995_() {
        CompoundTag tag = super.m_5995_();
        tag.m_128365_("Inventory", itemHandler.serializeNBT());
        if (this.structure != null) {
            tag.m_128365_("StructureData", this.structure.toTag());
        }
        if (this.storedEntityData != null) {
            tag.m_128365_("StoredEntity", this.storedEntityData);
        }
        return tag;
    }

    @Override
    public void handleUpdateTag(@NotNull CompoundTag tag) {
        super.handleUpdateTag(tag);
        if (tag.m_128425_("Inventory", 10)) {
            itemHandler.deserializeNBT(tag.m_128469_("Inventory"));
        }
        // Without structure data, the cache is emptied too, so no stale visuals remain for a
        // dismantled structure.
        if (tag.m_128425_("StructureData", 10)) {
            this.structure = MultiblockHelper.StructureData.fromTag(tag.m_128469_("StructureData"));
        } else {
            this.structure = null;
            clearCachedVisuals();
        }

        if (tag.m_128425_("StoredEntity", 10)) {
            this.storedEntityData = tag.m_128469_("StoredEntity");
        } else {
            this.storedEntityData = null;
        }

        // updateClient's first check decides whether anything is sent from this side.
        updateClient();
    }

    @Override
    public @NotNull <T> LazyOptional<T> getCapability(@NotNull Capability<T> cap, @Nullable Direction side) {
        // The inner handler is exposed for every side, null included.
        if (cap == ForgeCapabilities.ITEM_HANDLER) {return handlerOptional.cast();}
        return super.getCapability(cap, side);
    }

    @Override
    public int getInvSize() {
        // Matches the two slots of itemHandler.
        return 2;
    }

    @Override
    public boolean m_7155_(int index, @NotNull ItemStack itemStackIn, @Nullable Direction direction) {
        // Accepts any stack in any slot from any direction.
        return true;
    }

    @Override
    public @NotNull Component m_5446_() {
        return Component.m_237115_("block.goofbergmod.cryostasis_controller");
    }

    @Override
    public void invalidateCaps() {
        super.invalidateCaps();
        // Invalidated so that holders of the handler capability stop using it after removal.
        handlerOptional.invalidate();
    }

    public void updateClient(){
        if (f_58857_.m_5776_()){return;}
        markRenderDirty();
        m_6596_();
        // The packet carries only structure and stored entity, not the inventory.
        CompoundTag PacketTag = new CompoundTag();
        if (this.structure != null) {
            PacketTag.m_128365_("StructureData", this.structure.toTag());
        }
        if (this.storedEntityData != null) {
            PacketTag.m_128365_("StoredEntity", this.storedEntityData);
        }
        NetworkHandler.CHANNEL.send(
                PacketDistributor.TRACKING_CHUNK.with(() -> f_58857_.m_46745_(f_58858_)),
                new CryostasisControllerUpdateVisualPacket(f_58858_, PacketTag)
        );
    }

    /**
     * Slot 0 is the input and slot 1 the output of the tool exchange.
     */
    private final ItemStackHandler itemHandler = new ItemStackHandler(2) {
        @Override
        protected void onContentsChanged(int slot) {
            m_6596_();
            if (!f_58857_.m_5776_() && slot == 0) {
                // Check if it's a mob imprisonment tool with stored entity data
                ItemStack original = getStackInSlot(0);
                // Stops if there is no input or the output is occupied, so slot 1 is never
                // overwritten.
                if (original.m_41619_() || !getStackInSlot(1).m_41619_()) {return;}
                ResourceLocation id = BuiltInRegistries.f_257033_.m_7981_(original.m_41720_());
                // Only this one item id starts an exchange; any other item simply stays in slot 0.
                if (id.equals(new ResourceLocation("industrialforegoing", "mob_imprisonment_tool"))) {
                    CompoundTag tag = original.m_41783_();
                    CompoundTag storedData = getStoredEntityData();
                    if (tag != null && tag.m_128441_("entity")) {
                        // If an entity is already stored, a filled tool stays in slot 0 untouched.
                        if (storedData != null) {return;}
                        // Tool has entity, store it and set to slot 2 with empty tag
                        setStoredEntityData(tag.m_6426_());
                        original.m_41751_(new CompoundTag());
                        m_6836_(1, original);
                        // Setting slots here calls this hook again: the slot 1 change fails the
                        // slot check, and the now empty slot 0 returns early.
                        m_6836_(0, ItemStack.f_41583_);
                        m_6596_();
                        updateClient();
                    }
                    else if (storedData != null) {
                        // Tool has no entity, but we have stored data, put it in the tool
                        original.m_41751_(storedData.m_6426_());
                        m_6836_(1, original);
                        m_6836_(0, ItemStack.f_41583_);
                        m_6596_();
                        setStoredEntityData(null);
                        updateClient();
                    }
                    else {setStoredEntityData(null);}
                }
            }
        }
    };
    private final LazyOptional<ItemStackHandler> handlerOptional = LazyOptional.of(() -> itemHandler);

    /**
     * Both accessors go straight to itemHandler, so setStackInSlot runs the same exchange hook.
     */
    public ItemStack getStackInSlot(int slot){
        return itemHandler.getStackInSlot(slot);
    }
    public void setStackInSlot(int slot, ItemStack stack){
        itemHandler.setStackInSlot(slot, stack);
    }
}
