package com.lanrivio.mod.item;

import com.lanrivio.mod.entity.GolfBallEntity;
import com.lanrivio.mod.game.LanriVioGameManager;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemUseAnimation;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * Golf Putter: Charged swing item.
 *
 * How it works:
 *   1. Right-click and HOLD to start charging — the charge rises and falls.
 *   2. Release to lock in the swing and hit the ball.
 *   3. Timing sets power: hit at low charge = gentle tap, hit at high charge = full swing.
 *
 * The charge oscillates between 0.0 and 1.0 over 2 * CYCLE_HALF ticks, so the player
 * needs good timing to hit with maximum or minimum power.
 */
public class GolfPutterItem extends Item {

    /** Ticks for half of one oscillation cycle (up or down). */
    public static final int CYCLE_HALF = 30;
    /**
     * A swing's speed runs from MIN_POWER at zero charge to MAX_POWER at full charge.
     */
    private static final double MIN_POWER = 0.15;
    private static final double MAX_POWER = 1.50;
    private static final double SWING_RANGE = 5.0;

    public GolfPutterItem(Properties settings) {
        super(settings);
    }

    /**
     * 72000 ticks is one hour at 20 ticks per second; releaseUsing subtracts the remaining ticks
     * from this to get the hold time.
     */
    @Override
    public int getUseDuration(ItemStack stack, LivingEntity entity) {
        // Allow charging for a very long time
        return 72000;
    }

    @Override
    public ItemUseAnimation getUseAnimation(ItemStack stack) {
        return ItemUseAnimation.BOW;
    }

    // ── Start using = start charging ────────────────────────────────────

    @Override
    public InteractionResult use(Level world, Player player, InteractionHand hand) {
        // Find the player's ball first
        GolfBallEntity ball = findPlayerBall(world, player);

        // Runs on both sides; the messages are shown only from the server.
        if (ball == null) {
            if (!world.isClientSide()) {
                player.sendOverlayMessage(Component.literal("No ball nearby! Drop your ball first.")
                    .withStyle(ChatFormatting.RED));
            }
            return InteractionResult.FAIL;
        }

        if (!ball.isStationary()) {
            if (!world.isClientSide()) {
                player.sendOverlayMessage(Component.literal("Wait for your ball to stop!")
                    .withStyle(ChatFormatting.YELLOW));
            }
            return InteractionResult.FAIL;
        }

        // Start charging
        player.startUsingItem(hand);
        return InteractionResult.CONSUME;
    }

    @Override
    public boolean releaseUsing(ItemStack stack, Level world,
                                LivingEntity user, int remainingUseTicks) {
        if (!(user instanceof Player player)) return false;
        if (world.isClientSide()) return false;

        int ticksHeld = getUseDuration(stack, user) - remainingUseTicks;
        // Releases under 2 ticks are ignored and cost no stroke.
        if (ticksHeld < 2) return false;

        // Calculate power based on the oscillating timing
        int cyclePos = ticksHeld % (CYCLE_HALF * 2);
        // Triangle wave over 60 ticks: 0 ticks gives 0.0, 30 gives 1.0, and 45 gives (60-45)/30 =
        // 0.5.
        float charge = cyclePos <= CYCLE_HALF
            ? (float) cyclePos / CYCLE_HALF
            : (float)(CYCLE_HALF * 2 - cyclePos) / CYCLE_HALF;

        // Example: a charge of 0.5 gives 0.15 + 1.35 * 0.5 = 0.825.
        double power = MIN_POWER + (MAX_POWER - MIN_POWER) * charge;

        // Find ball near player
        GolfBallEntity ball = findPlayerBall(world, player);
        // Checked again because the ball may have moved or gone while charging; then the swing is
        // lost without a stroke.
        if (ball == null || !ball.isStationary()) return false;

        // Aim in the direction the player is looking (flat, horizontal)
        float yaw = player.getYRot();
        double rad = Math.toRadians(yaw);
        // Yaw 0 sends the ball toward +Z and yaw 90 toward -X.
        double dirX = -Math.sin(rad);
        double dirZ =  Math.cos(rad);

        // The small upward component lifts the ball slightly off the ground.
        ball.setDeltaMovement(new Vec3(dirX * power, 0.02, dirZ * power));
        ball.needsSync = true;

        // The stroke is counted only once velocity has been applied.
        LanriVioGameManager.recordStroke(player.getUUID());
        LanriVioGameManager.syncToClient(player);

        // Sound pitch rises from 1.0 at zero charge to 1.5 at full charge.
        world.playSound(null, ball.getX(), ball.getY(), ball.getZ(),
            SoundEvents.WOOD_HIT,
            SoundSource.PLAYERS,
            0.8f, 1.0f + charge * 0.5f);

        return true;
    }

    // ── Helper ──────────────────────────────────────────────────────────

    /**
     * Finds the player's golf ball entity within SWING_RANGE blocks.
     */
    private GolfBallEntity findPlayerBall(Level world, Player player) {
        // Grows the player's box by SWING_RANGE in every direction.
        AABB searchBox = player.getBoundingBox().inflate(SWING_RANGE);
        List<GolfBallEntity> balls = world.getEntitiesOfClass(
            GolfBallEntity.class, searchBox,
            b -> b.isOwnedBy(player)
        );
        if (balls.isEmpty()) return null;

        // Return the closest ball
        GolfBallEntity closest = null;
        // Keeps the nearest ball by squared distance; on a tie the first one found stays.
        double closestDist = Double.MAX_VALUE;
        for (GolfBallEntity ball : balls) {
            double dist = ball.distanceToSqr(player);
            if (dist < closestDist) {
                closestDist = dist;
                closest = ball;
            }
        }
        return closest;
    }
}
