/*
 * Fires the join event twice for one player. The first join fills hotbar slots 0 to 2 with the
 * putter, ball and scorecard, sends a bold green chat line, builds the course a few blocks east of
 * the player and fills the HUD's static cache. The second join, from far away, must add nothing
 * and move nothing.
 */
package com.lanrivio.mod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lanrivio.mod.client.LanriVioHudRenderer;
import com.lanrivio.mod.registry.ModBlocks;
import com.lanrivio.mod.registry.ModItems;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Style;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.Item;

import org.junit.jupiter.api.Test;

/** Its own class: the course is built only by the first join in the process. */
class JoinTest {

    /**
     * Counts the slots that hold the item, not the number of items in those stacks.
     */
    private static int count(Inventory inventory, Item item) {
        int n = 0;
        for (int i = 0; i < inventory.getContainerSize(); i++) {
            if (inventory.getItem(i).getItem() == item) n++;
        }
        return n;
    }

    @Test
    void firstJoinGivesItemsBuildsCourseOnceAndSyncs() {
        TestGame game = new TestGame();
        game.player.setPos(100.5, 64, -19.5);
        game.join();

        Inventory inventory = game.player.getInventory();
        assertSame(ModItems.GOLF_PUTTER, inventory.getItem(0).getItem());
        assertSame(ModItems.GOLF_BALL, inventory.getItem(1).getItem());
        assertSame(ModItems.SCORECARD, inventory.getItem(2).getItem());
        assertEquals("Mini Golf Course built at spawn! Walk to Hole 1 and drop your ball to start!",
            TestGame.last(game.player.chatMessages));
        Style style = game.player.chatMessages.get(0).getStyle();
        assertSame(ChatFormatting.GREEN, style.getColor());
        assertTrue(style.isBold());
        // Origin 5 blocks along +X: (105, 64, -20); hole 1's tee starts 3 + 3 further in X and 3 in Z.
        assertEquals(new BlockPos(111, 64, -17), game.hole(1).teeMin());
        assertSame(ModBlocks.TEE_MARKER, game.level.getBlockState(new BlockPos(111, 64, -17)).getBlock());
        // The HUD reads the client player, which TestGame makes this same player, so these static
        // fields show that the join's sync reached it.
        assertTrue(LanriVioHudRenderer.hasGameState);
        assertEquals(1, LanriVioHudRenderer.cachedCurrentHole);

        // A second join from another spot must still leave one of each item, the one chat line,
        // and hole 1's tee where the first join put it.
        game.player.setPos(500.5, 64, 500.5);
        game.join();
        for (Item item : new Item[]{ModItems.GOLF_PUTTER, ModItems.GOLF_BALL, ModItems.SCORECARD}) {
            assertEquals(1, count(inventory, item));
        }
        assertEquals(1, game.player.chatMessages.size());
        assertEquals(new BlockPos(111, 64, -17), game.hole(1).teeMin());
    }
}
