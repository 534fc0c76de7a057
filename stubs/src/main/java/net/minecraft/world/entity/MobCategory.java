// Stand-in for Minecraft 26.1 (not the real game): the spawn group of an entity type.
package net.minecraft.world.entity;

public enum MobCategory { MISC }
