/*
 * Carries a controller block position from client to server and checks that spot for a cryostasis
 * chamber multiblock. The handler rejects senderless packets and out-of-reach positions. It then
 * scans the structure from the controller, requires a height of at least 2 and passes it through
 * solid-cube validation. On success it stores the structure on the controller and points each
 * frame and glass block entity at the controller position. On failure it sends the player red chat
 * messages, plus counts of missing and wrong-type blocks when there are issues.
 */
package net.prisavel.goofbergmod.network.toserver;

import java.util.function.Supplier;

import net.prisavel.goofbergmod.common.blocks.blockentities.CryostasisControllerBlockEntity;
import net.prisavel.goofbergmod.common.blocks.blockentities.CryostasisFrameBlockEntity;
import net.prisavel.goofbergmod.common.blocks.blockentities.CryostasisGlassBlockEntity;
import net.prisavel.goofbergmod.common.setup.GFBlocks;
import net.prisavel.goofbergmod.common.util.MultiblockHelper;
import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.network.NetworkEvent;

public class CryostasisChamberControllerPacket {
    /**
     * The only payload, so encode and decode handle just this one value and must stay in step.
     */
    private final BlockPos pos;

    public CryostasisChamberControllerPacket(BlockPos pos) {
        this.pos = pos;
    }

    public static void encode(CryostasisChamberControllerPacket packet, FriendlyByteBuf buf) {
        buf.m_130064_(packet.pos);
    }

    public static CryostasisChamberControllerPacket decode(FriendlyByteBuf buf) {
        return new CryostasisChamberControllerPacket(buf.m_130135_());
    }

    public static void handle(CryostasisChamberControllerPacket packet, Supplier<NetworkEvent.Context> ctx) {
        // The check touches the level, so it is queued as server work instead of running directly
        // inside the packet callback.
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();
            // A packet with no sending player is dropped without any message.
            if (player == null) return;

            Level level = player.m_9236_();
            BlockPos pos = packet.pos;

            // Positions the player cannot reach, with 1.5 blocks of extra allowance, are ignored
            // silently, so no scan is run for them.
            if (!player.canReach(pos, 1.5)) return;

            // If the block entity at the position is not a controller, the packet does nothing and
            // the player gets no feedback.
            if (level.m_7702_(pos) instanceof CryostasisControllerBlockEntity controller) {
                MultiblockHelper.StructureData structure = MultiblockHelper.scanStructure(
                        level,
                        pos,
                        GFBlocks.CRYOSTASIS_CONTROLLER.get(),
                        5024
                );

                // Handle structure not found
                if (structure == null) {
                    player.m_5661_(
                            Component.m_237113_("❌ No Cryostasis Chamber structure found.").m_130940_(ChatFormatting.RED),
                            false
                    );
                    return;
                }

                // A height of 1 or less is rejected before cube validation. A chamber of height 2
                // goes on to be validated.
                if (structure.getHeight() <= 1) {
                    player.m_5661_(
                            Component.m_237113_("❌ Height of Cryostasis Chamber Must be ≥2.").m_130940_(ChatFormatting.RED),
                            false
                    );
                    return;
                }

                // Validate as solid cube
                MultiblockHelper.ValidationResult result = MultiblockHelper.validateSolidCube(
                        level,
                        structure,
                        GFBlocks.CRYOSTASIS_CONTROLLER.get()
                );

                if (result.isValid()) {
                    player.m_5661_(
                            Component.m_237113_("✅ Cryostasis Chamber complete and valid!").m_130940_(ChatFormatting.GREEN),
                            false
                    );
                    // The structure is stored on the controller before its parts are linked back
                    // to it.
                    controller.setMultiBlockStructure(structure);

                    // Link all components to controller
                    for (BlockPos blockPos : structure.getAllBlocks()) {
                        BlockEntity be = level.m_7702_(blockPos);
                        // Only frame and glass entities get linked. Positions with any other block
                        // entity, or none, are skipped.
                        if (be instanceof CryostasisFrameBlockEntity frame) {
                            frame.setController(pos);
                        } else if (be instanceof CryostasisGlassBlockEntity glass) {
                            glass.setController(pos);
                        }
                    }
                } else {
                    // Structure found but invalid
                    player.m_5661_(
                            Component.m_237113_("❌ Invalid Cryostasis Chamber formation.").m_130940_(ChatFormatting.RED),
                            false
                    );

                    // The missing and wrong-type counts are shown only when validation reports
                    // issues. Otherwise the player sees just the generic invalid message.
                    if (result.hasIssues()) {
                        int missing = result.missingBlocks().size();
                        int wrong = result.wrongTypeBlocks().size();
                        player.m_5661_(
                                Component.m_237113_(String.format("Missing: %d, Wrong Type: %d", missing, wrong))
                                        .m_130940_(ChatFormatting.YELLOW),
                                false
                        );
                    }
                }
            }
        });
        // Marked handled straight away, before the queued work has run.
        ctx.get().setPacketHandled(true);
    }
}
