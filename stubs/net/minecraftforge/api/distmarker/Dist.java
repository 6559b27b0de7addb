// Stand-in for Forge's net.minecraftforge.api.distmarker.Dist: only the members goofbergmod calls, done plainly.
package net.minecraftforge.api.distmarker;

public enum Dist { CLIENT, DEDICATED_SERVER }
