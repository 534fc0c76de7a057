/*
 * Keeps the mini golf game state on the server in static fields shared by every caller: a list of
 * registered holes and a map of per-player progress keyed by UUID. Holes are added with addHole,
 * and lookups by hole number or tee position search that list in insertion order, so they return
 * null until the holes are registered. A player's state is created on first lookup and then
 * updated by stroke recording and hole changes. syncToClient combines that state with the current
 * hole's footprint grid and cup position into one payload sent to the player.
 */
package com.lanrivio.mod.game;

import com.lanrivio.mod.entity.GolfBallEntity;
import com.lanrivio.mod.network.GameStateUpdatePayload;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;

/**
 * Server-side game state manager for mini golf.
 * Tracks player progress (hole, strokes, ball entity) across the course.
 */
public class LanriVioGameManager {

    /**
     * No method here removes entries, so each player's state, including their ball colour, stays
     * until the server stops.
     */
    private static final Map<UUID, PlayerGameState> playerStates = new HashMap<>();
    private static final List<HoleDefinition> holes = new ArrayList<>();
    /**
     * This counter goes up once for each newly created player state and is wrapped only when a
     * colour is assigned. With N ball colours, the (N+1)th player gets colour 0 again.
     */
    private static int nextColorIndex = 0;

    public static final int TOTAL_HOLES = 18;
    public static final int MAX_STROKES_PER_HOLE = 7;

    // Default par values for the 18 holes
    private static final int[] DEFAULT_PARS = {2,3,3,3,3,4,3,4,5,3,2,3,3,4,3,2,4,5};

    public static void clearHoles() {
        holes.clear();
    }

    public static void addHole(HoleDefinition hole) {
        holes.add(hole);
    }

    public static List<HoleDefinition> getHoles() {
        return Collections.unmodifiableList(holes);
    }

    public static int getParForHole(int holeNumber) {
        // Hole numbers outside 1..18, such as 0 or 19, fall back to par 3 instead of throwing.
        if (holeNumber < 1 || holeNumber > DEFAULT_PARS.length) return 3;
        return DEFAULT_PARS[holeNumber - 1];
    }

    public static HoleDefinition getHoleDefinition(int holeNumber) {
        // If two holes share a number, the one added first is returned. It returns null when no
        // hole with that number has been added.
        for (HoleDefinition hole : holes) {
            if (hole.holeNumber() == holeNumber) return hole;
        }
        return null;
    }

    /**
     * Finds which hole's tee area contains the given position.
     */
    public static HoleDefinition findHoleForTeePosition(BlockPos pos) {
        // The first hole in insertion order wins when tee areas overlap. Each tee check also
        // allows one block above and below the tee box.
        for (HoleDefinition hole : holes) {
            if (hole.isInTeeArea(pos)) return hole;
        }
        return null;
    }

    /**
     * Gets or creates the game state for a player.
     */
    public static PlayerGameState getPlayerState(UUID playerUuid) {
        // computeIfAbsent runs the lambda only when it creates a new state, so repeated lookups
        // don't change the colour counter.
        return playerStates.computeIfAbsent(playerUuid, uuid -> {
            PlayerGameState state = new PlayerGameState();
            state.ballColor = nextColorIndex % GolfBallEntity.BALL_COLORS.length;
            nextColorIndex++;
            return state;
        });
    }

    /**
     * Resets a player's game state when they start a new round.
     */
    public static void resetPlayer(UUID playerUuid) {
        getPlayerState(playerUuid).reset();
    }

    /**
     * Records a stroke for the player on their current hole.
     */
    public static void recordStroke(UUID playerUuid) {
        PlayerGameState state = getPlayerState(playerUuid);
        int hole = state.getCurrentHole();
        // Strokes are not recorded when the current hole is outside 1..18.
        if (hole >= 1 && hole <= TOTAL_HOLES) {
            state.strokeCounts[hole - 1]++;
        }
    }

    /**
     * Syncs the game state to the client via networking.
     */
    public static void syncToClient(Player player) {
        if (player instanceof ServerPlayer serverPlayer) {
            PlayerGameState state = getPlayerState(player.getUUID());

            // Get footprint data for current hole
            HoleDefinition holeDef = getHoleDefinition(state.getCurrentHole());
            // If the current hole isn't registered, the client receives an empty grid and a cup at
            // 0,0,0.
            int originX = 0, originZ = 0, gridW = 0, gridH = 0;
            int cupX = 0, cupY = 0, cupZ = 0;
            boolean[] grid = new boolean[0];
            if (holeDef != null) {
                originX = holeDef.gridOriginX();
                originZ = holeDef.gridOriginZ();
                gridW   = holeDef.gridW();
                gridH   = holeDef.gridH();
                grid    = holeDef.grid();
                cupX    = holeDef.holePos().getX();
                cupY    = holeDef.holePos().getY();
                cupZ    = holeDef.holePos().getZ();
            }

            // The stroke and par arrays are cloned, so later changes to the player's state don't
            // change a payload that has already been built.
            ServerPlayNetworking.send(serverPlayer, new GameStateUpdatePayload(
                state.getCurrentHole(),
                state.strokeCounts.clone(),
                DEFAULT_PARS.clone(),
                state.ballColor,
                originX, originZ, gridW, gridH, grid,
                cupX, cupY, cupZ
            ));
        }
    }

    /**
     * Per-player game state.
     */
    public static class PlayerGameState {
        private int currentHole = 1;
        /**
         * Index hole - 1 holds the strokes for that hole.
         */
        private int[] strokeCounts = new int[TOTAL_HOLES];
        private int ballColor = 0;
        private UUID ballEntityUuid;

        public int getCurrentHole() { return currentHole; }
        public void setCurrentHole(int hole) { this.currentHole = hole; }

        public int getStrokesForHole(int hole) {
            if (hole < 1 || hole > TOTAL_HOLES) return 0;
            return strokeCounts[hole - 1];
        }

        /** Reset strokes for a specific hole */
        public void resetHoleStrokes(int hole) {
            if (hole >= 1 && hole <= TOTAL_HOLES) {
                strokeCounts[hole - 1] = 0;
            }
        }

        public int[] getStrokeCounts() { return strokeCounts; }

        public int getTotalStrokes() {
            int total = 0;
            for (int s : strokeCounts) total += s;
            return total;
        }

        public int getBallColor() { return ballColor; }
        public UUID getBallEntityUuid() { return ballEntityUuid; }
        public void setBallEntityUuid(UUID uuid) { this.ballEntityUuid = uuid; }

        /**
         * Hole 18 is the last one: calling this on hole 18 leaves the player there.
         */
        public void advanceHole() {
            if (currentHole < TOTAL_HOLES) {
                currentHole++;
            }
        }

        public void reset() {
            currentHole = 1;
            // reset replaces the array instead of zeroing it. Arrays taken earlier from
            // getStrokeCounts keep their old counts.
            strokeCounts = new int[TOTAL_HOLES];
            ballEntityUuid = null;
            // Keep ball color
        }
    }
}
