/*
 * Registers the game-state payload for server-to-client play traffic, while the client hook only
 * logs.
 */
package com.lanrivio.mod.network;

import com.lanrivio.mod.LanriVioMod;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;

public class ModNetworking {

    public static void registerServer() {
        // Binds the payload id to its codec so GameStateUpdatePayload can be encoded for clients.
        PayloadTypeRegistry.clientboundPlay().register(
                GameStateUpdatePayload.ID,
                GameStateUpdatePayload.CODEC
        );
        LanriVioMod.LOGGER.info("Registered Mini Golf networking (server)");
    }

    public static void registerClient() {
        LanriVioMod.LOGGER.info("Registered Mini Golf networking (client)");
    }
}
