/*
 * Puts a still or rolling ball over a single cup and reads the chat that follows. The score line
 * gives the strokes against the hole's par and takes a colour from that result, and a round total
 * against par comes after it. Hole 18 ends the round with a final score and a fireworks sound.
 */
package com.lanrivio.mod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lanrivio.mod.entity.GolfBallEntity;
import com.lanrivio.mod.game.LanriVioGameManager;
import com.lanrivio.mod.registry.ModBlocks;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;

import org.junit.jupiter.api.Test;

/** A cup at (10, 64, 10) in a flat green. */
class HoleOutTest {
    private final TestGame game = new TestGame();
    private final List<Component> chat = game.player.chatMessages;

    {
        // Lays a 21 by 21 layer of green at y 64 from (0, 0) to (20, 20), and the cup then
        // replaces its centre block.
        game.fill(ModBlocks.GREEN_LIGHT, 0, 0, 20, 20, 64);
        game.level.setBlockAndUpdate(new BlockPos(10, 64, 10), ModBlocks.GOLF_HOLE.defaultBlockState());
    }

    /** A new round on the given hole with the given strokes, then a still ball dropped over the cup. */
    private void holeOut(int hole, int strokes) {
        // Resetting first keeps strokes from an earlier loop pass out of this hole's score.
        LanriVioGameManager.resetPlayer(game.player.getUUID());
        game.state().setCurrentHole(hole);
        for (int i = 0; i < strokes; i++) LanriVioGameManager.recordStroke(game.player.getUUID());
        // The ball sits at the centre of the block above the cup with no motion, so one tick drops
        // it in.
        game.ball(10.5, 65, 10.5, 0, 0);
        game.tick(1);
    }

    @Test
    void scoreNamesRunFromAceToTripleBogey() {
        String[] names = {"Hole-in-One!", "Albatross!", "Eagle!", "Birdie!", "Par", "Bogey", "Double Bogey", "Triple Bogey+"};
        ChatFormatting[] colours = {ChatFormatting.GOLD, ChatFormatting.GREEN, ChatFormatting.GREEN, ChatFormatting.GREEN,
            ChatFormatting.GREEN, ChatFormatting.RED, ChatFormatting.RED, ChatFormatting.RED};
        // Against par 5, 1 to 8 strokes run from 4 under to 3 over; for example, 4 strokes is one
        // under, a Birdie.
        for (int strokes = 1; strokes <= 8; strokes++) {
            holeOut(9, strokes); // par 5
            Component line = chat.get(chat.size() - 2);
            assertEquals("Hole 9 complete! " + strokes + " strokes — " + names[strokes - 1], line.getString());
            assertSame(colours[strokes - 1], line.getStyle().getColor());
        }
    }

    @Test
    void roundTotalAgainstParAndTheLastHole() {
        // Each pass resets, so the round total is just this hole's strokes against par 2: 1 stroke
        // gives -1, 2 gives Even and 3 gives +1.
        String[] totals = {"Round total: 1 (-1)", "Round total: 2 (Even)", "Round total: 3 (+1)"};
        for (int strokes = 1; strokes <= 3; strokes++) {
            holeOut(1, strokes); // par 2
            assertEquals(totals[strokes - 1], TestGame.last(chat));
        }

        holeOut(18, 5);
        assertEquals("Round complete! Final score: 5 (Even)", TestGame.last(chat));
        assertEquals(18, game.state().getCurrentHole());
        assertTrue(game.level.playedSounds.contains(SoundEvents.FIREWORK_ROCKET_TWINKLE));
    }

    @Test
    void onlyASlowBallDropsIntoTheCup() {
        // Starting from x 10.05 at 0.5 blocks a tick, the ball crosses the cup block without
        // dropping; at 0.3 it falls in.
        GolfBallEntity fast = game.ball(10.05, 65, 10.5, 0.5, 0);
        game.tick(1);
        assertFalse(fast.isRemoved());
        assertTrue(chat.isEmpty());

        GolfBallEntity slow = game.ball(10.05, 65, 10.5, 0.3, 0);
        game.tick(1);
        assertTrue(slow.isRemoved());
        assertFalse(fast.isRemoved());
    }
}
