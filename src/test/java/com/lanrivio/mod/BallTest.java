/*
 * Tests GolfBallEntity movement one tick at a time. Each test places balls with game.ball
 * (position, then x and z speed), changes blocks or saved data, advances game.tick, and compares
 * position and velocity to 1e-9. The asserted numbers fix the order within a tick: the ball moves
 * by its current velocity, and then that velocity is scaled by the friction of the surface under
 * it.
 */
package com.lanrivio.mod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lanrivio.mod.block.entity.PortalBlockEntity;
import com.lanrivio.mod.entity.GolfBallEntity;
import com.lanrivio.mod.registry.ModBlocks;
import com.lanrivio.mod.registry.ModItems;

import java.util.Collections;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.storage.ValueInput;

import org.junit.jupiter.api.Test;

/** Balls on a flat green whose surface is at y 64, so a ball on it rests at y 65. */
class BallTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own TestGame and its own
     * green.
     */
    private final TestGame game = new TestGame();

    {
        game.fill(ModBlocks.GREEN_LIGHT, -5, -5, 20, 5, 64);
    }

    /**
     * Places both portal blocks and returns the entrance's block entity unlinked; each caller
     * links it with setPartner.
     */
    private PortalBlockEntity portalPair(BlockPos entrance, BlockPos exit) {
        game.level.setBlockAndUpdate(entrance, ModBlocks.GOLF_PORTAL.defaultBlockState());
        game.level.setBlockAndUpdate(exit, ModBlocks.GOLF_PORTAL.defaultBlockState());
        return (PortalBlockEntity) game.level.getBlockEntity(entrance);
    }

    @Test
    void ballRollsOnTheGreenAndComesToRest() {
        GolfBallEntity ball = game.ball(0.5, 65, 0.5, 0.3, 0);
        game.tick(1);
        assertEquals(0.8, ball.getX(), 1e-9);
        assertEquals(0.3 * 0.965, ball.getDeltaMovement().x, 1e-9);
        // 0.3 × 0.965^180 is about 0.0005, a speed at which the crawling ball in the next test
        // already stops, so 400 ticks leave ample margin.
        game.tick(400);
        assertTrue(ball.isStationary());
        assertEquals(65, ball.getY(), 1e-9);
        assertFalse(ball.isRemoved());
        assertFalse(ball.hurtServer(game.level, new DamageSource(), 5));
        assertSame(ModItems.GOLF_BALL, ball.getPickResult().getItem());
    }

    @Test
    void frictionDependsOnTheSurfaceAndACrawlingBallStops() {
        game.level.setBlockAndUpdate(new BlockPos(0, 64, 2), Blocks.PACKED_ICE.defaultBlockState());
        game.level.setBlockAndUpdate(new BlockPos(0, 64, 4), Blocks.SMOOTH_STONE.defaultBlockState());
        GolfBallEntity green = game.ball(0.5, 65, 0.5, 0.5, 0);
        GolfBallEntity ice = game.ball(0.5, 65, 2.5, 0.5, 0);
        GolfBallEntity stone = game.ball(0.5, 65, 4.5, 0.5, 0);
        GolfBallEntity air = game.ball(10.5, 75, -4.5, 0.5, 0);
        GolfBallEntity crawling = game.ball(0.5, 65, -2.5, 0.0005, 0);
        game.tick(1);
        assertEquals(0.5 * 0.965, green.getDeltaMovement().x, 1e-9);
        assertEquals(0.5 * 0.995, ice.getDeltaMovement().x, 1e-9);
        assertEquals(0.5 * 0.85, stone.getDeltaMovement().x, 1e-9);
        assertEquals(0.5 * 0.99, air.getDeltaMovement().x, 1e-9);
        // The air ball gains -0.04 of speed before it moves and takes the 0.99 drag after, so it
        // drops 0.04 and keeps -0.0396.
        assertEquals(-0.04 * 0.99, air.getDeltaMovement().y, 1e-9);
        assertEquals(74.96, air.getY(), 1e-9);
        // Exact zero, not just small: a speed of 0.0005 is cut to nothing in one tick.
        assertEquals(0.0, crawling.getDeltaMovement().x);
    }

    @Test
    void bumpersBounceTheBallBackAndFlagPolesDoNot() {
        game.level.setBlockAndUpdate(new BlockPos(3, 65, 0), ModBlocks.WOOD_BUMPER.defaultBlockState());
        game.level.setBlockAndUpdate(new BlockPos(3, 65, 2), ModBlocks.WOOD_BUMPER.defaultBlockState());
        game.level.setBlockAndUpdate(new BlockPos(3, 65, -3), ModBlocks.FLAG_POLE.defaultBlockState());
        GolfBallEntity hit = game.ball(2.5, 65, 0.5, 0.4, 0);
        // The 0.3-wide ball centred at 2.84 reaches to 2.99, so its 0.04 step crosses into the
        // bumper at x 3.
        GolfBallEntity tap = game.ball(2.84, 65, 2.5, 0.04, 0);
        GolfBallEntity throughFlag = game.ball(2.5, 65, -2.5, 0.4, 0);
        game.tick(1);
        // The bounce reverses the speed and scales it by 0.7 (0.4 becomes -0.28) before the move,
        // so the ball ends 0.28 short of where it started.
        assertEquals(2.5 - 0.28, hit.getX(), 1e-9);
        assertEquals(-0.28 * 0.965, hit.getDeltaMovement().x, 1e-9);
        assertEquals(-0.028 * 0.965, tap.getDeltaMovement().x, 1e-9);
        // The flag pole lets the ball through: 2.5 + 0.4.
        assertEquals(2.9, throughFlag.getX(), 1e-9);
        // Only the fast hit is heard.
        assertEquals(1, Collections.frequency(game.level.playedSounds, SoundEvents.WOOD_HIT));
    }

    @Test
    void ballAgesOutAfter12000Ticks() {
        GolfBallEntity ball = game.ball(0.5, 65, 0.5, 0, 0);
        CompoundTag saved = new CompoundTag();
        saved.put("BallAge", 11999);
        // Loading an age of 11999 places the cutoff exactly: the ball survives the first tick and
        // is gone after the second.
        ball.load(new ValueInput(saved));
        game.tick(1);
        assertFalse(ball.isRemoved());
        game.tick(1);
        assertTrue(ball.isRemoved());
    }

    @Test
    void portalMovesTheBallOntoItsPartnerThenCoolsDown() {
        BlockPos exit = new BlockPos(15, 64, 0);
        // Entrance at (5, 65, 0) and exit at (15, 64, 0), leaving south at double speed; the last
        // argument is 0 in every call in this file.
        portalPair(new BlockPos(5, 65, 0), exit).setPartner(exit, Direction.SOUTH, 2.0f, 0);
        GolfBallEntity ball = game.ball(5.2, 65, 0.5, 0.1, 0);
        game.tick(1);
        // The ball lands centred over the exit block, one block up: (15.5, 65, 0.5).
        assertEquals(15.5, ball.getX(), 1e-9);
        assertEquals(65, ball.getY(), 1e-9);
        assertEquals(0.5, ball.getZ(), 1e-9);
        // Leaves along the exit direction at the entry speed times the multiplier.
        assertEquals(0.0, ball.getDeltaMovement().x);
        assertEquals(0.1 * 2.0 * 0.965, ball.getDeltaMovement().z, 1e-9);
        // The one jump plays the teleport sound twice.
        assertEquals(2, Collections.frequency(game.level.playedSounds, SoundEvents.ENDERMAN_TELEPORT));
        assertTrue(game.level.sentParticles.containsAll(List.of(ParticleTypes.PORTAL, ParticleTypes.REVERSE_PORTAL)));

        // Putting the ball back inside the entrance at once tests the cooldown.
        ball.setPos(5.5, 65, 0.5);
        game.tick(1);
        assertTrue(ball.getX() < 6, "no second teleport during the cooldown");
    }

    @Test
    void upExitLaunchesTheBallWithItsSpeedOrADefault() {
        BlockPos exit = new BlockPos(15, 64, 0);
        PortalBlockEntity portal = portalPair(new BlockPos(5, 65, 0), exit);
        portal.setPartner(exit, Direction.UP, 0.6f, 0);
        GolfBallEntity launched = game.ball(5.2, 65, 0.5, 0.1, 0);
        game.tick(1);
        assertEquals(0.0, launched.getDeltaMovement().x);
        // The 1e-6 tolerance absorbs 0.6f widened to double (0.6000000238...).
        assertEquals(0.6, launched.getDeltaMovement().y, 1e-6);

        portal.setPartner(exit, Direction.UP, 0.0f, 0);
        GolfBallEntity fallback = game.ball(5.2, 65, 0.5, 0.1, 0);
        game.tick(1);
        // A multiplier of 0 falls back to an upward speed of 0.8.
        assertEquals(0.8, fallback.getDeltaMovement().y, 1e-9);
    }
}
