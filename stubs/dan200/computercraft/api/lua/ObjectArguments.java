// Stand-in for ComputerCraft's dan200.computercraft.api.lua.ObjectArguments: only the members goofbergmod calls, done plainly.
package dan200.computercraft.api.lua;

public class ObjectArguments implements IArguments {
    private final Object[] args;

    public ObjectArguments(Object... args) {
        this.args = args;
    }

    @Override
    public int count() {
        return args.length;
    }

    @Override
    public Object get(int index) {
        return index < args.length ? args[index] : null;
    }
}
