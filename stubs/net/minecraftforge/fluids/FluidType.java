// Stand-in for Forge's net.minecraftforge.fluids.FluidType: only the members goofbergmod calls, done plainly.
package net.minecraftforge.fluids;

public class FluidType {
    public FluidType(Properties properties) {}

    public static final class Properties {
        public static Properties create() { return new Properties(); }
    }
}
