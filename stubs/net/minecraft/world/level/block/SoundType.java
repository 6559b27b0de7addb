// Stand-in for Minecraft's net.minecraft.world.level.block.SoundType: only the members goofbergmod calls, done plainly.
package net.minecraft.world.level.block;

public class SoundType {
    public static final SoundType f_56718_ = new SoundType(), f_56726_ = new SoundType(), f_56743_ = new SoundType();
}
