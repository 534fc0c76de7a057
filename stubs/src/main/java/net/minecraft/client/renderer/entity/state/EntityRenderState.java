// Stand-in for Minecraft 26.1 (not the real game): what a renderer needs of an entity in a frame.
package net.minecraft.client.renderer.entity.state;

public class EntityRenderState {
    /** Full block and sky light. */
    public int lightCoords = 0xF000F0;
}
