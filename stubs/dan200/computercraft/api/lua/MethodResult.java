// Stand-in for ComputerCraft's dan200.computercraft.api.lua.MethodResult: only the members goofbergmod calls, done plainly.
package dan200.computercraft.api.lua;

public class MethodResult {
    private final Object[] result;

    private MethodResult(Object[] result) {
        this.result = result;
    }

    public static MethodResult of(Object... values) {
        return new MethodResult(values);
    }

    public Object[] getResult() {
        return result;
    }
}
