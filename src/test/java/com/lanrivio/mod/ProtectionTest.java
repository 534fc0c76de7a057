/*
 * Fires the Fabric block events the mod listens to and checks its answers. Every course block
 * refuses to break unless the player sneaks, while a vanilla block breaks as usual. Left-clicking
 * a block is claimed with SUCCESS when the putter or ball is held, but passed on for the scorecard
 * or an empty slot.
 */
package com.lanrivio.mod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lanrivio.mod.registry.ModBlocks;
import com.lanrivio.mod.registry.ModItems;

import net.fabricmc.fabric.api.event.player.AttackBlockCallback;
import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

import org.junit.jupiter.api.Test;

class ProtectionTest {
    private static final BlockPos POS = new BlockPos(0, 64, 0);
    private final TestGame game = new TestGame();

    /**
     * True lets the break go ahead; the block entity argument is passed as null.
     */
    private boolean mayBreak(Block block) {
        return PlayerBlockBreakEvents.BEFORE.invoker()
            .beforeBlockBreak(game.level, game.player, POS, block.defaultBlockState(), null);
    }

    @Test
    void courseBlocksBreakOnlyWhileSneaking() {
        Block[] course = {ModBlocks.GREEN_LIGHT, ModBlocks.GREEN_DARK, ModBlocks.WOOD_BUMPER, ModBlocks.GOLF_HOLE,
            ModBlocks.TEE_MARKER, ModBlocks.FLAG_POLE, ModBlocks.GOLF_PORTAL};
        for (Block block : course) assertFalse(mayBreak(block));
        assertTrue(mayBreak(Blocks.STONE_BRICKS));

        game.player.setShiftKeyDown(true);
        for (Block block : course) assertTrue(mayBreak(block));
    }

    @Test
    void attackingWithThePutterOrTheBallDoesNotMine() {
        game.player.getInventory().add(0, new ItemStack(ModItems.GOLF_PUTTER));
        game.player.getInventory().add(1, new ItemStack(ModItems.GOLF_BALL));
        game.player.getInventory().add(2, new ItemStack(ModItems.SCORECARD));
        // Slot 3 stays empty. In Fabric, a non-PASS answer from AttackBlockCallback cancels the
        // vanilla attack, so SUCCESS keeps the putter and ball from mining.
        InteractionResult[] expected = {InteractionResult.SUCCESS, InteractionResult.SUCCESS,
            InteractionResult.PASS, InteractionResult.PASS};
        for (int slot = 0; slot < expected.length; slot++) {
            game.player.getInventory().setSelectedSlot(slot);
            assertEquals(expected[slot], AttackBlockCallback.EVENT.invoker()
                .interact(game.player, game.level, InteractionHand.MAIN_HAND, POS, Direction.UP), "slot " + slot);
        }
    }
}
