// Stand-in for Minecraft's net.minecraft.client.Minecraft: only the members goofbergmod calls, done plainly.
package net.minecraft.client;

import java.io.File;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.components.toasts.ToastComponent;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.ItemInHandRenderer;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class Minecraft {
    private static Minecraft instance;
    public Level f_91073_;
    public Player f_91074_;
    public Screen f_91080_;
    public final Font f_91062_ = new Font();
    public final File f_91069_;
    private final EntityModelSet models = new EntityModelSet();
    private final EntityRenderDispatcher entityRenderer = new EntityRenderDispatcher(models, new ItemInHandRenderer());
    private final BlockRenderDispatcher blockRenderer = new BlockRenderDispatcher();
    private final TextureManager textures = new TextureManager();
    private final ToastComponent toasts = new ToastComponent();

    public Minecraft(File gameDirectory) {
        this.f_91069_ = gameDirectory;
        instance = this;
    }

    public static Minecraft m_91087_() { return instance; }

    public BlockRenderDispatcher m_91289_() { return blockRenderer; }
    public EntityRenderDispatcher m_91290_() { return entityRenderer; }
    public TextureManager m_91097_() { return textures; }
    public ToastComponent m_91300_() { return toasts; }
    public EntityModelSet m_167973_() { return models; }

    public void m_91152_(Screen screen) {
        f_91080_ = screen;
        // Initialises the screen at a fixed 427 by 240 size, where the game uses the window's
        // scaled size.
        if (screen != null) screen.m_6575_(this, 427, 240);
    }

    /**
     * Runs the task at once on the calling thread; the game runs it directly only on its own
     * thread and queues it otherwise.
     */
    public void execute(Runnable task) { task.run(); }
}
