// Stand-in for ComputerCraft's dan200.computercraft.api.lua.IArguments: only the members goofbergmod calls, done plainly.
package dan200.computercraft.api.lua;

public interface IArguments {
    int count();

    Object get(int index);

    default double getDouble(int index) throws LuaException {
        Object value = get(index);
        if (value instanceof Number number) return number.doubleValue();
        String got = value == null ? "nil" : value instanceof String ? "string" : value instanceof Boolean ? "boolean" : "table";
        throw new LuaException("bad argument #" + (index + 1) + " (number expected, got " + got + ")");
    }
}
