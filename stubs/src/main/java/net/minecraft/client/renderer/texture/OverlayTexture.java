// Stand-in for Minecraft 26.1 (not the real game): the hurt and flash overlay of an entity.
package net.minecraft.client.renderer.texture;

public final class OverlayTexture {
    public static final int NO_OVERLAY = 0;

    private OverlayTexture() {}
}
