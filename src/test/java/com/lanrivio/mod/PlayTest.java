/*
 * Plays hole 1 of a course built by TestGame.onFirstTee. Using the ball item on a tee starts that
 * hole with a fresh ball. Holding and releasing the putter strikes the player's own still ball
 * along the look direction, with power taken from the hold time, and holing out reports the score
 * and moves the round on. The field initialisers run in the order written, once per test.
 */
package com.lanrivio.mod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lanrivio.mod.client.LanriVioHudRenderer;
import com.lanrivio.mod.entity.GolfBallEntity;
import com.lanrivio.mod.game.LanriVioGameManager;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;

class PlayTest {
    // Another player first, so this test's player does not get the default ball colour 0.
    private final int otherColour = LanriVioGameManager.getPlayerState(UUID.randomUUID()).getBallColor();
    /**
     * This is made after otherColour, so this player's state is the next one created and takes the
     * following colour.
     */
    private final TestGame game = TestGame.onFirstTee();
    /**
     * The state is fetched once; the manager hands back this same object, so later changes show
     * here.
     */
    private final LanriVioGameManager.PlayerGameState state = game.state();

    private void strokes(int hole, int count) {
        state.setCurrentHole(hole);
        for (int i = 0; i < count; i++) LanriVioGameManager.recordStroke(game.player.getUUID());
    }

    @Test
    void droppingTheBallOnATeeStartsThatHole() {
        strokes(1, 2);
        strokes(4, 1);
        // An earlier ball far from the tee, to show that dropping a new one removes it.
        GolfBallEntity oldBall = game.ball(50, 65, 50, 0, 0);

        assertEquals(InteractionResult.SUCCESS, game.use(TestGame.BALL));
        assertEquals(1, state.getCurrentHole());
        assertEquals(0, state.getStrokesForHole(1));
        assertEquals(1, state.getStrokesForHole(4));
        assertTrue(oldBall.isRemoved());
        List<GolfBallEntity> balls = game.balls();
        assertEquals(1, balls.size());
        assertTrue(state.getBallColor() != otherColour);
        assertEquals(state.getBallColor(), balls.get(0).getBallColor());
        assertEquals(balls.get(0).getUUID(), state.getBallEntityUuid());
        assertEquals(1, LanriVioHudRenderer.cachedCurrentHole);
        assertEquals("Ball dropped! Hole 1 (Par 2)", TestGame.last(game.player.overlayMessages));
    }

    @Test
    void droppingAwayFromATeeFailsAndLeavesTheStateAlone() {
        strokes(4, 1);
        // The player is now 36 blocks above the course origin, away from any tee.
        game.player.setPos(0.5, 100, 0.5);

        assertEquals(InteractionResult.FAIL, game.use(TestGame.BALL));
        Component overlay = game.player.overlayMessages.get(0);
        assertEquals("You can only drop your ball at a tee area!", overlay.getString());
        assertSame(ChatFormatting.RED, overlay.getStyle().getColor());
        assertEquals(4, state.getCurrentHole());
        assertEquals(1, state.getStrokesForHole(4));
        assertTrue(game.balls().isEmpty());
    }

    @Test
    void fullChargeSendsTheBallAlongTheLookDirectionAndCountsAStroke() {
        game.use(TestGame.BALL);
        GolfBallEntity ball = game.balls().get(0);
        // Yaw 90 faces -X in Minecraft, where the look vector is (-sin yaw, cos yaw), so the whole
        // shot goes into motion.x.
        game.player.setYRot(90);

        assertEquals(InteractionResult.CONSUME, game.use(TestGame.PUTTER));
        // 30 ticks is full charge, which gives 1.5 blocks a tick with a 0.02 lift.
        game.tick(30);
        game.player.releaseUsingItem();
        Vec3 motion = ball.getDeltaMovement();
        assertEquals(-1.5, motion.x, 1e-9);
        assertEquals(0.02, motion.y, 1e-9);
        assertEquals(0.0, motion.z, 1e-9);
        assertEquals(1, state.getStrokesForHole(1));
        assertEquals(1, LanriVioHudRenderer.cachedStrokeCounts[0]);
        assertTrue(game.level.playedSounds.contains(SoundEvents.WOOD_HIT));
    }

    @Test
    void powerFollowsTheTriangleWaveAndShortTapsCountNothing() {
        game.use(TestGame.BALL);
        GolfBallEntity ball = game.balls().get(0);

        game.swing(1);
        assertTrue(ball.isStationary());
        assertEquals(0, state.getStrokesForHole(1));
        // 45 ticks is half way down from full charge; 60 ticks is back at zero charge.
        game.swing(45);
        // Speed runs linearly from 0.15 at zero charge to 1.5 at full. At 45 ticks the charge is
        // half, giving 0.15 + 0.5 × 1.35 = 0.825; at 60 it is zero, giving 0.15. With the default
        // yaw of 0 the shot goes along +Z.
        assertEquals(0.825, ball.getDeltaMovement().z, 1e-9);
        // Stopping the ball by hand lets the next swing go, since the putter fails on a moving
        // ball.
        ball.setDeltaMovement(Vec3.ZERO);
        game.swing(60);
        assertEquals(0.15, ball.getDeltaMovement().z, 1e-9);
        assertEquals(2, state.getStrokesForHole(1));
    }

    @Test
    void putterNeedsThePlayersOwnStillBallNearby() {
        // An unowned ball at the player's feet does not count as the player's ball.
        game.level.addFreshEntity(new GolfBallEntity(game.level, game.player.getX(), game.player.getY(), game.player.getZ()));
        assertEquals(InteractionResult.FAIL, game.use(TestGame.PUTTER));
        assertEquals("No ball nearby! Drop your ball first.", TestGame.last(game.player.overlayMessages));

        // This is the player's own ball one block away, but rolling at 0.3 along Z.
        game.ball(game.player.getX(), game.player.getY(), game.player.getZ() + 1, 0, 0.3);
        assertEquals(InteractionResult.FAIL, game.use(TestGame.PUTTER));
        assertEquals("Wait for your ball to stop!", TestGame.last(game.player.overlayMessages));
        assertFalse(game.player.isUsingItem());
    }

    @Test
    void holingOutReportsTheScoreAndMovesOnToTheNextHole() {
        game.use(TestGame.BALL);
        GolfBallEntity ball = game.balls().get(0);
        BlockPos cup = game.hole(1).holePos();
        double dx = cup.getX() + 0.5 - ball.getX(), dz = cup.getZ() + 0.5 - ball.getZ();
        // Turns the player toward the cup by inverting the look vector: with dx = 0 and dz > 0 the
        // yaw is 0, and with dx < 0 and dz = 0 it is 90.
        game.player.setYRot((float) Math.toDegrees(Math.atan2(-dx, dz)));

        // An 11-tick hold gives about 0.15 + 1.35 × 11 / 30 = 0.645 blocks a tick on the rising
        // side of the wave, and then 200 ticks let the ball roll in.
        game.swing(11);
        game.tick(200);
        assertTrue(ball.isRemoved());
        assertEquals(List.of("Hole 1 complete! 1 strokes — Hole-in-One!", "Round total: 1 (-1)"),
            game.player.chatMessages.stream().map(Component::getString).toList());
        assertSame(ChatFormatting.GOLD, game.player.chatMessages.get(0).getStyle().getColor());
        assertEquals("Head to Hole 2 and drop your ball at the tee!", TestGame.last(game.player.overlayMessages));
        assertEquals(2, state.getCurrentHole());
        assertEquals(2, LanriVioHudRenderer.cachedCurrentHole);
        assertTrue(game.level.sentParticles.contains(ParticleTypes.TOTEM_OF_UNDYING));
        assertTrue(game.level.playedSounds.contains(SoundEvents.EXPERIENCE_ORB_PICKUP));
    }

    @Test
    void hudShowsScoreBarPowerBarAndMinimapWhileCharging() {
        game.use(TestGame.BALL);
        game.use(TestGame.PUTTER);
        // 15 ticks is half of the 30 needed for full charge, hence the 50% text.
        game.tick(15);

        GuiGraphicsExtractor frame = Minecraft.getInstance().renderFrame();
        assertTrue(frame.texts.containsAll(List.of("Hole 1", "Par 2", "Strokes: 0", "50%")), frame.texts.toString());
        assertEquals(2, Collections.frequency(frame.texts, "Hole 1"));
        Set<Integer> minimap = new HashSet<>();
        // Collects every pixel colour in the 85 by 85 square from (548, 8) to (632, 92).
        for (int x = 548; x <= 632; x++) {
            for (int y = 8; y <= 92; y++) minimap.add(frame.getPixel(x, y));
        }
        // green or tee, bumper, cup and ball colours
        for (int colour : new int[]{0xFF1D6B1D, 0xFF996633, 0xFFFFDD33, 0xFFFF5555}) {
            assertTrue(minimap.contains(colour), Integer.toHexString(colour));
        }
    }
}
