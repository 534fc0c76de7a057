// Stand-in for Minecraft 26.1 (not the real game): the kind of a synced entity value.
package net.minecraft.network.syncher;

public final class EntityDataSerializer<T> {}
