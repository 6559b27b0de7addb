// Stand-in for Forge's net.minecraftforge.network.NetworkHooks: only the members goofbergmod calls, done plainly.
package net.minecraftforge.network;

import java.util.Optional;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class NetworkHooks {
    private static int nextId;

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void openScreen(ServerPlayer player, MenuProvider provider, BlockPos pos) {
        // One counter is shared by every player here, while vanilla keeps a counter per player.
        int id = nextId = nextId % 100 + 1;
        AbstractContainerMenu menu = provider.m_7208_(id, player.m_150109_(), player);
        if (menu == null) return;
        player.f_36096_ = menu;
        // Builds the client menu and screen in this process instead of sending Forge's open-screen
        // packet.
        Minecraft mc = Minecraft.m_91087_();
        if (mc == null || mc.f_91074_ == null) return;
        Player client = mc.f_91074_;
        FriendlyByteBuf buf = new FriendlyByteBuf();
        buf.m_130064_(pos);
        AbstractContainerMenu clientMenu = menu.m_6772_().create(id, client.m_150109_(), buf);
        client.f_36096_ = clientMenu;
        Optional<MenuScreens.ScreenConstructor> factory = (Optional) MenuScreens.getScreenFactory(menu.m_6772_());
        factory.ifPresent(f -> mc.m_91152_(f.m_96214_(clientMenu, client.m_150109_(), provider.m_5446_())));
    }
}
