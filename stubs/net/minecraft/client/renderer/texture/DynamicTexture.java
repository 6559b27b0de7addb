// Stand-in for Minecraft's net.minecraft.client.renderer.texture.DynamicTexture: only the members goofbergmod calls, done plainly.
package net.minecraft.client.renderer.texture;

import com.mojang.blaze3d.platform.NativeImage;

public class DynamicTexture {
    public final NativeImage image;

    public DynamicTexture(NativeImage image) { this.image = image; }
}
