// Stand-in for Minecraft's net.minecraft.client.gui.GuiGraphics: only the members goofbergmod calls, done plainly.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import org.joml.Vector3f;

public class GuiGraphics {
    public final List<String> texts = new ArrayList<>();
    public final List<int[]> textPositions = new ArrayList<>();
    public final List<ResourceLocation> blits = new ArrayList<>();
    public final List<int[]> blitPositions = new ArrayList<>();
    private final PoseStack pose = new PoseStack();

    public PoseStack m_280168_() { return pose; }

    public void m_280614_(Font font, Component text, int x, int y, int color, boolean shadow) { m_280056_(font, text.getString(), x, y, color, shadow); }

    /**
     * Records the text and its pose-transformed position instead of drawing it, and returns
     * nothing, where the game's method returns an int.
     */
    public void m_280056_(Font font, String text, int x, int y, int color, boolean shadow) {
        texts.add(text);
        textPositions.add(at(x, y));
    }

    public void m_280557_(Font font, Component text, int x, int y) { m_280056_(font, text.getString(), x, y, 0xFFFFFF, true); }

    public void m_280218_(ResourceLocation texture, int x, int y, int u, int v, int w, int h) {
        blits.add(texture);
        blitPositions.add(at(x, y));
    }

    private int[] at(int x, int y) {
        Vector3f p = pose.matrix().transformPosition(new Vector3f(x, y, 0));
        return new int[]{Math.round(p.x), Math.round(p.y)};
    }
}
