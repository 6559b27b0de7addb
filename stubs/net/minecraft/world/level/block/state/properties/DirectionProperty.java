// Stand-in for Minecraft's net.minecraft.world.level.block.state.properties.DirectionProperty: only the members goofbergmod calls, done plainly.
package net.minecraft.world.level.block.state.properties;

import java.util.List;
import net.minecraft.core.Direction;

public class DirectionProperty extends EnumProperty<Direction> {
    protected DirectionProperty(String name, List<Direction> values) { super(name, values); }
}
