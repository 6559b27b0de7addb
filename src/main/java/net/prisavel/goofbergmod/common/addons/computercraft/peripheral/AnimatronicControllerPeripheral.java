/*
 * Exposes a ComputerCraft peripheral that lets a Lua program on an attached computer drive one
 * animatronic entity from an animatronic controller block. setSettings validates the target
 * animatronic's UUID and password, saves them in the owning block entity's data storage, and
 * attach reloads them. connectToAnimatronic then resolves that UUID through AnimatronicManager and
 * claims the entity for the computer. The movement, look and skin commands all act on that stored
 * connection and return false with a message until it exists. Every Lua function is flagged to run
 * on the server main thread.
 */
package net.prisavel.goofbergmod.common.addons.computercraft.peripheral;

import dan200.computercraft.api.lua.IArguments;
import dan200.computercraft.api.lua.LuaException;
import dan200.computercraft.api.lua.LuaFunction;
import dan200.computercraft.api.lua.MethodResult;
import dan200.computercraft.api.peripheral.IComputerAccess;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import net.prisavel.goofbergmod.common.addons.computercraft.owner.BlockEntityPeripheralOwner;
import net.prisavel.goofbergmod.common.blocks.blockentities.AnimatronicControllerBlockEntity;
import net.prisavel.goofbergmod.common.entities.animatronic.AnimatronicEntity;
import net.prisavel.goofbergmod.lib.peripherals.BasePeripheral;
import net.prisavel.goofbergmod.manager.AnimatronicManager;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.NotNull;

public class AnimatronicControllerPeripheral extends BasePeripheral<BlockEntityPeripheralOwner<AnimatronicControllerBlockEntity>> {
    public static final String PERIPHERAL_TYPE = "animatronic_controller";
	/**
	 * Target set by setSettings or restored from data storage in attach; stays null until one of
	 * them sets it.
	 */
	private UUID AnimatronicUUID;
	private String AnimatronicPassword;
	/**
	 * Set only by a successful connectToAnimatronic, and every control command checks it for null
	 * first; a later setSettings call does not replace it.
	 */
	private AnimatronicEntity ConnectedAnimatronicEntity;

    public AnimatronicControllerPeripheral(AnimatronicControllerBlockEntity tileEntity) {
        super(PERIPHERAL_TYPE, new BlockEntityPeripheralOwner<>(tileEntity));
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public void attach(IComputerAccess computer) {
        super.attach(computer);
        // Restores saved settings so a reattached computer keeps its target without calling
        // setSettings again; ConnectedAnimatronicEntity is left as it is, so connectToAnimatronic
        // is still needed.
        CompoundTag settings = owner.getDataStorage();
        if (settings.m_128441_("AnimatronicUUID")) {
            this.AnimatronicUUID = settings.m_128342_("AnimatronicUUID");
        }
        if (settings.m_128441_("AnimatronicPassword")) {
            this.AnimatronicPassword = settings.m_128461_("AnimatronicPassword");
        }
    }

    @Override
    public void detach(@NotNull IComputerAccess computer) {
        super.detach(computer);
    }

    private AnimatronicEntity getLinkedEntity() {
        // Looks up the stored UUID in the controller's own level; callers treat a null result as
        // no animatronic to use.
        return AnimatronicManager.getInstance().getEntityByUUID(owner.getLevel(), this.AnimatronicUUID);
    }

    @LuaFunction(mainThread = true)
    public final MethodResult connectToAnimatronic(IComputerAccess computer) {
        AnimatronicEntity entity = this.getLinkedEntity();
        if (entity == null) {
            return MethodResult.of(false, "Cannot connect to Animatronic with current Settings.");
        }

        // A false result means the entity did not accept this computer as its linked computer,
        // which is reported as someone else already being connected.
        boolean HasConnected = entity.setLinkedComputer(computer);

        if (HasConnected) {
            this.ConnectedAnimatronicEntity = entity;
            return MethodResult.of(true);
        }

        return MethodResult.of(false, "Another has connected to the Animatronic, A connection unable to be establish.");
    }

    @LuaFunction(mainThread = true)
    public final MethodResult setSettings(String animatronicUUID, String newPassword) {
        CompoundTag settings = owner.getDataStorage();
        UUID uuid;
        try {
            // Checks run in order: UUID format, then that the entity exists, then the password.
            // Nothing is written until all three pass, so a failed call leaves the old settings
            // intact.
            uuid = UUID.fromString(animatronicUUID);
        } catch (IllegalArgumentException e) {
            return MethodResult.of(false, "Invalid UUID format");
        }

        AnimatronicEntity entity = AnimatronicManager.getInstance().getEntityByUUID(owner.getLevel(), uuid);
        if (entity == null) {
            return MethodResult.of(false, "No Animatronic found with the given UUID");
        }

        if (!AnimatronicManager.getInstance().verifyPassword(uuid, newPassword)) {
            return MethodResult.of(false, "Incorrect password for this Animatronic");
        }

        // Storage and the fields are updated together, then the owner is marked dirty so the new
        // values get saved.
        settings.m_128362_("AnimatronicUUID", uuid);
        settings.m_128359_("AnimatronicPassword", newPassword);

        this.AnimatronicUUID = uuid;
        this.AnimatronicPassword = newPassword;

        owner.markDataStorageDirty();

        return MethodResult.of(true, "Animatronic settings successfully saved");
    }

    @LuaFunction(mainThread = true)
    public final MethodResult getSettings() {
        Map<String, Object> settingsList = new HashMap<>();
        // Missing values come back as the strings "null" and "none"; a set password is always
        // masked, so Lua can learn whether one exists but never its value.
        settingsList.put("uuid", this.AnimatronicUUID != null ? this.AnimatronicUUID.toString() : "null");
        settingsList.put("password", this.AnimatronicPassword != null ? "********" : "none");
        return MethodResult.of(settingsList);
    }

    @LuaFunction(mainThread = true)
    public final MethodResult moveTo(IComputerAccess computer, IArguments args) throws LuaException {
        double x = args.getDouble(0);
        double y = args.getDouble(1);
        double z = args.getDouble(2);
        // Speed is optional; with only three arguments it defaults to 1.0.
        double speed = args.count() >= 4 ? args.getDouble(3) : 1.0;

		BlockPos pos = BlockPos.m_274561_(x, y, z);

        if (ConnectedAnimatronicEntity == null) {
            return MethodResult.of(false, "No Animatronic is connected.");
        }

		Level level = ConnectedAnimatronicEntity.m_9236_();
		if (!level.m_46805_(pos)) {
			return MethodResult.of(false, "Animatronic area is not loaded");
		}

		// Distance runs from the entity's current position to the target block's center; exactly
		// 32 is still accepted, while a target 40 blocks away fails here.
		double distance = ConnectedAnimatronicEntity.m_20182_().m_82554_(pos.m_252807_());
		if (distance > 32) {
			return MethodResult.of(false, "Animatronic position too far from " + x + ", " + y + ", " + z + " (max 32 blocks)");
		}
		
		ConnectedAnimatronicEntity.m_21573_().m_26573_();
		// Aims at the block center: input 10.7, 64, -3.2 falls in block 10, 64, -4, whose center
		// is 10.5, 64.5, -3.5.
		Vec3 CenterPos = pos.m_252807_();
		boolean success = ConnectedAnimatronicEntity.m_21573_().m_26519_(CenterPos.f_82479_, CenterPos.f_82480_, CenterPos.f_82481_, speed);

		// Only the path request is checked here; arrival is not awaited, so Lua polls
		// pathfinidingIsDone to learn when the animatronic gets there.
		if (!success) {
			return MethodResult.of(false, "Animatronic's Pathfinding failed or no valid path");
		}

		// Polls in the background until navigation reports it is done or the animatronic is gone
		new Thread(() -> {
			while (ConnectedAnimatronicEntity != null && ConnectedAnimatronicEntity.m_6084_() && !ConnectedAnimatronicEntity.m_21573_().m_26571_()) {
				try {
					Thread.sleep(50);
				} catch (InterruptedException ignored) {}
			}
		}).start();

		return MethodResult.of(true, "Animatronic is Pathfinding to target and will center precisely");
	}

    @LuaFunction(mainThread = true)
    public final MethodResult pathfinidingIsDone() {
        if (ConnectedAnimatronicEntity == null) {
            return MethodResult.of(false, "No Animatronic is connected.");
        }

		// Returns the navigation's done flag as a single boolean, for polling after moveTo.
		return MethodResult.of(ConnectedAnimatronicEntity.m_21573_().m_26571_());
	}

	@LuaFunction(mainThread = true)
	public final MethodResult lookAt(IComputerAccess computer, IArguments args) throws LuaException {
		if (ConnectedAnimatronicEntity == null) {
			return MethodResult.of(false, "No Animatronic is connected.");
		}

		double x = args.getDouble(0);
		double y = args.getDouble(1);
		double z = args.getDouble(2);
		Vec3 target = new Vec3(x, y, z);

		Vec3 animatronicPos = ConnectedAnimatronicEntity.m_20182_();

		double dx = target.f_82479_ - animatronicPos.f_82479_;
		// dy is measured from the entity's position raised by m_20192_, not from its feet, so
		// pitch aims from that height.
		double dy = target.f_82480_ - (animatronicPos.f_82480_ + ConnectedAnimatronicEntity.m_20192_());
		double dz = target.f_82481_ - animatronicPos.f_82481_;

		double horizontalDistance = Math.sqrt(dx * dx + dz * dz);

		// Subtracting 90 turns atan2's angle from +x into the yaw used by lookDirection: a target
		// straight along +z gives atan2 = 90 and yaw 0 (south), and along +x gives 0 and yaw -90
		// (east).
		float yaw = (float) (Math.toDegrees(Math.atan2(dz, dx)) - 90.0);
		// Pitch is negative when looking upward: dy = 1 at horizontal distance 1 gives -45, the
		// same value lookDirection uses for up.
		float pitch = (float) (-Math.toDegrees(Math.atan2(dy, horizontalDistance)));

		// The same yaw goes to all three rotation setters, followed by pitch, in the same sequence
		// lookDirection uses.
		ConnectedAnimatronicEntity.m_146922_(yaw);
		ConnectedAnimatronicEntity.m_5616_(yaw);
		ConnectedAnimatronicEntity.m_5618_(yaw);
		ConnectedAnimatronicEntity.m_146926_(pitch);

		return MethodResult.of(true);
	}

	@LuaFunction(mainThread = true)
	public final MethodResult lookDirection(String direction) {
		if (ConnectedAnimatronicEntity == null) {
			return MethodResult.of(false, "No Animatronic is connected.");
		}

		float yaw = ConnectedAnimatronicEntity.m_146908_();
		float pitch = ConnectedAnimatronicEntity.m_146909_();

		// Matching ignores case using Locale.ROOT, so the result does not depend on the server's
		// locale. Compass directions set yaw and level the pitch, while up and down change only
		// pitch and keep the current yaw.
		switch (direction.toLowerCase(Locale.ROOT)) {
			case "north" -> {
				yaw = 180.0f;
				pitch = 0.0f;
			}
			case "south" -> {
				yaw = 0.0f;
				pitch = 0.0f;
			}
			case "west" -> {
				yaw = 90.0f;
				pitch = 0.0f;
			}
			case "east" -> {
				yaw = -90.0f;
				pitch = 0.0f;
			}
			case "up" -> pitch = -45.0f;
			case "down" -> pitch = 45.0f;
			// An unknown direction returns before any rotation is applied.
			default -> {
				return MethodResult.of(false, "Invalid direction (use north/south/east/west/up/down)");
			}
		}

		ConnectedAnimatronicEntity.m_146922_(yaw);
		ConnectedAnimatronicEntity.m_5616_(yaw);
		ConnectedAnimatronicEntity.m_5618_(yaw);
		ConnectedAnimatronicEntity.m_146926_(pitch);

		return MethodResult.of(true);
	}

	@LuaFunction(mainThread = true)
	public final MethodResult changeSkinHologram(String playerName) {
		if (ConnectedAnimatronicEntity == null) {
			return MethodResult.of(false, "No Animatronic is connected.");
		}

		// The name is passed on unchecked; getSkinHologram reads back whatever value the entity
		// stores.
		ConnectedAnimatronicEntity.setSkinLayerName(playerName);

		return MethodResult.of(true);
	}

	@LuaFunction(mainThread = true)
	public final MethodResult getSkinHologram() {
		if (ConnectedAnimatronicEntity == null) {
			return MethodResult.of(false, "No Animatronic is connected.");
		}

		return MethodResult.of(ConnectedAnimatronicEntity.getSkinLayerName());
	}
}
