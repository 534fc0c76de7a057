/*
 * Sets up the mini golf mod on startup. It registers the mod's blocks, block entities, items,
 * entities, item groups and server networking, and only then hooks the gameplay events.
 * Left-clicking a block while holding a putter or golf ball is swallowed so the click never starts
 * breaking the block. Course blocks can only be broken while sneaking. Each joining player gets
 * any missing putter, ball or scorecard, builds the course if none exists yet, and receives their
 * game state.
 */
package com.lanrivio.mod;

import com.lanrivio.mod.game.LanriVioGameManager;
import com.lanrivio.mod.item.GolfBallItem;
import com.lanrivio.mod.item.GolfPutterItem;
import com.lanrivio.mod.network.ModNetworking;
import com.lanrivio.mod.registry.ModBlockEntities;
import com.lanrivio.mod.registry.ModBlocks;
import com.lanrivio.mod.registry.ModEntities;
import com.lanrivio.mod.registry.ModItemGroups;
import com.lanrivio.mod.registry.ModItems;
import com.lanrivio.mod.structure.CourseBuilder;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.player.AttackBlockCallback;
import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.ItemStack;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LanriVioMod implements ModInitializer {
    public static final String MOD_ID = "lanrivio";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        ModBlocks.register();
        ModBlockEntities.register();
        ModItems.register();
        ModEntities.register();
        ModItemGroups.register();
        ModNetworking.registerServer();

        registerPutterBlockCancel();
        registerBallBlockCancel();
        registerBlockBreakProtection();
        registerPlayerJoinEvent();

        LOGGER.info("Mini Golf Mod initialized!");
    }

    /**
     * Any non-PASS result from an AttackBlockCallback listener stops the attack, so SUCCESS here
     * prevents mining while returning PASS leaves every other item untouched.
     */
    private void registerPutterBlockCancel() {
        AttackBlockCallback.EVENT.register((player, world, hand, pos, direction) -> {
            ItemStack heldItem = player.getItemInHand(hand);
            if (heldItem.getItem() instanceof GolfPutterItem) {
                return InteractionResult.SUCCESS; // Cancel block breaking
            }
            return InteractionResult.PASS;
        });
    }

    /**
     * Registered as a separate listener from the putter one; each listener only handles its own
     * item and passes otherwise.
     */
    private void registerBallBlockCancel() {
        AttackBlockCallback.EVENT.register((player, world, hand, pos, direction) -> {
            ItemStack heldItem = player.getItemInHand(hand);
            if (heldItem.getItem() instanceof GolfBallItem) {
                return InteractionResult.SUCCESS; // Don't break blocks with golf ball
            }
            return InteractionResult.PASS;
        });
    }

    private void registerBlockBreakProtection() {
        // Prevent breaking course blocks without shift (basic protection)
        PlayerBlockBreakEvents.BEFORE.register((world, player, pos, state, blockEntity) -> {
            var block = state.getBlock();
            // Only these seven block types are protected; every other block falls through to the
            // default of allowing the break.
            boolean isCourseBlock = block == ModBlocks.GREEN_LIGHT ||
                                     block == ModBlocks.GREEN_DARK ||
                                     block == ModBlocks.WOOD_BUMPER ||
                                     block == ModBlocks.GOLF_HOLE ||
                                     block == ModBlocks.TEE_MARKER ||
                                     block == ModBlocks.FLAG_POLE ||
                                     block == ModBlocks.GOLF_PORTAL;

            // For example, breaking a GOLF_HOLE while standing normally returns false and the
            // block stays, while the same break while sneaking returns true.
            if (isCourseBlock && !player.isShiftKeyDown()) {
                return false; // Prevent break
            }
            return true;
        });
    }

    private void registerPlayerJoinEvent() {
        // When a player joins, give them a putter, ball and scorecard if they don't have one
        // and build the course if it doesn't exist
        ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> {
            ServerPlayer player = handler.getPlayer();

            // Give putter, ball and scorecard if missing
            boolean hasPutter = false;
            boolean hasBall = false;
            boolean hasScorecard = false;
            // Scans every slot in the inventory container, not just the hotbar, so an item kept
            // anywhere counts as already owned and is not handed out twice.
            for (int i = 0; i < player.getInventory().getContainerSize(); i++) {
                ItemStack stack = player.getInventory().getItem(i);
                if (stack.getItem() == ModItems.GOLF_PUTTER) hasPutter = true;
                if (stack.getItem() == ModItems.GOLF_BALL) hasBall = true;
                if (stack.getItem() == ModItems.SCORECARD) hasScorecard = true;
            }
            if (!hasPutter) {
                // The three items each request a fixed slot: putter in 0, ball in 1, scorecard in
                // 2.
                player.getInventory().add(0, new ItemStack(ModItems.GOLF_PUTTER));
            }
            if (!hasBall) {
                player.getInventory().add(1, new ItemStack(ModItems.GOLF_BALL));
            }
            if (!hasScorecard) {
                player.getInventory().add(2, new ItemStack(ModItems.SCORECARD));
            }

            // Build the course if it doesn't exist
            if (!CourseBuilder.hasCourse()) {
                ServerLevel world = player.level();
                BlockPos spawn = player.blockPosition();
                // Build the course 5 blocks along +X from the player's position
                CourseBuilder.buildCourse(world, new BlockPos(spawn.getX() + 5, spawn.getY(), spawn.getZ()));
                player.sendSystemMessage(Component.literal("Mini Golf Course built at spawn! Walk to Hole 1 and drop your ball to start!")
                    .withStyle(ChatFormatting.GREEN, ChatFormatting.BOLD));
            }

            // Sync game state
            LanriVioGameManager.getPlayerState(player.getUUID());
            // Runs on every join, including when the course already existed, so a reconnecting
            // player's HUD is refreshed with the server's current state.
            LanriVioGameManager.syncToClient(player);
        });
    }
}
