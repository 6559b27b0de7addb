// Stand-in for Minecraft's net.minecraft.world.level.block.state.BlockBehaviour: only the members goofbergmod calls, done plainly.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public abstract class BlockBehaviour {
    protected final Properties f_60439_;

    public BlockBehaviour(Properties properties) { f_60439_ = properties; }

    /**
     * Empty for air properties here; Minecraft's base method returns a full cube, and the air
     * block overrides it.
     */
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext ctx) { return f_60439_.isAir ? Shapes.m_83040_() : Shapes.m_83144_(); }
    public VoxelShape m_5909_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext ctx) {
        return f_60439_.hasCollision ? m_5940_(state, level, pos, ctx) : Shapes.m_83040_();
    }
    /**
     * Always false here; Minecraft's default is true for non-full shapes without fluid.
     */
    public boolean m_7420_(BlockState state, BlockGetter level, BlockPos pos) { return false; }
    /**
     * Uses canOcclude alone; Minecraft's check needs a solid full-cube render shape.
     */
    public int m_7753_(BlockState state, BlockGetter level, BlockPos pos) { return f_60439_.canOcclude ? 15 : m_7420_(state, level, pos) ? 0 : 1; }
    /**
     * Fixed at 1.0 here; Minecraft's default gives 0.2 for full collision cubes.
     */
    public float m_7749_(BlockState state, BlockGetter level, BlockPos pos) { return 1.0F; }
    public RenderShape m_7514_(BlockState state) { return RenderShape.MODEL; }
    public BlockState m_6843_(BlockState state, Rotation rotation) { return state; }
    public BlockState m_6943_(BlockState state, Mirror mirror) { return state; }
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        return InteractionResult.PASS;
    }
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean isMoving) {
        if (!state.m_60713_(newState.m_60734_())) level.m_46747_(pos);
    }

    public static class Properties implements Cloneable {
        Material material;
        float destroyTime, explosionResistance;
        SoundType soundType;
        DyeColor color;
        boolean requiresCorrectToolForDrops, hasCollision = true, canOcclude = true, isAir;

        public static Properties m_284310_() { return new Properties(); }
        public static Properties m_60939_(Material material) { Properties p = new Properties(); p.material = material; return p; }
        public static Properties m_60926_(BlockBehaviour block) {
            try { return (Properties) block.f_60439_.clone(); } catch (CloneNotSupportedException e) { throw new IllegalStateException(e); }
        }
        public Properties m_60978_(float strength) { return m_60913_(strength, strength); }
        public Properties m_60913_(float destroyTime, float explosionResistance) {
            this.destroyTime = destroyTime;
            this.explosionResistance = explosionResistance;
            return this;
        }
        public Properties m_60918_(SoundType soundType) { this.soundType = soundType; return this; }
        public Properties m_284268_(DyeColor color) { this.color = color; return this; }
        public Properties m_60999_() { requiresCorrectToolForDrops = true; return this; }
        public Properties m_60910_() { hasCollision = false; canOcclude = false; return this; }
        public Properties m_60955_() { canOcclude = false; return this; }
        public Properties air() { isAir = true; return this; }
    }
}
