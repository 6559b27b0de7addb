// Stand-in for Minecraft's net.minecraft.Util: only the members goofbergmod calls, done plainly.
package net.minecraft;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Util {
    private static final ExecutorService BACKGROUND = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "Worker-Main");
        t.setDaemon(true);
        return t;
    });

    public static ExecutorService m_183991_() { return BACKGROUND; }
}
