// Stand-in for Minecraft 26.1 (not the real game): the client's packet listener.
package net.minecraft.network.protocol.game;

public interface ClientGamePacketListener {}
