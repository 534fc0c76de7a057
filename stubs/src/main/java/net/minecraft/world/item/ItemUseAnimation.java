// Stand-in for Minecraft 26.1 (not the real game): how the player holds an item in use.
package net.minecraft.world.item;

public enum ItemUseAnimation { NONE, BOW }
