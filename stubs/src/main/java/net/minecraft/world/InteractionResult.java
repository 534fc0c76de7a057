// Stand-in for Minecraft 26.1 (not the real game): the outcome of using or attacking.
package net.minecraft.world;

public enum InteractionResult { SUCCESS, CONSUME, FAIL, PASS }
