/*
 * Defines the glass parts of a cryostasis structure. Each is backed by a
 * CryostasisGlassBlockEntity that may record its controller's position. Like the controller block,
 * it shows or hides its model through CONSTRUCT_VISIBLE via setVisible. On the server, breaking a
 * glass block reports its position to the controller's onPartBroken, and using it opens the
 * controller's screen, so any linked glass block gives access to that controller. It also returns
 * fixed light, shading and visual-shape values for every state.
 */
package net.prisavel.goofbergmod.common.blocks;

import net.prisavel.goofbergmod.common.blocks.base.APBlockEntityBlock;
import net.prisavel.goofbergmod.common.blocks.blockentities.CryostasisControllerBlockEntity;
import net.prisavel.goofbergmod.common.blocks.blockentities.CryostasisGlassBlockEntity;
import net.prisavel.goofbergmod.common.setup.GFBlockEntityTypes;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.network.NetworkHooks;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class CryostasisGlassBlock extends APBlockEntityBlock<CryostasisGlassBlockEntity> {
    /**
     * This is its own property instance with the same name as the controller's flag. States of one
     * block cannot be read with the other block's property.
     */
    public static final BooleanProperty CONSTRUCT_VISIBLE = BooleanProperty.m_61465_("construct_visible");

    public CryostasisGlassBlock() {
        super(GFBlockEntityTypes.CRYOSTASIS_GLASS, Block.Properties.m_284310_()
                        .m_60913_(3.5F, 10.0F)
                        .m_60955_()
                        .m_60918_(SoundType.f_56743_)
                        .m_284268_(DyeColor.GRAY),
                false);
        // The default is visible, matching the controller block.
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(CONSTRUCT_VISIBLE, true));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> pBuilder) {
        super.m_7926_(pBuilder);
        pBuilder.m_61104_(CONSTRUCT_VISIBLE);
    }

    @Override
    public RenderShape m_7514_(BlockState pState) {
        return pState.m_61143_(CONSTRUCT_VISIBLE) ? RenderShape.MODEL : RenderShape.INVISIBLE;
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(@NotNull BlockPos pPos, @NotNull BlockState pState) {
        return GFBlockEntityTypes.CRYOSTASIS_GLASS.get().m_155264_(pPos, pState);
    }

    @Override
    public void m_6810_(BlockState pState, Level pLevel, BlockPos pPos, BlockState pNewState, boolean pMovedByPiston) {
        // Uses the same guard as the controller: server side only, and only when the block type
        // changes. Toggling CONSTRUCT_VISIBLE therefore never reports a broken part.
        if (!pLevel.f_46443_ && pState.m_60734_() != pNewState.m_60734_()) {
            var be = pLevel.m_7702_(pPos);
            if (be instanceof CryostasisGlassBlockEntity glass) {
                var controllerPos = glass.getController();
                // A glass block with no recorded controller, or whose controller position no
                // longer holds a CryostasisControllerBlockEntity, is removed without notifying
                // anyone.
                if (controllerPos != null) {
                    var ctrlBe = pLevel.m_7702_(controllerPos);
                    if (ctrlBe instanceof CryostasisControllerBlockEntity controller) {
                        // Passes this glass block's own position so the controller can tell which
                        // part was lost.
                        controller.onPartBroken(pPos);
                    }
                }
            }
        }

        super.m_6810_(pState, pLevel, pPos, pNewState, pMovedByPiston);
    }

    public void setVisible(Level level, BlockPos pos, final boolean visible) {
        BlockState state = level.m_8055_(pos);

        // Follows the same no-op rules as the controller's setVisible: nothing happens on the
        // client side or when pos holds a different block.
        if (!(state.m_60734_() instanceof CryostasisGlassBlock) || level.f_46443_) return;

        boolean currentlyVisible = state.m_61143_(CONSTRUCT_VISIBLE);
        if (currentlyVisible != visible) {
            state = state.m_61124_(CONSTRUCT_VISIBLE, visible);
            level.m_7731_(pos, state, 3);
        }
    }

    @Override
    public InteractionResult m_6227_(BlockState pState, Level pLevel, BlockPos pPos, Player pPlayer, InteractionHand pHand, BlockHitResult pHit) {
        // On the client this always falls through to PASS, so the screen is opened from the server
        // side only.
        if (!pLevel.f_46443_) {
            var be = pLevel.m_7702_(pPos);
            if (be instanceof CryostasisGlassBlockEntity glass) {
                var controllerPos = glass.getController();
                if (controllerPos != null) {
                    var ctrlBe = pLevel.m_7702_(controllerPos);
                    if (ctrlBe instanceof CryostasisControllerBlockEntity controller) {
                        // The controller block entity acts as the menu provider, and controllerPos
                        // is sent with the open request, so the screen belongs to the controller
                        // rather than to this glass. The cast to ServerPlayer holds because this
                        // branch runs only when the level is not client side.
                        NetworkHooks.openScreen((ServerPlayer) pPlayer, controller, controllerPos);
                        return InteractionResult.SUCCESS;
                    }
                }
            }
        }
        // Reached on the client, when no controller is recorded, or when the controller's block
        // entity is missing.
        return InteractionResult.PASS;
    }

    @Override
    public boolean m_7420_(BlockState pState, BlockGetter pReader, BlockPos pPos) {
        // Constant true for every state and position.
        return true;
    }

    @Override
    public int m_7753_(BlockState pState, BlockGetter pLevel, BlockPos pPos) {
        // Always 0, independent of state and position.
        return 0;
    }

    @Override
    public VoxelShape m_5909_(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext) {
        // Returns Shapes.m_83040_() for every state, so this shape never depends on
        // CONSTRUCT_VISIBLE.
        return Shapes.m_83040_();
    }

    @Override
    public float m_7749_(BlockState pState, BlockGetter pLevel, BlockPos pPos) {
        // A fixed 1.0F for every state.
        return 1.0F;
    }
}
