// Stand-in for ComputerCraft's dan200.computercraft.api.lua.LuaException: only the members goofbergmod calls, done plainly.
package dan200.computercraft.api.lua;

public class LuaException extends Exception {
    public LuaException(String message) {
        super(message);
    }
}
