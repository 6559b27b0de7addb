// Stand-in for Minecraft's net.minecraft.world.level.storage.WorldData: only the members goofbergmod calls, done plainly.
package net.minecraft.world.level.storage;

public interface WorldData {
    String m_5462_();
}
