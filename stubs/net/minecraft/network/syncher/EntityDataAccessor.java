// Stand-in for Minecraft's net.minecraft.network.syncher.EntityDataAccessor: only the members goofbergmod calls, done plainly.
package net.minecraft.network.syncher;

public record EntityDataAccessor<T>(int id, Class<T> type) {
}
