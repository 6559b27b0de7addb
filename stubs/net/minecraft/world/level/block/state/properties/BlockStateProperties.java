// Stand-in for Minecraft's net.minecraft.world.level.block.state.properties.BlockStateProperties: only the members goofbergmod calls, done plainly.
package net.minecraft.world.level.block.state.properties;

import java.util.List;
import net.minecraft.core.Direction;
import net.minecraft.core.FrontAndTop;

public class BlockStateProperties {
    public static final DirectionProperty f_61372_ = new DirectionProperty("facing", List.of(Direction.values()));
    public static final EnumProperty<FrontAndTop> f_61375_ = EnumProperty.m_61587_("orientation", FrontAndTop.class);
}
