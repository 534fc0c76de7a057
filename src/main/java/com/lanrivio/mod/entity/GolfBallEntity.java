/*
 * Simulates a golf ball as an entity that moves itself each tick with its own gravity, wall
 * bounces, surface friction and portal jumps in place of vanilla physics, and scores when it
 * drifts slowly over a hole block. tick runs on both sides, but sounds, portal teleports and
 * scoring happen only on the server. The owner UUID and color index are synced entity data, while
 * age, velocity, owner, color and portal cooldown go through the save methods. Scoring reads and
 * advances the owner's state in LanriVioGameManager, messages the owner, then discards the ball.
 */
package com.lanrivio.mod.entity;

import com.lanrivio.mod.block.FlagPoleBlock;
import com.lanrivio.mod.block.GolfHoleBlock;
import com.lanrivio.mod.block.PortalBlock;
import com.lanrivio.mod.block.PuttingGreenBlock;
import com.lanrivio.mod.block.TeeMarkerBlock;
import com.lanrivio.mod.block.entity.PortalBlockEntity;
import com.lanrivio.mod.game.LanriVioGameManager;
import com.lanrivio.mod.registry.ModEntities;
import com.lanrivio.mod.registry.ModItems;

import java.util.UUID;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.InterpolationHandler;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.Vec3;

import org.jspecify.annotations.Nullable;

public class GolfBallEntity extends Entity {

    /**
     * Subtracted from vy each tick while airborne; vanilla gravity is switched off by
     * getDefaultGravity returning 0.
     */
    private static final double GRAVITY = 0.04;
    /**
     * A wall hit reverses the velocity component and keeps 70% of it: vx 0.3 becomes -0.21.
     */
    private static final double BOUNCE_FACTOR = 0.70;
    /**
     * Per-tick multipliers on horizontal speed, chosen from the block under the ball. Over 20
     * ticks a green keeps about 49% of the speed (0.965^20), ice about 90% and other ground under
     * 4%.
     */
    private static final double GREEN_FRICTION = 0.965;
    private static final double ICE_FRICTION = 0.995;
    private static final double GROUND_FRICTION = 0.85;
    private static final double AIR_DRAG = 0.99;
    /**
     * Horizontal components smaller than this are snapped to zero so the ball comes to a full
     * stop.
     */
    private static final double DEAD_ZONE = 0.0005;
    /**
     * Age limit in ticks; at 20 ticks per second this is ten minutes before the ball is discarded.
     */
    private static final int MAX_AGE = 12000;
    /**
     * The exit point sits on top of the partner portal, which the floor probe would find again, so
     * without this wait the ball would be sent straight back.
     */
    private static final int PORTAL_COOLDOWN_TICKS = 15; // ~0.75s cooldown after teleporting

    /** Personal ball colors (ARGB) for players to choose from */
    public static final int[] BALL_COLORS = {
        0xFFFF3333,   // 0: Red (default)
        0xFF3399FF,   // 1: Blue
        0xFFFFDD33,   // 2: Gold
        0xFF33DD55,   // 3: Green
        0xFFFF69B4,   // 4: Pink
        0xFFFF9933,   // 5: Orange
        0xFFBB55FF,   // 6: Purple
        0xFF33DDDD,   // 7: Cyan
    };

    /**
     * Stored as a string, with the empty string meaning no owner.
     */
    private static final EntityDataAccessor<String> OWNER_UUID = SynchedEntityData.defineId(GolfBallEntity.class, EntityDataSerializers.STRING);
    /**
     * Holds an index into BALL_COLORS, not an ARGB value.
     */
    private static final EntityDataAccessor<Integer> BALL_COLOR = SynchedEntityData.defineId(GolfBallEntity.class, EntityDataSerializers.INT);

    /**
     * Smooths client-side position updates over 3 steps.
     */
    private final InterpolationHandler interpolator = new InterpolationHandler(this, 3);

    /**
     * Ticks lived; saved so that a reload does not restart the MAX_AGE countdown.
     */
    private int ballAge = 0;
    /**
     * Set once the ball drops into a hole; it stops all further movement in tick.
     */
    private boolean scored = false;
    private int portalCooldown = 0;

    public GolfBallEntity(EntityType<?> type, Level world) {
        super(type, world);
    }

    public GolfBallEntity(Level world, double x, double y, double z) {
        super(ModEntities.GOLF_BALL, world);
        this.setPos(x, y, z);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        builder.define(OWNER_UUID, "");
        builder.define(BALL_COLOR, 0);
    }

    /**
     * Returning 0 stops vanilla gravity so that tick can apply GRAVITY itself.
     */
    @Override
    protected double getDefaultGravity() {
        return 0;
    }

    @Override
    public Entity.MovementEmission getMovementEmission() {
        return Entity.MovementEmission.NONE;
    }

    @Override
    public @Nullable InterpolationHandler getInterpolation() {
        return interpolator;
    }

    public void setOwner(Player player) {
        entityData.set(OWNER_UUID, player.getUUID().toString());
    }

    /**
     * An empty or malformed stored string yields null, so callers must handle a missing owner.
     */
    public UUID getOwnerUuid() {
        String uuidStr = entityData.get(OWNER_UUID);
        if (uuidStr.isEmpty()) return null;
        try {
            return UUID.fromString(uuidStr);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    public boolean isOwnedBy(Player player) {
        UUID uuid = getOwnerUuid();
        return uuid != null && uuid.equals(player.getUUID());
    }

    public void setBallColor(int color) {
        entityData.set(BALL_COLOR, color);
    }

    public int getBallColor() {
        return entityData.get(BALL_COLOR);
    }

    /**
     * Translates the synced index into ARGB; an out-of-range index such as 8 or -1 gives opaque
     * white.
     */
    public int getBallColorRGB() {
        int idx = getBallColor();
        if (idx >= 0 && idx < BALL_COLORS.length) return BALL_COLORS[idx];
        return 0xFFFFFFFF;
    }

    public boolean isStationary() {
        // Compares the squared length, so this means a speed under 0.001 blocks per tick across
        // all three axes.
        return getDeltaMovement().lengthSqr() < 1.0e-6;
    }

    @Override
    public void tick() {
        super.tick();

        // Set every tick so vanilla collision handling stays out of the way; the ball moves only
        // through the setPos calls below.
        this.noPhysics = true;
        this.interpolator.interpolate();
        this.setGlowingTag(true);
        this.ballAge++;

        // The age check runs before the scored check, so even a scored ball expires.
        if (ballAge > MAX_AGE) {
            discard();
            return;
        }

        if (scored) return;

        // Decrement portal cooldown
        if (portalCooldown > 0) portalCooldown--;

        Level world = level();
        Vec3 vel = getDeltaMovement();
        double vx = vel.x, vy = vel.y, vz = vel.z;

        // The old position is recorded before moving so rendering can interpolate between the last
        // and the new position.
        this.xo = getX();
        this.yo = getY();
        this.zo = getZ();

        // Check for solid ground at ball's feet
        boolean onGround = false;
        // Probes 0.05 below the feet. Golf blocks count as floor alongside full conducting blocks.
        BlockPos belowPos = BlockPos.containing(getX(), getY() - 0.05, getZ());
        BlockState belowState = world.getBlockState(belowPos);
        boolean solidBelow = belowState.isRedstoneConductor(world, belowPos)
                || belowState.getBlock() instanceof GolfHoleBlock
                || belowState.getBlock() instanceof TeeMarkerBlock
                || belowState.getBlock() instanceof PortalBlock;

        if (solidBelow) {
            double surfaceY = belowPos.getY() + 1.0;
            // With a block at y 63, the surface is 64; a ball at 64.03 probes 63.98, finds that
            // block, sits 0.03 above it and counts as grounded.
            if (getY() - surfaceY < 0.1 && getY() - surfaceY >= -0.01) {
                onGround = true;
                // The snap applies only when not rising, so an upward launch can still leave the
                // ground.
                if (vy <= 0) {
                    setPos(getX(), surfaceY, getZ());
                    vy = 0;
                }
            }
        }

        if (!onGround) vy -= GRAVITY;

        // Horizontal collision
        double newX = getX() + vx;
        double newZ = getZ() + vz;
        double halfW = getBbWidth() / 2.0;

        // The leading edge is tested at the new X but 0.1 above the feet, so the floor block is
        // not mistaken for a wall. After a bounce, newX is recomputed from the current X so the
        // ball moves away that tick.
        if (vx != 0) {
            double edgeX = vx > 0 ? newX + halfW : newX - halfW;
            if (isSolidWall(world, edgeX, getY() + 0.1, getZ())) {
                vx = -vx * BOUNCE_FACTOR;
                newX = getX() + vx;
                this.needsSync = true;
                // The sound uses the speed from before the bounce, and slow contacts stay silent.
                if (!world.isClientSide() && Math.abs(vel.x) > 0.05) {
                    world.playSound(null, getX(), getY(), getZ(), SoundEvents.WOOD_HIT, SoundSource.BLOCKS, 0.4f, 1.3f);
                }
            }
        }

        if (vz != 0) {
            double edgeZ = vz > 0 ? newZ + halfW : newZ - halfW;
            // Uses the current X rather than newX, so each axis is tested on its own.
            if (isSolidWall(world, getX(), getY() + 0.1, edgeZ)) {
                vz = -vz * BOUNCE_FACTOR;
                newZ = getZ() + vz;
                this.needsSync = true;
                if (!world.isClientSide() && Math.abs(vel.z) > 0.05) {
                    world.playSound(null, getX(), getY(), getZ(), SoundEvents.WOOD_HIT, SoundSource.BLOCKS, 0.4f, 1.3f);
                }
            }
        }

        // Vertical collision
        double newY;
        // Integrates vy and lands on a conducting block: falling from 64.2 at vy -0.3 gives 63.9,
        // the probe at 63.85 finds block 63, and the ball is clamped to 64 with vy 0.
        if (onGround && vy <= 0) {
            newY = getY();
        } else {
            newY = getY() + vy;
            BlockPos landPos = BlockPos.containing(newX, newY - 0.05, newZ);
            if (world.getBlockState(landPos).isRedstoneConductor(world, landPos)) {
                double surface = landPos.getY() + 1.0;
                if (newY <= surface) {
                    newY = surface;
                    vy = 0;
                }
            }
        }

        setPos(newX, newY, newZ);

        // Portal teleportation
        if (!world.isClientSide() && portalCooldown <= 0) {
            BlockPos floorCheck = BlockPos.containing(getX(), getY() - 0.5, getZ());
            BlockPos wallCheck = this.blockPosition();
            BlockPos portalCheckPos = null;

            if (world.getBlockState(wallCheck).getBlock() instanceof PortalBlock) {
                portalCheckPos = wallCheck;
            } else if (world.getBlockState(floorCheck).getBlock() instanceof PortalBlock) {
                portalCheckPos = floorCheck;
            }

            if (portalCheckPos != null) {
                if (world.getBlockEntity(portalCheckPos) instanceof PortalBlockEntity portalBE) {
                    BlockPos partner = portalBE.getPartnerPos();
                    if (partner != null && world.getBlockState(partner).getBlock() instanceof PortalBlock) {
                        Direction exitDir = portalBE.getExitDirection();
                        float speedMult = portalBE.getSpeedMultiplier();

                        // Teleport ball to partner portal
                        double exitX = partner.getX() + 0.5;
                        // The exit point is the centre of the partner's top face.
                        double exitY = partner.getY() + 1.0;
                        double exitZ = partner.getZ() + 0.5;
                        setPos(exitX, exitY, exitZ);
                        newX = exitX;
                        newY = exitY;
                        newZ = exitZ;

                        // Set velocity based on exit direction + speed multiplier
                        if (exitDir == Direction.UP) {
                            // Launch straight up
                            vx = 0;
                            vz = 0;
                            // An upward exit replaces all velocity; a non-positive multiplier
                            // falls back to 0.8.
                            vy = speedMult > 0 ? speedMult : 0.8;
                        } else {
                            // Continue along the exit direction at the entry speed times the multiplier
                            double exitSpeed = Math.sqrt(vx * vx + vz * vz) * speedMult;
                            vx = exitDir.getStepX() * exitSpeed;
                            vz = exitDir.getStepZ() * exitSpeed;
                        }

                        portalCooldown = PORTAL_COOLDOWN_TICKS;
                        this.needsSync = true;

                        // Effects at entry and exit
                        world.playSound(null, portalCheckPos.getX() + 0.5, portalCheckPos.getY() + 1, portalCheckPos.getZ() + 0.5,
                                SoundEvents.ENDERMAN_TELEPORT, SoundSource.BLOCKS, 0.6f, 1.5f);
                        world.playSound(null, exitX, exitY, exitZ,
                                SoundEvents.ENDERMAN_TELEPORT, SoundSource.BLOCKS, 0.6f, 1.2f);

                        if (world instanceof ServerLevel sw) {
                            sw.sendParticles(ParticleTypes.PORTAL, exitX, exitY + 0.5, exitZ, 20, 0.3, 0.3, 0.3, 0.1);
                            sw.sendParticles(ParticleTypes.REVERSE_PORTAL, portalCheckPos.getX() + 0.5, portalCheckPos.getY() + 1.5, portalCheckPos.getZ() + 0.5, 15, 0.3, 0.3, 0.3, 0.05);
                        }
                    }
                }
            }
        }

        // Friction
        if (onGround) {
            // belowState comes from the start of the tick, so friction follows the surface the
            // ball started on; vy is not damped while grounded.
            Block groundBlock = belowState.getBlock();
            double friction;
            if (groundBlock == Blocks.PACKED_ICE || groundBlock == Blocks.BLUE_ICE || groundBlock == Blocks.ICE) {
                friction = ICE_FRICTION;
            } else if (groundBlock instanceof PuttingGreenBlock || groundBlock instanceof TeeMarkerBlock || groundBlock instanceof GolfHoleBlock || groundBlock instanceof PortalBlock) {
                friction = GREEN_FRICTION;
            } else {
                friction = GROUND_FRICTION;
            }
            vx *= friction;
            vz *= friction;
        } else {
            vx *= AIR_DRAG;
            vz *= AIR_DRAG;
            vy *= AIR_DRAG;
        }

        // Only the horizontal components are snapped, so gravity still acts on vy.
        if (Math.abs(vx) < DEAD_ZONE) vx = 0;
        if (Math.abs(vz) < DEAD_ZONE) vz = 0;

        setDeltaMovement(vx, vy, vz);

        if (!world.isClientSide()) {
            checkHoleScoring();
        }
    }

    /**
     * Hole, flag pole and portal blocks never count as walls; anything else blocks only when it is
     * a conducting block.
     */
    private boolean isSolidWall(Level world, double x, double y, double z) {
        BlockPos pos = BlockPos.containing(x, y, z);
        BlockState state = world.getBlockState(pos);
        if (state.getBlock() instanceof GolfHoleBlock) return false;
        if (state.getBlock() instanceof FlagPoleBlock) return false;
        if (state.getBlock() instanceof PortalBlock) return false; // pass through portals
        return state.isRedstoneConductor(world, pos);
    }

    private void checkHoleScoring() {
        Level world = level();
        BlockPos ballPos = this.blockPosition();
        // A hole counts when it is at the ball's block or half a block below.
        BlockPos belowBall = BlockPos.containing(getX(), getY() - 0.5, getZ());

        boolean overHole = world.getBlockState(ballPos).getBlock() instanceof GolfHoleBlock
                || world.getBlockState(belowBall).getBlock() instanceof GolfHoleBlock;

        if (!overHole) return;

        Vec3 vel = getDeltaMovement();
        double speed = Math.sqrt(vel.x * vel.x + vel.z * vel.z);
        // Horizontal speed must be at most 0.35: velocity (0.3, 0, 0.2) gives about 0.36 and rolls
        // over, while (0.2, 0, 0.2) gives about 0.28 and drops in.
        if (speed > 0.35) return;

        scored = true;
        setDeltaMovement(Vec3.ZERO);

        // Record score directly
        UUID ownerUuid = getOwnerUuid();
        // Without an owner UUID, or with the owner absent from this level, nothing is recorded and
        // the hole is not advanced, but the ball is still removed below.
        if (ownerUuid != null) {
            LanriVioGameManager.PlayerGameState gameState = LanriVioGameManager.getPlayerState(ownerUuid);
            int hole = gameState.getCurrentHole();
            int strokes = gameState.getStrokesForHole(hole);
            int par = LanriVioGameManager.getParForHole(hole);
            String scoreName = getScoreName(strokes, par);

            Player owner = world.getPlayerByUUID(ownerUuid);
            if (owner != null) {
                // Green at or under par, red above it; a one-stroke hole overrides this with gold.
                ChatFormatting color = strokes <= par ? ChatFormatting.GREEN : ChatFormatting.RED;
                if (strokes == 1) color = ChatFormatting.GOLD;
                owner.sendSystemMessage(Component.literal("Hole " + hole + " complete! " + strokes + " strokes — " + scoreName)
                        .withStyle(color));

                // Spectacular hole-in-one effects
                if (strokes == 1 && world instanceof ServerLevel sw) {
                    sw.sendParticles(ParticleTypes.TOTEM_OF_UNDYING, getX(), getY() + 2, getZ(), 80, 2, 2, 2, 0.5);
                    sw.sendParticles(ParticleTypes.FIREWORK, getX(), getY() + 3, getZ(), 40, 1.5, 1.5, 1.5, 0.3);
                    sw.playSound(null, getX(), getY(), getZ(), SoundEvents.FIREWORK_ROCKET_BLAST, SoundSource.PLAYERS, 1.0f, 1.5f);
                    sw.playSound(null, getX(), getY(), getZ(), SoundEvents.UI_TOAST_CHALLENGE_COMPLETE, SoundSource.PLAYERS, 1.0f, 1.2f);
                }

                // Show round total
                int totalStrokes = gameState.getTotalStrokes();
                int totalPar = 0;
                // Par is summed over the holes that have strokes, the ones totalStrokes counts. Pars
                // 2 and 3 with 6 strokes give "+1".
                for (int h = 1; h <= LanriVioGameManager.TOTAL_HOLES; h++) {
                    if (gameState.getStrokesForHole(h) > 0) totalPar += LanriVioGameManager.getParForHole(h);
                }
                int diff = totalStrokes - totalPar;
                // A negative difference already carries its minus sign, so -2 prints as "-2" and
                // only positive values get "+".
                String totalStr = diff == 0 ? "Even" : (diff > 0 ? "+" + diff : String.valueOf(diff));
                owner.sendSystemMessage(Component.literal("Round total: " + totalStrokes + " (" + totalStr + ")")
                        .withStyle(ChatFormatting.AQUA));

                // Prompt to move to next hole tee
                int nextHole = hole + 1;
                // When the hole just finished was the last one, the round summary and fireworks
                // replace the next-hole prompt.
                if (nextHole <= LanriVioGameManager.TOTAL_HOLES) {
                    owner.sendOverlayMessage(Component.literal("Head to Hole " + nextHole + " and drop your ball at the tee!").withStyle(ChatFormatting.YELLOW));
                } else {
                    owner.sendSystemMessage(Component.literal("Round complete! Final score: " + totalStrokes + " (" + totalStr + ")")
                            .withStyle(ChatFormatting.GOLD, ChatFormatting.BOLD));
                    if (world instanceof ServerLevel sw) {
                        spawnFireworks(sw, getX(), getY(), getZ());
                    }
                }

                // Advanced only after every message has used the current hole number, then pushed
                // to the owner's client.
                gameState.advanceHole();
                LanriVioGameManager.syncToClient(owner);
            }
        }

        // Runs whether or not an owner was found, so a scored ball always ends with this sound and
        // removal.
        world.playSound(null, getX(), getY(), getZ(), SoundEvents.EXPERIENCE_ORB_PICKUP, SoundSource.PLAYERS, 1.0f, 1.5f);
        this.discard();
    }

    /**
     * Eight bursts land at random points within ±6 blocks horizontally and 3 to 11 blocks above,
     * followed by centred particles and three sounds.
     */
    private static void spawnFireworks(ServerLevel sw, double x, double y, double z) {
        for (int i = 0; i < 8; i++) {
            double fx = x + (Math.random() - 0.5) * 12;
            double fy = y + 3 + Math.random() * 8;
            double fz = z + (Math.random() - 0.5) * 12;
            sw.sendParticles(ParticleTypes.FIREWORK, fx, fy, fz, 40, 1.0, 1.0, 1.0, 0.3);
            sw.sendParticles(ParticleTypes.TOTEM_OF_UNDYING, fx, fy, fz, 30, 0.8, 0.8, 0.8, 0.5);
        }
        sw.sendParticles(ParticleTypes.END_ROD, x, y + 2, z, 50, 2, 2, 2, 0.1);
        sw.sendParticles(ParticleTypes.HAPPY_VILLAGER, x, y + 1, z, 30, 3, 1, 3, 0);
        sw.playSound(null, x, y, z, SoundEvents.FIREWORK_ROCKET_BLAST, SoundSource.PLAYERS, 1.5f, 1.0f);
        sw.playSound(null, x, y, z, SoundEvents.FIREWORK_ROCKET_TWINKLE, SoundSource.PLAYERS, 1.5f, 1.2f);
        sw.playSound(null, x, y, z, SoundEvents.UI_TOAST_CHALLENGE_COMPLETE, SoundSource.PLAYERS, 1.0f, 1.0f);
    }

    private String getScoreName(int strokes, int par) {
        int diff = strokes - par;
        // Checked before the par difference, so one stroke on a par 3 reads "Hole-in-One!" rather
        // than "Eagle!"; on a par 4, 6 strokes give a difference of 2, "Double Bogey".
        if (strokes == 1) return "Hole-in-One!";
        if (diff <= -3) return "Albatross!";
        if (diff == -2) return "Eagle!";
        if (diff == -1) return "Birdie!";
        if (diff == 0) return "Par";
        if (diff == 1) return "Bogey";
        if (diff == 2) return "Double Bogey";
        return "Triple Bogey+";
    }

    @Override
    public boolean isPickable() {
        return true;
    }

    @Override
    public boolean canBeCollidedWith(@Nullable Entity entity) {
        return true;
    }

    @Override
    public ItemStack getPickResult() {
        return new ItemStack(ModItems.GOLF_BALL);
    }

    @Override
    public boolean hurtServer(ServerLevel world, DamageSource source, float amount) {
        return false;
    }

    @Override
    protected void readAdditionalSaveData(ValueInput view) {
        this.ballAge = view.getIntOr("BallAge", 0);
        double vx = view.getDoubleOr("BallVelX", 0.0);
        double vy = view.getDoubleOr("BallVelY", 0.0);
        double vz = view.getDoubleOr("BallVelZ", 0.0);
        if (vx != 0 || vy != 0 || vz != 0) {
            this.setDeltaMovement(vx, vy, vz);
        }
        view.getString("OwnerUUID").ifPresent(uuid -> this.entityData.set(OWNER_UUID, uuid));
        this.entityData.set(BALL_COLOR, view.getIntOr("BallColor", 0));
        this.portalCooldown = view.getIntOr("PortalCooldown", 0);
    }

    @Override
    protected void addAdditionalSaveData(ValueOutput view) {
        view.putInt("BallAge", this.ballAge);
        Vec3 vel = getDeltaMovement();
        view.putDouble("BallVelX", vel.x);
        view.putDouble("BallVelY", vel.y);
        view.putDouble("BallVelZ", vel.z);
        String owner = entityData.get(OWNER_UUID);
        if (!owner.isEmpty()) {
            view.putString("OwnerUUID", owner);
        }
        view.putInt("BallColor", entityData.get(BALL_COLOR));
        view.putInt("PortalCooldown", this.portalCooldown);
    }
}
