/*
 * Defines a pathfinding mob that carries an owner UUID, a password, a two-slot item container and
 * a synced skin-name string, and that can hold one linked ComputerCraft computer. The owner,
 * password, skin name and container are written into the entity's CompoundTag by m_7380_ and read
 * back by m_7378_. The skin name lives in synced entity data, which m_8097_ registers. When the
 * level's f_46443_ flag is false, the entity registers itself with the AnimatronicManager
 * singleton on being added to the world and unregisters by its m_20148_ UUID on removal. Movement
 * uses CenteredGroundNavigation.
 */
package net.prisavel.goofbergmod.common.entities.animatronic;

import dan200.computercraft.api.peripheral.IComputerAccess;

import java.util.UUID;

import net.prisavel.goofbergmod.manager.AnimatronicManager;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.Containers;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class AnimatronicEntity extends PathfinderMob {

    /**
     * Synced string holding the skin-owner name; m_8097_ gives it an empty default, and the skin
     * getters and setters below read and write it.
     */
    private static final EntityDataAccessor<String> SKIN_LAYER_NAME =
            SynchedEntityData.m_135353_(AnimatronicEntity.class, EntityDataSerializers.f_135030_);

    /**
     * Slot 0 backs the main-hand item and slot 1 the off-hand item, as the *HandItemCustom
     * accessors show; save and load walk its full size.
     */
    private final SimpleContainer inventory = new SimpleContainer(2);

    @Nullable
    private IComputerAccess linkedComputer;
    
    private boolean hasQueuedDoneEvent = false;

    private UUID ownerUUID;
    private String password = "";

    public AnimatronicEntity(EntityType<? extends PathfinderMob> entityType, Level level) {
        super(entityType, level);
    }

    /**
     * The body is empty, so nothing from the superclass version of this method is added.
     */
    @Override
    protected void m_8099_() {
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 20.0D)
                .m_22268_(Attributes.f_22279_, 0.3D)
                .m_22268_(Attributes.f_22281_, 4.0D);
    }

    @Override
    protected PathNavigation m_6037_(Level level) {
        // Replaces the default navigation with one that only advances past a path node once the
        // mob is near its centre.
        return new CenteredGroundNavigation(this, level);
    }

    /**
     * Links this entity to an IComputerAccess
     */
    public boolean setLinkedComputer(@Nullable IComputerAccess computer) {
        // Linking only succeeds into an empty slot: with computer A linked, passing B, or A again,
        // returns false and keeps A. Passing null always clears the link and returns true.
        if (this.linkedComputer == null && computer != null) {
            this.linkedComputer = computer;
            return true;
        } else if (computer == null) {
            this.linkedComputer = null;
            return true;
        }
        return false;
    }

    /**
     * @return Current linked computer reference
     */
    @Nullable
    public IComputerAccess getLinkedComputer() {
        return linkedComputer;
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // Adds the skin-name entry after the superclass entries; getSkinLayerName relies on this
        // entry existing.
        this.f_19804_.m_135372_(SKIN_LAYER_NAME, "");
    }

    @Override
    public void m_7380_(@NotNull CompoundTag tag) {
        super.m_7380_(tag);

        // The owner is optional and written only when set; the password and skin name are always
        // written, possibly as empty strings.
        if (ownerUUID != null) tag.m_128362_("OwnerUUID", ownerUUID);
        tag.m_128359_("Password", password);
        tag.m_128359_("SkinLayerPlayerName", getSkinLayerName());
        
        // Every slot is written, empty ones included, each tagged with its index as a byte so that
        // m_7378_ can put it back in place.
        ListTag itemList = new ListTag();
        for (int i = 0; i < this.inventory.m_6643_(); i++) {
            ItemStack stack = this.inventory.m_8020_(i);
            CompoundTag itemTag = new CompoundTag();
            itemTag.m_128344_("Slot", (byte) i);
            stack.m_41739_(itemTag);
            itemList.add(itemTag);
        }
        tag.m_128365_("Inventory", itemList);
    }

    @Override
    public void m_7378_(@NotNull CompoundTag tag) {
        super.m_7378_(tag);
        
        // Each key is restored only if present, so a tag that lacks one leaves that field's
        // current value unchanged.
        if (tag.m_128403_("OwnerUUID")) ownerUUID = tag.m_128342_("OwnerUUID");
        if (tag.m_128441_("Password")) password = tag.m_128461_("Password");
        if (tag.m_128441_("SkinLayerPlayerName")) setSkinLayerName(tag.m_128461_("SkinLayerPlayerName"));
        
        // Clearing first means slots missing from the saved list end up empty instead of keeping
        // their earlier contents.
        this.inventory.m_6211_();
        if (tag.m_128425_("Inventory", 9)) {
            ListTag itemList = tag.m_128437_("Inventory", 10);
            for (int i = 0; i < itemList.size(); i++) {
                CompoundTag itemTag = itemList.m_128728_(i);
                // The byte is masked to 0..255, so a stored -1 becomes 255 and fails the size
                // check; only indices 0 and 1 are placed.
                int slot = itemTag.m_128445_("Slot") & 255;
                if (slot >= 0 && slot < this.inventory.m_6643_()) {
                    this.inventory.m_6836_(slot, ItemStack.m_41712_(itemTag));
                }
            }
        }
    }

    @Override
    public void onAddedToWorld() {
        super.onAddedToWorld();
        if (!m_9236_().f_46443_) {
            AnimatronicManager.getInstance().register(this);
        }
    }

    @Override
    public InteractionResult m_6071_(Player player, InteractionHand hand) {
        // Only main-hand uses with the f_46443_ flag false send the UUID message, but SUCCESS is
        // returned for both hands and both sides.
        if(!m_9236_().f_46443_ && hand == InteractionHand.MAIN_HAND) player.m_213846_(Component.m_237113_("Animatronic UUID : " + m_20148_()));
        return InteractionResult.SUCCESS;
    }

    @Override
    public void m_142687_(Entity.RemovalReason reason) {
        super.m_142687_(reason);
        if (!this.m_9236_().f_46443_) {
            // Unregisters by UUID, matching the register call in onAddedToWorld, which sits behind
            // the same flag check.
            AnimatronicManager.getInstance().unregister(this.m_20148_());
        }
    }

    public void setOwner(Player player) {
        this.ownerUUID = player.m_20148_();
    }

    public UUID getOwnerUUID() {
        return ownerUUID;
    }

    public void setPassword(String password) {
        // Null is stored as an empty string, which verifyPassword treats as no password.
        this.password = password == null ? "" : password;
    }

    public String getPassword() {
        return password;
    }

    public boolean verifyPassword(String attempt) {
        // An empty stored password accepts any attempt, null included; otherwise the match is
        // exact and case-sensitive.
        return password.isEmpty() || password.equals(attempt);
    }

    public String getSkinLayerName() {
        return this.f_19804_.m_135370_(SKIN_LAYER_NAME);
    }

    public void setSkinLayerName(String newName) {
        this.f_19804_.m_135381_(SKIN_LAYER_NAME, newName == null ? "" : newName);
    }

    public ItemStack getMainHandItemCustom() {
        return this.inventory.m_8020_(0);
    }

    public ItemStack getOffHandItemCustom() {
        return this.inventory.m_8020_(1);
    }

    /**
     * Writes the stack to container slot 0 and also passes it to the inherited per-hand setter, so
     * the container and the mob's main hand get the same stack.
     */
    public void setMainHandItemCustom(ItemStack stack) {
        this.inventory.m_6836_(0, stack);
        this.m_21008_(InteractionHand.MAIN_HAND, stack);
    }

    public void setOffHandItemCustom(ItemStack stack) {
        this.inventory.m_6836_(1, stack);
        this.m_21008_(InteractionHand.OFF_HAND, stack);
    }

    /**
     * Spawns each non-empty container stack at the entity's position, and does so only while
     * f_46443_ is false.
     */
    public void dropAllItems() {
        if (!this.m_9236_().f_46443_) {
            for (int i = 0; i < this.inventory.m_6643_(); ++i) {
                ItemStack itemstack = this.inventory.m_8020_(i);
                if (!itemstack.m_41619_()) {
                    Containers.m_18992_(this.m_9236_(), this.m_20185_(), this.m_20186_(), this.m_20189_(), itemstack);
                }
            }
        }
    }
}
