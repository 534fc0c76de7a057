// Stand-in for Minecraft 26.1 (not the real game): a block state property, known by its identity.
package net.minecraft.world.level.block.state.properties;

public final class Property<T> {}
