/*
 * Linear interpolation between two floats; e.g. start 2, end 10, step 0.25 gives 2 + 8 * 0.25 = 4.
 */
package net.prisavel.goofbergmod;

public class Misc {
    public static float updateMovement(float start, float end, double step) {
        return (float) (start + (end - start) * step);
    }
}
