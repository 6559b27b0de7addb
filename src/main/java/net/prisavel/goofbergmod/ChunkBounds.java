/*
 * Immutable rectangle of minimum and maximum X and Z values, set once in the constructor and read
 * back through getters; no ordering between the minimum and maximum values is enforced.
 */
package net.prisavel.goofbergmod;

public class ChunkBounds {
    private final int minX;
    private final int minZ;
    private final int maxX;
    private final int maxZ;

    public ChunkBounds(int minX, int minZ, int maxX, int maxZ) {
        this.minX = minX;
        this.minZ = minZ;
        this.maxX = maxX;
        this.maxZ = maxZ;
    }

    public int getMinX() {
        return minX;
    }

    public int getMinZ() {
        return minZ;
    }

    public int getMaxX() {
        return maxX;
    }

    public int getMaxZ() {
        return maxZ;
    }
}
