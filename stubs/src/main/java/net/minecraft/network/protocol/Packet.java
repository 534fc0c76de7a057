// Stand-in for Minecraft 26.1 (not the real game): a packet for a listener.
package net.minecraft.network.protocol;

public interface Packet<T> {}
