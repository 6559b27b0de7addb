// Stand-in for Minecraft's net.minecraft.client.gui.components.Button: only the members goofbergmod calls, done plainly.
package net.minecraft.client.gui.components;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public class Button {
    public int x, y, width = 150, height = 20;
    private final Component message;
    private final OnPress onPress;

    private Button(Component message, OnPress onPress) {
        this.message = message;
        this.onPress = onPress;
    }

    public static Button m_253074_(Component message, OnPress onPress) { return new Button(message, onPress); }

    public Button m_252794_(int x, int y) {
        this.x = x;
        this.y = y;
        return this;
    }

    public Button m_253046_(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }

    /**
     * Returns this same object, because this stub merges the builder with the button, unlike the
     * game, which builds a separate button.
     */
    public Button m_253136_() { return this; }

    public Component m_6035_() { return message; }

    public void m_5691_() { onPress.m_93750_(this); }

    /**
     * Draws only the label, starting at the button's horizontal centre, where the game draws a
     * textured button with centred text.
     */
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        graphics.m_280614_(Minecraft.m_91087_().f_91062_, message, x + width / 2, y + (height - 8) / 2, 0xFFFFFF, true);
    }

    public interface OnPress {
        void m_93750_(Button button);
    }
}
