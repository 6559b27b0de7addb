// Stand-in for Minecraft's net.minecraft.commands.Commands: only the members goofbergmod calls, done plainly.
package net.minecraft.commands;

public class Commands {
    /**
     * Runs only forceload add or remove and returns the number of chunks changed; any other
     * command gives 0 instead of running.
     */
    public int m_230957_(CommandSourceStack source, String command) {
        String[] a = (command.startsWith("/") ? command.substring(1) : command).trim().split("\\s+");
        if (a.length != 4 && a.length != 6 || !a[0].equals("forceload") || !a[1].equals("add") && !a[1].equals("remove")) return 0;
        int x1 = Integer.parseInt(a[2]) >> 4, z1 = Integer.parseInt(a[3]) >> 4;
        int x2 = a.length == 6 ? Integer.parseInt(a[4]) >> 4 : x1, z2 = a.length == 6 ? Integer.parseInt(a[5]) >> 4 : z1;
        int changed = 0;
        for (int x = Math.min(x1, x2); x <= Math.max(x1, x2); x++)
            for (int z = Math.min(z1, z2); z <= Math.max(z1, z2); z++)
                if (source.m_81372_().m_8602_(x, z, a[1].equals("add"))) changed++;
        return changed;
    }
}
