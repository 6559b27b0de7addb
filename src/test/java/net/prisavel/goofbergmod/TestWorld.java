/*
 * Test fixture holding a server, its level and a player at (0.5, 64, 0.5). The field initializers
 * create these before the constructor loads FML for the requested side. When a Minecraft instance
 * exists, its client level and player are replaced with fresh ones at the same spot.
 */
package net.prisavel.goofbergmod;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.fml.loading.FMLLauncher;

public class TestWorld {
    public final MinecraftServer server = new MinecraftServer("test_world");
    public final ServerLevel level = server.m_129783_();
    public final ServerPlayer player = new ServerPlayer(level);

    public TestWorld(String side) {
        FMLLauncher.load(side);
        player.m_6034_(0.5, 64, 0.5);
        server.m_6846_().m_11314_().add(player);
        Minecraft mc = Minecraft.m_91087_();
        if (mc != null) {
            mc.f_91073_ = new Level(true);
            mc.f_91074_ = new Player(mc.f_91073_);
            mc.f_91074_.m_6034_(0.5, 64, 0.5);
        }
    }

    /**
     * Reads through Minecraft.m_91087_() on each call, so it returns whatever level is set there
     * now.
     */
    public Level clientLevel() {
        return Minecraft.m_91087_().f_91073_;
    }

    /**
     * Sets the block's default state with flag 3 and returns the block entity then found at pos.
     */
    public static BlockEntity place(Level level, BlockPos pos, Block block) {
        level.m_7731_(pos, block.m_49966_(), 3);
        return level.m_7702_(pos);
    }
}
