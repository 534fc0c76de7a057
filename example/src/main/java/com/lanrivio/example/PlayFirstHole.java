/*
 * Runs hole 1 through the mod's own entrypoints, events, items and renderer, and prints what each
 * step yields. main builds a level and a player, fires the join and creative-tab events, and uses
 * the item in hotbar slot 1 on the tee. It then loops: aim from behind the ball, charge the slot 0
 * item for a number of ticks set by the distance, release, and tick until the ball stops or is
 * removed. ownBall finds the player's ball, submitOnce runs one render pass into a fresh
 * collector, and the HUD and scorecard frames are saved as PNGs under target.
 */
package com.lanrivio.example;

import com.lanrivio.mod.entity.GolfBallEntity;
import com.lanrivio.mod.game.HoleDefinition;
import com.lanrivio.mod.game.LanriVioGameManager;
import com.lanrivio.mod.registry.ModEntities;
import com.lanrivio.mod.registry.ModItemGroups;
import com.mojang.blaze3d.vertex.PoseStack;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.creativetab.v1.CreativeModeTabEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.loader.EntrypointRunner;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.phys.AABB;

/**
 * Plays the game's and the player's part on the stand-in in stubs/: starts the mod, joins, drops
 * the ball on hole 1's tee and putts until it is holed, then opens the scorecard and renders the
 * ball. All golf logic is the mod's.
 */
public class PlayFirstHole {
    /**
     * Every use goes through the main hand, so the slot selected just before each use decides
     * which item acts.
     */
    private static final InteractionHand HAND = InteractionHand.MAIN_HAND;

    public static void main(String[] args) throws Exception {
        // Entrypoints run first so that the mod's registrations, events and renderers exist before
        // anything below looks them up.
        EntrypointRunner.start();
        Minecraft client = Minecraft.getInstance();
        ServerLevel level = new ServerLevel();
        ServerPlayer player = new ServerPlayer(level);
        player.setPos(0.5, 64, 0.5);
        level.addFreshEntity(player);
        // The player is positioned, added to the level and set as the client's player before the
        // join event, so the event and later client-side uses see this same object.
        client.player = player;

        System.out.println("== Join");
        ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(new ServerGamePacketListenerImpl(player), null, null);

        System.out.println("== Creative tab: " + ModItemGroups.LANRIVIO_GROUP.getDisplayName().getString());
        CreativeModeTabEvents.modifyOutputEvent(ModItemGroups.LANRIVIO_GROUP_KEY).invoker()
            .modifyOutput(entry -> System.out.println("  " + BuiltInRegistries.ITEM.getKey(entry.asItem())));

        System.out.println("== Hole 1");
        HoleDefinition hole = LanriVioGameManager.getHoleDefinition(1);
        BlockPos tee = hole.teeMin();
        // Centres the player on the tee's first column, one block up and 2.5 blocks past its min
        // corner along z; a tee min of (6, 64, 3) gives (6.5, 65, 5.5).
        player.setPos(tee.getX() + 0.5, tee.getY() + 1, tee.getZ() + 2.5);
        player.getInventory().setSelectedSlot(1);
        // If this use leaves no ball owned by the player, ownBall returns null and the stroke loop
        // below runs no strokes.
        player.getItemInHand(HAND).use(level, player, HAND);

        player.getInventory().setSelectedSlot(0);
        Path target = Files.createDirectories(Path.of("target"));
        GolfBallEntity ball = ownBall(level, player);
        for (int stroke = 1; stroke <= LanriVioGameManager.MAX_STROKES_PER_HOLE && ball != null; stroke++) {
            // Walk up behind the ball and face the cup.
            double dx = hole.holePos().getX() + 0.5 - ball.getX();
            double dz = hole.holePos().getZ() + 0.5 - ball.getZ();
            double distance = Math.sqrt(dx * dx + dz * dz);
            // Places the player one block behind the ball on the line from the cup through the
            // ball, at the ball's height.
            player.setPos(ball.getX() - dx / distance, ball.getY(), ball.getZ() - dz / distance);
            // Yaw is atan2(-dx, dz) in degrees: a cup straight along +z gives 0, one straight
            // along +x gives -90.
            player.setYRot((float) Math.toDegrees(Math.atan2(-dx, dz)));

            // Hold the swing until the power meter fits the distance: the green stops a ball after
            // about 28 times its starting speed, and 30 ticks of charge give full power.
            int chargeTicks = (int) Math.round((distance * 0.04 - 0.15) / 1.35 * 30);
            // Example: 10 blocks gives (0.4 - 0.15) / 1.35 × 30 ≈ 5.6, rounded to 6; 2 blocks
            // gives about -1.6, rounded to -2 and raised to 2; 40 blocks gives about 32, cut to
            // 30.
            chargeTicks = Math.max(2, Math.min(30, chargeTicks));
            player.getItemInHand(HAND).use(level, player, HAND);
            for (int t = 0; t < chargeTicks; t++) {
                level.tick();
                // Only the first stroke is captured, halfway through its charge, so hud.png shows
                // the HUD mid-swing.
                if (stroke == 1 && t == chargeTicks / 2) client.renderFrame().writePng(target.resolve("hud.png"));
            }
            player.releaseUsingItem();
            System.out.printf("Stroke %d: %.1f blocks to the cup, released after %d ticks%n", stroke, distance, chargeTicks);
            // Waits at most 600 ticks; the t > 0 guard makes at least one tick run before the ball
            // may count as stationary.
            for (int t = 0; t < 600 && !ball.isRemoved() && !(t > 0 && ball.isStationary()); t++) level.tick();
            ball = ball.isRemoved() ? null : ball;
        }

        System.out.println("== Scorecard");
        player.getInventory().setSelectedSlot(2);
        // The scorecard opens only when it is used with a client-side level, hence client.level
        // here instead of the server level used above.
        player.getItemInHand(HAND).use(client.level, player, HAND);
        client.renderFrame().writePng(target.resolve("scorecard.png"));
        System.out.println("Open screen: " + client.screen.getClass().getSimpleName() + ", written to target/scorecard.png");

        System.out.println("== Ball renderer");
        EntityRenderer<GolfBallEntity, ?> renderer =
            EntityRendererRegistry.get(ModEntities.GOLF_BALL).create(new EntityRendererProvider.Context());
        SubmitNodeCollector collector = submitOnce(renderer);
        for (SubmitNodeCollector.ModelSubmit model : collector.models) {
            System.out.println("Model " + model.model().getClass().getSimpleName() + ", texture "
                + model.renderType().texture() + ", scale " + model.pose().m00());
        }
    }

    /**
     * Searches a 2000 by 2000 box around the origin over the level's full height and returns the
     * first ball the player owns, or null; a ball beyond ±1000 on x or z is not found.
     */
    private static GolfBallEntity ownBall(ServerLevel level, ServerPlayer player) {
        AABB everywhere = new AABB(-1000, level.getMinY(), -1000, 1000, level.getMaxY(), 1000);
        List<GolfBallEntity> balls = level.getEntitiesOfClass(GolfBallEntity.class, everywhere, b -> b.isOwnedBy(player));
        return balls.isEmpty() ? null : balls.get(0);
    }

    /**
     * Binding the render state type to S lets createRenderState's result go straight into submit
     * for a renderer held with a wildcard type.
     */
    private static <S extends EntityRenderState> SubmitNodeCollector submitOnce(EntityRenderer<GolfBallEntity, S> renderer) {
        SubmitNodeCollector collector = new SubmitNodeCollector();
        renderer.submit(renderer.createRenderState(), new PoseStack(), collector, new CameraRenderState());
        return collector;
    }
}
