/*
 * Sets up the client side: the golf ball entity renderer and its model layer, a HUD element drawn
 * after the other HUD elements, and the network handlers. Each GameStateUpdatePayload is unpacked
 * straight into static fields on LanriVioHudRenderer, and its render method reads them later. The
 * fields therefore act as shared state between the receiver and the HUD.
 */
package com.lanrivio.mod;

import com.lanrivio.mod.client.LanriVioHudRenderer;
import com.lanrivio.mod.client.model.GolfBallEntityModel;
import com.lanrivio.mod.client.renderer.GolfBallEntityRenderer;
import com.lanrivio.mod.network.GameStateUpdatePayload;
import com.lanrivio.mod.network.ModNetworking;
import com.lanrivio.mod.registry.ModEntities;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.ModelLayerRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.minecraft.resources.Identifier;

public class LanriVioModClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        // Register entity renderer
        EntityRendererRegistry.register(ModEntities.GOLF_BALL, GolfBallEntityRenderer::new);

        // Register model layer
        ModelLayerRegistry.registerModelLayer(
            GolfBallEntityModel.LAYER_LOCATION,
            GolfBallEntityModel::getTexturedModelData
        );

        // Register HUD renderer
        HudElementRegistry.addLast(
            Identifier.fromNamespaceAndPath(LanriVioMod.MOD_ID, "hud"),
            LanriVioHudRenderer::render
        );

        // Register network receivers
        registerNetworkReceivers();

        // Runs after the game-state receiver above has been registered, so any client networking
        // set up there sits alongside that handler.
        ModNetworking.registerClient();
    }

    private void registerNetworkReceivers() {
        // Register GameStateUpdatePayload receiver
        ClientPlayNetworking.registerGlobalReceiver(
            GameStateUpdatePayload.ID,
            (payload, context) -> {
                // Every field is overwritten on each update, so the HUD always shows the latest
                // payload as a whole, including the hole grid and cup position.
                LanriVioHudRenderer.cachedCurrentHole = payload.currentHole();
                LanriVioHudRenderer.cachedStrokeCounts = payload.strokeCounts();
                LanriVioHudRenderer.cachedPars = payload.pars();
                LanriVioHudRenderer.cachedBallColor = payload.ballColor();
                LanriVioHudRenderer.holeOriginX = payload.holeOriginX();
                LanriVioHudRenderer.holeOriginZ = payload.holeOriginZ();
                LanriVioHudRenderer.holeGridW = payload.holeGridW();
                LanriVioHudRenderer.holeGridH = payload.holeGridH();
                LanriVioHudRenderer.holeGrid = payload.holeGrid();
                LanriVioHudRenderer.holeCupX = payload.holeCupX();
                LanriVioHudRenderer.holeCupY = payload.holeCupY();
                LanriVioHudRenderer.holeCupZ = payload.holeCupZ();
                // Set after every cached field has been assigned. Before the first update arrives,
                // this flag stays false.
                LanriVioHudRenderer.hasGameState = true;
            }
        );
    }
}
