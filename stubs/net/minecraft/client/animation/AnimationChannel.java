// Stand-in for Minecraft's net.minecraft.client.animation.AnimationChannel: only the members goofbergmod calls, done plainly.
package net.minecraft.client.animation;

public record AnimationChannel(String target, Keyframe... keyframes) {
    public static class Targets {
        public static final String f_232250_ = "position";
    }

    public static class Interpolations {
        public static final String f_232229_ = "linear";
    }
}
