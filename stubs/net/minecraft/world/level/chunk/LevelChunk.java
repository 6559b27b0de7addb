// Stand-in for Minecraft's net.minecraft.world.level.chunk.LevelChunk: only the members goofbergmod calls, done plainly.
package net.minecraft.world.level.chunk;

import net.minecraft.world.level.ChunkPos;

public class LevelChunk {
    private final ChunkPos pos;

    public LevelChunk(ChunkPos pos) { this.pos = pos; }
}
