package com.lanrivio.mod.item;

import com.lanrivio.mod.block.TeeMarkerBlock;
import com.lanrivio.mod.entity.GolfBallEntity;
import com.lanrivio.mod.game.HoleDefinition;
import com.lanrivio.mod.game.LanriVioGameManager;

import java.util.List;
import java.util.UUID;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

/**
 * Golf Ball: right-click while near your tee to drop the ball.
 * Starts/resets the player's game at that hole.
 */
public class GolfBallItem extends Item {

    public GolfBallItem(Properties settings) {
        super(settings);
    }

    @Override
    public InteractionResult use(Level world, Player player, InteractionHand hand) {
        // Ball placement and game state are handled only on the server.
        if (world.isClientSide()) return InteractionResult.SUCCESS;

        BlockPos playerPos = player.blockPosition();

        // Check if player is near a tee area
        HoleDefinition hole = findNearbyTee(world, playerPos);
        // No tee nearby means FAIL, and the player's state is left untouched.
        if (hole == null) {
            player.sendOverlayMessage(Component.literal("You can only drop your ball at a tee area!")
                .withStyle(ChatFormatting.RED));
            return InteractionResult.FAIL;
        }

        UUID playerUuid = player.getUUID();
        // Order matters: set the hole, zero only this hole's strokes, remove the old ball, then
        // spawn the new one. Other holes keep their counts.
        LanriVioGameManager.PlayerGameState state = LanriVioGameManager.getPlayerState(playerUuid);

        // Set current hole
        state.setCurrentHole(hole.holeNumber());
        // Reset strokes for THIS hole (allows re-attempt without resetting other holes)
        state.resetHoleStrokes(hole.holeNumber());

        // Remove any existing ball for this player
        removeExistingBall(world, playerUuid);

        // Create new ball entity at player's position
        GolfBallEntity ball = new GolfBallEntity(world, player.getX(), player.getY(), player.getZ());
        // The owner must be set so that removeExistingBall and the putter's ownership check can
        // find this ball later.
        ball.setOwner(player);
        ball.setBallColor(state.getBallColor());
        // The ball's UUID is recorded only after it has been added to the world.
        world.addFreshEntity(ball);

        // Track ball entity
        state.setBallEntityUuid(ball.getUUID());

        // Sync game state to client
        LanriVioGameManager.syncToClient(player);

        player.sendOverlayMessage(
            Component.literal("Ball dropped! Hole " + hole.holeNumber() + " (Par " + hole.par() + ")")
            .withStyle(ChatFormatting.GREEN));

        return InteractionResult.SUCCESS;
    }

    /**
     * Finds a tee area within 2 blocks of the player position.
     */
    private HoleDefinition findNearbyTee(Level world, BlockPos playerPos) {
        // Scans a 5x3x5 box around the player. Tee marker blocks outside every registered tee area
        // are skipped, and the first match in dx, dz, dy order wins.
        for (int dx = -2; dx <= 2; dx++) {
            for (int dz = -2; dz <= 2; dz++) {
                for (int dy = -1; dy <= 1; dy++) {
                    BlockPos checkPos = playerPos.offset(dx, dy, dz);
                    if (world.getBlockState(checkPos).getBlock() instanceof TeeMarkerBlock) {
                        HoleDefinition hole = LanriVioGameManager.findHoleForTeePosition(checkPos);
                        if (hole != null) return hole;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Removes any existing ball entity owned by this player.
     */
    private void removeExistingBall(Level world, UUID playerUuid) {
        // The box covers the world's full ±30,000,000 horizontal extent and full height, so an old
        // ball is found however far it rolled.
        AABB worldBox = new AABB(
            -30000000, world.getMinY(), -30000000,
            30000000, world.getMaxY(), 30000000);
        List<GolfBallEntity> balls = world.getEntitiesOfClass(
            GolfBallEntity.class, worldBox,
            b -> {
                // Balls without an owner are never removed here.
                UUID owner = b.getOwnerUuid();
                return owner != null && owner.equals(playerUuid);
            }
        );
        for (GolfBallEntity ball : balls) {
            ball.discard();
        }
    }
}
