// Stand-in for Minecraft 26.1 (not the real game): the hand an item is used with.
package net.minecraft.world;

public enum InteractionHand { MAIN_HAND }
