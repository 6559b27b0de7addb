package net.prisavel.goofbergmod.common.container.animatronic_hangar;

import net.prisavel.goofbergmod.PrisavelMod;
import net.prisavel.goofbergmod.common.container.base.BaseScreen;
import net.prisavel.goofbergmod.common.container.base.TooltipSlot;
import net.prisavel.goofbergmod.network.NetworkHandler;
import net.prisavel.goofbergmod.network.toserver.SpawnAnimatronicPacket;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.Slot;

import org.jetbrains.annotations.NotNull;

public class AnimatronicHangarScreen extends BaseScreen<AnimatronicHangarContainer> {
    private final AnimatronicHangarContainer container;

    public AnimatronicHangarScreen(AnimatronicHangarContainer screenContainer, Inventory inv, Component titleIn) {
        super(screenContainer, inv, titleIn);
        this.container = screenContainer;
        this.f_97730_ = 8;
        // Position the player inventory label relative to the image height
        this.f_97731_ = this.f_97727_ - 100;
    }


    @Override
    public int getSizeX() {
        return 176;
    }

    @Override
    public int getSizeY() {
        return 175;
    }

    @Override
    public ResourceLocation getTexture() {
        return PrisavelMod.getRL("textures/gui/animatronic_hangar_gui.png");
    }

    /*
         * Renders the graphical user interface (GUI) screen.
         *
         * @param graphics the GuiGraphics object used for rendering graphics
         * @param x the mouse x-coordinate on the screen
         * @param y the mouse y-coordinate on the screen
         * @param partialTicks the progression of the current tick
         */
    @Override
    public void m_88315_(@NotNull GuiGraphics graphics, int x, int y, float partialTicks) {
        super.m_88315_(graphics, x, y, partialTicks);

        // For each slot, draw it a custom tooltip if it's a TooltipSlot and is empty and hovered over
        for (Slot slot : this.container.f_38839_) {
            if (slot instanceof TooltipSlot tooltipSlot
                    && this.m_6774_(slot.f_40220_, slot.f_40221_, 16, 16, x, y)
                    && slot.m_7993_().m_41619_()) {
                graphics.m_280557_(f_96547_, tooltipSlot.getTooltip(), x, y);
            }
        }
    }

    @Override
    public void m_280003_(GuiGraphics pGuiGraphics, int pMouseX, int pMouseY) {
        pGuiGraphics.m_280614_(f_96547_, this.f_96539_, this.f_97728_, this.f_97729_, 4210752, false);
        // The inventory label is drawn 6 pixels below its set position
        pGuiGraphics.m_280614_(this.f_96547_, this.f_169604_, this.f_97730_, this.f_97731_ + 6, 4210752, false);
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();
        // Spawn button
        this.m_142416_(
                Button.m_253074_(
                        Component.m_237113_("Construct"),
                        (final Button button) ->
                                NetworkHandler.CHANNEL.sendToServer(
                                        new SpawnAnimatronicPacket(
                                                this.container.getBlockPos()
                                        )
                                )
                )
                        .m_252794_(this.f_97735_ + 15, this.f_97736_ + 53)
                        .m_253046_(72, 20)
                        .m_253136_()
        );
    }
}
