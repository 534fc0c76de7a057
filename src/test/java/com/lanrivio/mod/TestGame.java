/*
 * Builds one level with one player for a test and drives it as a player would. The constructor
 * starts the mod's entrypoints, adds the player to the level and makes it the client's player too,
 * so server actions and the HUD's reads meet in one process. join fires Fabric's join event, use
 * and swing work the hotbar items, and tick steps the level.
 */
package com.lanrivio.mod;

import com.lanrivio.mod.entity.GolfBallEntity;
import com.lanrivio.mod.game.HoleDefinition;
import com.lanrivio.mod.game.LanriVioGameManager;
import com.lanrivio.mod.structure.CourseBuilder;

import java.util.List;

import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.loader.EntrypointRunner;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.AABB;

/** The game's part for the tests: the mod started from fabric.mod.json, a level and its one player. */
final class TestGame {
    /**
     * These are the hotbar slots where the first join places each item.
     */
    static final int PUTTER = 0, BALL = 1, SCORECARD = 2;

    final ServerLevel level = new ServerLevel();
    final ServerPlayer player = new ServerPlayer(level);

    TestGame() {
        EntrypointRunner.start();
        level.addFreshEntity(player);
        // The client's player is this same server player, so client code such as the HUD sees it.
        Minecraft.getInstance().player = player;
    }

    /** A course built at (0, 64, 0), the player joined and standing on hole 1's tee. */
    static TestGame onFirstTee() {
        TestGame game = new TestGame();
        CourseBuilder.buildCourse(game.level, new BlockPos(0, 64, 0));
        game.join();
        BlockPos tee = LanriVioGameManager.getHoleDefinition(1).teeMin();
        // Stands at the centre of a block, one up so on top of the tee, two and a half blocks in
        // along Z from its minimum corner.
        game.player.setPos(tee.getX() + 0.5, tee.getY() + 1, tee.getZ() + 2.5);
        return game;
    }

    void join() {
        // The sender and server arguments are passed as null.
        ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(new ServerGamePacketListenerImpl(player), null, null);
    }

    InteractionResult use(int slot) {
        player.getInventory().setSelectedSlot(slot);
        return player.getItemInHand(InteractionHand.MAIN_HAND).use(level, player, InteractionHand.MAIN_HAND);
    }

    /** Holds the putter for the given ticks, then lets go. */
    void swing(int ticks) {
        // The hold time is the tick count; in PlayTest, 30 ticks is full charge.
        use(PUTTER);
        tick(ticks);
        player.releaseUsingItem();
    }

    void tick(int ticks) {
        for (int i = 0; i < ticks; i++) level.tick();
    }

    void fill(Block block, int x1, int z1, int x2, int z2, int y) {
        for (int x = x1; x <= x2; x++) {
            for (int z = z1; z <= z2; z++) level.setBlockAndUpdate(new BlockPos(x, y, z), block.defaultBlockState());
        }
    }

    GolfBallEntity ball(double x, double y, double z, double vx, double vz) {
        GolfBallEntity ball = new GolfBallEntity(level, x, y, z);
        ball.setOwner(player);
        // Only horizontal motion is set; the vertical speed starts at 0.
        ball.setDeltaMovement(vx, 0, vz);
        level.addFreshEntity(ball);
        return ball;
    }

    List<GolfBallEntity> balls() {
        // Finds owned balls anywhere within 10000 blocks on X and Z and from y -100 to 400.
        return level.getEntitiesOfClass(GolfBallEntity.class, new AABB(-1e4, -100, -1e4, 1e4, 400, 1e4),
            b -> b.isOwnedBy(player));
    }

    LanriVioGameManager.PlayerGameState state() {
        return LanriVioGameManager.getPlayerState(player.getUUID());
    }

    HoleDefinition hole(int number) {
        return LanriVioGameManager.getHoleDefinition(number);
    }

    static String last(List<Component> messages) {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1).getString();
    }
}
