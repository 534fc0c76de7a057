/*
 * Builds the course into a TestGame level with CourseBuilder and checks it through
 * LanriVioGameManager's hole list. The checks cover tee, cup and sign blocks for all 18 holes, the
 * portal links and where a ball rolled into each portal stops, and the clearing of an earlier
 * course on rebuild. They also check that the course placer item builds only on the server.
 * PORTALS gives the portal layout relative to each hole's grid corner, which is the tee's min
 * corner moved back by the tee's x.
 */
package com.lanrivio.mod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lanrivio.mod.block.entity.PortalBlockEntity;
import com.lanrivio.mod.entity.GolfBallEntity;
import com.lanrivio.mod.game.HoleDefinition;
import com.lanrivio.mod.game.LanriVioGameManager;
import com.lanrivio.mod.registry.ModBlocks;
import com.lanrivio.mod.registry.ModItems;
import com.lanrivio.mod.structure.CourseBuilder;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.SignBlockEntity;

import org.junit.jupiter.api.Test;

/**
 * Worked row: for hole 5 the corner is its tee min shifted 1 block toward -x, the entrance sits at
 * corner + (6, 1, 12) and the exit at corner + (12, 0, 12).
 */
class CourseTest {
    // hole, tee x in its grid, entrance and exit relative to the grid corner at the tee's height
    private static final int[][] PORTALS = {
        {5, 1, 6, 1, 12, 12, 0, 12}, {9, 5, 9, 1, 19, 9, 0, 23}, {11, 4, 7, 1, 20, 7, 4, 22},
        {14, 7, 9, 1, 20, 9, 0, 23}, {18, 1, 15, 1, 40, 10, 3, 42}};

    private final TestGame game = new TestGame();

    private Block block(BlockPos pos) {
        return game.level.getBlockState(pos).getBlock();
    }

    /**
     * The sign stands over the tee's middle column (rounding down), one block up and one block
     * toward -z from the tee; a 3-wide tee puts it at x + 1.
     */
    private String signLine(HoleDefinition hole, int line) {
        BlockPos tee = hole.teeMin();
        int teeWidth = hole.teeMax().getX() - tee.getX() + 1;
        BlockPos sign = new BlockPos(tee.getX() + teeWidth / 2, tee.getY() + 1, tee.getZ() - 1);
        return ((SignBlockEntity) game.level.getBlockEntity(sign)).getFrontText().getMessage(line, false).getString();
    }

    @Test
    void buildsEighteenHolesWithSignsAndLinkedPortals() {
        CourseBuilder.buildCourse(game.level, new BlockPos(0, 64, 0));

        List<HoleDefinition> holes = LanriVioGameManager.getHoles();
        assertEquals(18, holes.size());
        for (int n = 1; n <= 18; n++) {
            HoleDefinition hole = holes.get(n - 1);
            assertEquals(n, hole.holeNumber());
            assertEquals(LanriVioGameManager.getParForHole(n), hole.par());
            assertSame(ModBlocks.TEE_MARKER, block(hole.teeMin()), "tee of hole " + n);
            assertSame(ModBlocks.TEE_MARKER, block(hole.teeMax()), "tee of hole " + n);
            assertSame(ModBlocks.GOLF_HOLE, block(hole.holePos()), "cup of hole " + n);
            // The grid holds one entry for every cell of the gridW by gridH area.
            assertEquals(hole.gridW() * hole.gridH(), hole.grid().length);
            assertEquals("Hole " + n, signLine(hole, 0));
            assertEquals("Par " + hole.par(), signLine(hole, 2));
        }
        assertEquals("Garden Party", signLine(holes.get(0), 1));

        for (int[] p : PORTALS) {
            BlockPos corner = holes.get(p[0] - 1).teeMin().offset(-p[1], 0, 0);
            BlockPos exit = corner.offset(p[5], p[6], p[7]);
            PortalBlockEntity entrance = (PortalBlockEntity) game.level.getBlockEntity(corner.offset(p[2], p[3], p[4]));
            assertEquals(exit, entrance.getPartnerPos(), "portal of hole " + p[0]);
            // Hole 5's portal exits east and the others exit south.
            assertEquals(p[0] == 5 ? Direction.EAST : Direction.SOUTH, entrance.getExitDirection());
            assertSame(ModBlocks.GOLF_PORTAL, block(exit));
        }
    }

    @Test
    void ballRolledIntoEachPortalComesToRestPastTheExit() {
        CourseBuilder.buildCourse(game.level, new BlockPos(0, 64, 0));
        for (int[] p : PORTALS) {
            BlockPos corner = game.hole(p[0]).teeMin().offset(-p[1], 0, 0);
            BlockPos entrance = corner.offset(p[2], p[3], p[4]), exit = corner.offset(p[5], p[6], p[7]);
            boolean east = p[0] == 5;
            // The ball starts half a block before the entrance along the exit axis, at the
            // entrance's height, and rolls toward it at 0.1: along +x for hole 5, along +z
            // otherwise.
            GolfBallEntity ball = game.ball(entrance.getX() + (east ? -0.5 : 0.5), entrance.getY(),
                entrance.getZ() + (east ? 0.5 : -0.5), east ? 0.1 : 0, east ? 0 : 0.1);
            game.tick(300);
            assertEquals(0, ball.getDeltaMovement().x, "ball of hole " + p[0] + " at rest");
            assertEquals(0, ball.getDeltaMovement().z, "ball of hole " + p[0] + " at rest");
            // Past the exit means more than one block beyond the exit block on that axis, at rest
            // and inside air.
            assertTrue(east ? ball.getX() > exit.getX() + 1 : ball.getZ() > exit.getZ() + 1,
                "hole " + p[0] + ": ball at " + ball.getX() + ", " + ball.getZ() + ", exit " + exit);
            assertSame(Blocks.AIR, block(ball.blockPosition()), "hole " + p[0]);
            // Each ball is removed so that it cannot collide with the next row's ball.
            ball.discard();
        }
    }

    @Test
    void rebuildClearsThePreviousCourse() {
        CourseBuilder.buildCourse(game.level, new BlockPos(0, 64, 0));
        BlockPos firstTee = game.hole(1).teeMin();

        CourseBuilder.buildCourse(game.level, new BlockPos(0, 64, 2000));
        // The second build puts grass back on the old tee and air above it, and replaces the hole
        // list rather than adding to it.
        assertSame(Blocks.GRASS_BLOCK, block(firstTee));
        assertSame(Blocks.AIR, block(firstTee.above()));
        assertEquals(18, LanriVioGameManager.getHoles().size());
        // Hole 1's tee min is the origin plus (6, 0, 3).
        assertEquals(new BlockPos(6, 64, 2003), game.hole(1).teeMin());
    }

    @Test
    void coursePlacerBuildsAboveTheClickedBlockOnTheServerOnly() {
        ItemStack placer = new ItemStack(ModItems.COURSE_PLACER);
        assertEquals(InteractionResult.SUCCESS,
            placer.useOn(new UseOnContext(game.level, game.player, placer, new BlockPos(10, 70, 10))));
        assertEquals(List.of("Building mini golf course...", "Mini Golf Course built!",
                "Walk to the tee area (light green blocks) and right-click with your Golf Ball to start!"),
            game.player.chatMessages.stream().map(Component::getString).toList());
        // The placer is used up.
        assertEquals(true, placer.isEmpty());
        // Clicking (10, 70, 10) builds from the block above it, (10, 71, 10), so the tee min is
        // (16, 71, 13).
        assertEquals(new BlockPos(16, 71, 13), game.hole(1).teeMin());
        assertSame(ModBlocks.TEE_MARKER, block(new BlockPos(16, 71, 13)));

        Level client = Minecraft.getInstance().level;
        ItemStack clientPlacer = new ItemStack(ModItems.COURSE_PLACER);
        assertEquals(InteractionResult.SUCCESS,
            clientPlacer.useOn(new UseOnContext(client, game.player, clientPlacer, new BlockPos(10, 80, 10))));
        // On the client level the call still reports SUCCESS but keeps the item, builds nothing,
        // leaves hole 1 as it was and sends no message.
        assertFalse(clientPlacer.isEmpty());
        assertSame(Blocks.AIR, client.getBlockState(new BlockPos(16, 81, 13)).getBlock());
        assertEquals(new BlockPos(16, 71, 13), game.hole(1).teeMin());
        assertEquals(3, game.player.chatMessages.size());
    }
}
