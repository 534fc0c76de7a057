package com.lanrivio.mod.game;

import net.minecraft.core.BlockPos;

/**
 * Defines a single hole on the mini golf course.
 * Stores the tee area bounds (where the player drops their ball),
 * the hole location, and an optional footprint grid that is sent to the client.
 */
public record HoleDefinition(
    int holeNumber,
    int par,
    BlockPos teeMin,
    BlockPos teeMax,
    BlockPos holePos,
    // Footprint grid origin and size
    int gridOriginX, int gridOriginZ,
    int gridW, int gridH,
    boolean[] grid
) {
    /** Convenience constructor for holes without a footprint grid */
    public HoleDefinition(int holeNumber, int par, BlockPos teeMin, BlockPos teeMax, BlockPos holePos) {
        // Zero origin, zero size and an empty array stand for a hole with no footprint grid.
        this(holeNumber, par, teeMin, teeMax, holePos, 0, 0, 0, 0, new boolean[0]);
    }

    /**
     * Check if a position is in the tee area for this hole.
     */
    public boolean isInTeeArea(BlockPos pos) {
        // X and Z bounds are inclusive; Y is widened by one block each way, so a position one
        // below teeMin or one above teeMax still counts.
        return pos.getX() >= teeMin.getX() && pos.getX() <= teeMax.getX()
            && pos.getY() >= teeMin.getY() - 1 && pos.getY() <= teeMax.getY() + 1
            && pos.getZ() >= teeMin.getZ() && pos.getZ() <= teeMax.getZ();
    }
}
