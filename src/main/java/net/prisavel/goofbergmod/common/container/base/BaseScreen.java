/*
 * Generic container screen whose size and background texture come from three abstract methods; the
 * background draws the texture's top-left region of that size at the screen's position.
 */
package net.prisavel.goofbergmod.common.container.base;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;

import org.jetbrains.annotations.NotNull;

public abstract class BaseScreen<T extends AbstractContainerMenu> extends AbstractContainerScreen<T> {

    protected BaseScreen(T container, Inventory inventory, Component title) {
        super(container, inventory, title);
        // The sizes are read during construction, so subclass implementations cannot depend on
        // their own instance fields, which are not yet assigned while the super constructor runs.
        this.f_97726_ = getSizeX();
        this.f_97727_ = getSizeY();
    }

    @Override
    protected void m_7286_(@NotNull GuiGraphics graphics, float partialTicks, int mouseX, int mouseY) {
        graphics.m_280218_(getTexture(), this.f_97735_, this.f_97736_, 0, 0, getSizeX(), getSizeY());
    }

    public abstract int getSizeX();

    public abstract int getSizeY();

    public abstract ResourceLocation getTexture();
}
