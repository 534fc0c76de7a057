/*
 * Exercises the per-player round state that LanriVioGameManager keeps by UUID. The first lookup
 * makes a state and later lookups return that same object. Strokes recorded through the manager
 * land on the state's current hole, and a reset starts the round again. Fresh random UUIDs keep
 * each test clear of players made elsewhere.
 */
package com.lanrivio.mod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.lanrivio.mod.entity.GolfBallEntity;
import com.lanrivio.mod.game.LanriVioGameManager;
import com.lanrivio.mod.game.LanriVioGameManager.PlayerGameState;

import java.util.UUID;

import org.junit.jupiter.api.Test;

class GameManagerTest {

    @Test
    void roundStateFromFirstUseToANewRound() {
        UUID first = UUID.randomUUID();
        PlayerGameState state = LanriVioGameManager.getPlayerState(first);
        assertSame(state, LanriVioGameManager.getPlayerState(first));
        assertEquals(1, state.getCurrentHole());
        // Each new player takes the next ball colour and wraps past the end of BALL_COLORS, so a
        // player on the last index is followed by one on 0.
        int colour = state.getBallColor();
        assertEquals((colour + 1) % GolfBallEntity.BALL_COLORS.length,
            LanriVioGameManager.getPlayerState(UUID.randomUUID()).getBallColor());

        state.setCurrentHole(3);
        LanriVioGameManager.recordStroke(first);
        LanriVioGameManager.recordStroke(first);
        assertEquals(2, state.getStrokesForHole(3));
        assertEquals(2, state.getTotalStrokes());

        // Hole 18 is the last, so advancing from it stays at 18.
        state.setCurrentHole(18);
        state.advanceHole();
        assertEquals(18, state.getCurrentHole());

        // A ball is set first so that the reset has one to clear.
        state.setBallEntityUuid(UUID.randomUUID());
        LanriVioGameManager.resetPlayer(first);
        assertEquals(1, state.getCurrentHole());
        assertEquals(0, state.getTotalStrokes());
        assertNull(state.getBallEntityUuid());
        assertEquals(colour, state.getBallColor());
    }

    @Test
    void holesOutsideTheCourseCountNoStrokesAndFallBackToPar3() {
        UUID player = UUID.randomUUID();
        LanriVioGameManager.getPlayerState(player).setCurrentHole(0);
        LanriVioGameManager.recordStroke(player);
        assertEquals(0, LanriVioGameManager.getPlayerState(player).getTotalStrokes());
        assertEquals(3, LanriVioGameManager.getParForHole(0));
        assertEquals(3, LanriVioGameManager.getParForHole(19));
    }
}
