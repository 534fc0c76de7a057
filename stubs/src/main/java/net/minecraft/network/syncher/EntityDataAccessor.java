// Stand-in for Minecraft 26.1 (not the real game): the key of one synced entity value.
package net.minecraft.network.syncher;

public final class EntityDataAccessor<T> {}
