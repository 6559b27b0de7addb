// Stand-in for Minecraft's net.minecraft.network.syncher.EntityDataSerializers: only the members goofbergmod calls, done plainly.
package net.minecraft.network.syncher;

import net.minecraft.core.Rotations;

public class EntityDataSerializers {
    public static final Class<String> f_135030_ = String.class;
    public static final Class<Rotations> f_135037_ = Rotations.class;
}
