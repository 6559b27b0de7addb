// Stand-in for Forge's net.minecraftforge.network.PacketDistributor: only the members goofbergmod calls, done plainly.
package net.minecraftforge.network;

import java.util.function.Supplier;
import net.minecraft.world.level.chunk.LevelChunk;

public class PacketDistributor<T> {
    public static final PacketDistributor<LevelChunk> TRACKING_CHUNK = new PacketDistributor<>();

    public PacketTarget with(Supplier<T> argument) {
        return new PacketTarget();
    }

    public static class PacketTarget {
    }
}
