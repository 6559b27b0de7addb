// Stand-in for Minecraft's net.minecraft.tags.TagKey: only the members goofbergmod calls, done plainly.
package net.minecraft.tags;

import net.minecraft.resources.ResourceLocation;

public record TagKey<T>(ResourceLocation location) {
}
