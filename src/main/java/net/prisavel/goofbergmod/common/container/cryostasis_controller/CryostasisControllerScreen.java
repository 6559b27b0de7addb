/*
 * Client screen for a cryostasis controller block that draws a 176 by 166 panel, two lines of
 * status text and one button. Pressing the button sends a CryostasisChamberControllerPacket with
 * the container's block position, so the server acts on that block. The status text is fixed
 * literals rather than values read from the container.
 */
package net.prisavel.goofbergmod.common.container.cryostasis_controller;

import net.prisavel.goofbergmod.PrisavelMod;
import net.prisavel.goofbergmod.common.container.base.BaseScreen;
import net.prisavel.goofbergmod.network.NetworkHandler;
import net.prisavel.goofbergmod.network.toserver.CryostasisChamberControllerPacket;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

import org.jetbrains.annotations.NotNull;

public class CryostasisControllerScreen extends BaseScreen<CryostasisControllerContainer> {
    /**
     * Kept so the button callback can read the block position at the moment of the click, not when
     * the screen is built.
     */
    private final CryostasisControllerContainer container;

    public CryostasisControllerScreen(CryostasisControllerContainer screenContainer, Inventory inv, Component titleIn) {
        super(screenContainer, inv, titleIn);
        this.container = screenContainer;
    }

    @Override
    public int getSizeX() {
        return 176;
    }

    @Override
    public int getSizeY() {
        return 166;
    }

    @Override
    public ResourceLocation getTexture() {
        return PrisavelMod.getRL("textures/gui/cryostasis_controller_gui.png");
    }

    /*
         * Renders the graphical user interface (GUI) screen.
         *
         * @param guiGraphics the GuiGraphics object used for rendering graphics
         * @param x the mouse x-coordinate on the screen
         * @param y the mouse y-coordinate on the screen
         * @param partialTicks the progression of the current tick
         */
    @Override
    public void m_88315_(@NotNull GuiGraphics guiGraphics, int x, int y, float partialTicks) {
        // The base render runs first, so the status text drawn after it lands on top of the
        // background and slots.
        super.m_88315_(guiGraphics, x, y, partialTicks);

        // Set up the Minecraft client and font
        Minecraft minecraft = Minecraft.m_91087_();
        Font font = minecraft.f_91062_;

        // Positions are offsets from getGuiLeft and getGuiTop, so the text follows the panel
        // wherever it sits on the screen; the two lines are 14 pixels apart (20 and 34).
        guiGraphics.m_280056_(font, "Power : 34%", this.getGuiLeft() + 15, this.getGuiTop() + 20, 4210752, false);
        guiGraphics.m_280056_(font, "State : Caged", this.getGuiLeft() + 15, this.getGuiTop() + 34, 4210752, false);
    }

    @Override
    protected void m_7856_() {
        // The base init runs first so f_97735_ and f_97736_ are set before the button is placed
        // relative to them, at 8 and 46 pixels into the panel.
        super.m_7856_();
        this.m_142416_(
                Button.m_253074_(
                        Component.m_237113_("Form Cryostasis Chamber"),
                        (final Button button) ->
                                NetworkHandler.CHANNEL.sendToServer(
                                        new CryostasisChamberControllerPacket(
                                                this.container.getBlockPos()
                                        )
                                )
                )
                        .m_252794_(this.f_97735_ + 8, this.f_97736_ + 46)
                        .m_253046_(135, 20)
                        .m_253136_()
        );
    }

    @Override
    protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int mouseX, int mouseY) {
        // Only delegates to the base background drawing and adds nothing.
        super.m_7286_(guiGraphics, partialTicks, mouseX, mouseY);
    }
}
