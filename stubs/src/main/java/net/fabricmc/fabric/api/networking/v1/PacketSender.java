// Stand-in for Fabric API (not the real library): sends packets on one connection.
package net.fabricmc.fabric.api.networking.v1;

public interface PacketSender {}
