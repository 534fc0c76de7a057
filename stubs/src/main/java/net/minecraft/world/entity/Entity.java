// Stand-in for Minecraft 26.1 (not the real game): an entity with a position, motion, bounding box and synced data.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
    private final EntityType<?> type;
    private final Level level;
    private final UUID uuid = UUID.randomUUID();
    protected final SynchedEntityData entityData;
    private double x, y, z;
    public double xo, yo, zo;
    private Vec3 deltaMovement = Vec3.ZERO;
    private float yRot;
    private boolean removed;
    public boolean noPhysics;
    public boolean needsSync;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        SynchedEntityData.Builder builder = new SynchedEntityData.Builder();
        defineSynchedData(builder);
        this.entityData = builder.build();
    }

    protected void defineSynchedData(SynchedEntityData.Builder builder) {}

    /**
     * Does nothing here, unlike the game, whose entity tick runs the base update.
     */
    public void tick() {}

    public Level level() { return level; }
    public UUID getUUID() { return uuid; }

    public double getX() { return x; }
    public double getY() { return y; }
    public double getZ() { return z; }

    /**
     * Only stores the coordinates; the game also moves the bounding box and block position.
     */
    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public BlockPos blockPosition() {
        return BlockPos.containing(x, y, z);
    }

    public Vec3 getDeltaMovement() { return deltaMovement; }
    public void setDeltaMovement(Vec3 motion) { deltaMovement = motion; }

    public void setDeltaMovement(double x, double y, double z) {
        setDeltaMovement(new Vec3(x, y, z));
    }

    public float getYRot() { return yRot; }
    public void setYRot(float yRot) { this.yRot = yRot; }

    public float getBbWidth() {
        return type.getWidth();
    }

    /** The type's size, standing on the entity's position. */
    public AABB getBoundingBox() {
        double half = type.getWidth() / 2.0;
        return new AABB(x - half, y, z - half, x + half, y + type.getHeight(), z + half);
    }

    public double distanceToSqr(Entity other) {
        double dx = x - other.x, dy = y - other.y, dz = z - other.z;
        return dx * dx + dy * dy + dz * dz;
    }

    public void discard() { removed = true; }
    public boolean isRemoved() { return removed; }

    /** Only the game's renderer draws the outline. */
    public void setGlowingTag(boolean glowing) {}

    protected double getDefaultGravity() { return 0; }

    public MovementEmission getMovementEmission() { return MovementEmission.ALL; }

    public InterpolationHandler getInterpolation() { return null; }

    public boolean isPickable() { return false; }

    public boolean canBeCollidedWith(Entity entity) { return false; }

    public ItemStack getPickResult() { return null; }

    public boolean hurtServer(ServerLevel level, DamageSource source, float amount) { return false; }

    protected void readAdditionalSaveData(ValueInput input) {}

    protected void addAdditionalSaveData(ValueOutput output) {}

    /**
     * Writes only the subclass's extra data; the game also saves position, motion, rotation and
     * the UUID.
     */
    public void saveWithoutId(ValueOutput output) {
        addAdditionalSaveData(output);
    }

    /**
     * Reads only the subclass's extra data, not the position or UUID that the game also loads.
     */
    public void load(ValueInput input) {
        readAdditionalSaveData(input);
    }

    public enum MovementEmission { NONE, ALL }
}
