// Stand-in for Minecraft 26.1 (not the real game): the sounds of a block.
package net.minecraft.world.level.block;

public final class SoundType {
    public static final SoundType AMETHYST = new SoundType();
    public static final SoundType MOSS_CARPET = new SoundType();
    public static final SoundType WOOD = new SoundType();

    private SoundType() {}
}
