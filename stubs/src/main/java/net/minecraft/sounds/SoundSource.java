// Stand-in for Minecraft 26.1 (not the real game): the volume group of a sound.
package net.minecraft.sounds;

public enum SoundSource { BLOCKS, PLAYERS }
