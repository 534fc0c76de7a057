/*
 * Stores a portal's link to a partner position, the direction the ball leaves in, a speed
 * multiplier and a color. setPartner configures all four at once and marks the block entity dirty
 * so the world saves it. saveAdditional and loadAdditional round-trip the values and check them on
 * load. The update packet and tag send the full saved data to clients, so they see the same
 * partner, direction, speed and color.
 */
package com.lanrivio.mod.block.entity;

import com.lanrivio.mod.registry.ModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

import org.jetbrains.annotations.Nullable;

/**
 * Block entity for portals.
 * The ball teleports to partnerPos from a portal, continuing in exitDirection.
 */
public class PortalBlockEntity extends BlockEntity {

    /**
     * Null means the portal is not linked, and getPartnerPos returns that null as-is.
     */
    private BlockPos partnerPos = null;
    /**
     * Only horizontal directions survive loading. A saved UP or DOWN keeps whatever value the
     * field already holds.
     */
    private Direction exitDirection = Direction.NORTH;
    /**
     * Always positive after loading: a saved 0 or -0.5 is replaced by 1.0.
     */
    private float speedMultiplier = 1.0f;
    private int portalColor = 0;

    public PortalBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.PORTAL, pos, state);
    }

    public void setPartner(BlockPos partnerPos, Direction exitDirection, float speedMultiplier, int portalColor) {
        this.partnerPos = partnerPos;
        this.exitDirection = exitDirection;
        this.speedMultiplier = speedMultiplier;
        this.portalColor = portalColor;
        // This marks the data for saving. It does not by itself push an update packet to clients.
        this.setChanged();
    }

    public BlockPos getPartnerPos() { return partnerPos; }
    public Direction getExitDirection() { return exitDirection; }
    public float getSpeedMultiplier() { return speedMultiplier; }

    public int getPortalColor() { return portalColor; }

    @Override
    protected void saveAdditional(ValueOutput view) {
        super.saveAdditional(view);
        // When there is no partner, all three coordinates are left out, and loadAdditional relies
        // on that absence.
        if (partnerPos != null) {
            view.putInt("PartnerX", partnerPos.getX());
            view.putInt("PartnerY", partnerPos.getY());
            view.putInt("PartnerZ", partnerPos.getZ());
        }
        view.putString("ExitDir", exitDirection.getSerializedName());
        view.putFloat("SpeedMult", speedMultiplier);
        view.putInt("PortalColor", portalColor);
    }

    @Override
    protected void loadAdditional(ValueInput view) {
        super.loadAdditional(view);
        // Integer.MIN_VALUE means no partner was saved
        if (view.getIntOr("PartnerX", Integer.MIN_VALUE) != Integer.MIN_VALUE) {
            partnerPos = new BlockPos(
                view.getIntOr("PartnerX", 0),
                view.getIntOr("PartnerY", 0),
                view.getIntOr("PartnerZ", 0)
            );
        }
        // An unknown name makes Direction.byName return null, so the previous direction is kept.
        view.getString("ExitDir").ifPresent(name -> {
            Direction dir = Direction.byName(name);
            if (dir != null && dir.getAxis() != Direction.Axis.Y) exitDirection = dir;
        });
        speedMultiplier = view.getFloatOr("SpeedMult", 1.0f);
        if (speedMultiplier <= 0.0f) speedMultiplier = 1.0f;
        portalColor = view.getIntOr("PortalColor", 0);
    }

    @Nullable
    @Override
    public Packet<ClientGamePacketListener> getUpdatePacket() {
        // This packet carries the tag from getUpdateTag below.
        return ClientboundBlockEntityDataPacket.create(this);
    }

    @Override
    public CompoundTag getUpdateTag(HolderLookup.Provider registryLookup) {
        // This sends the full saved data, not a reduced subset, so clients get the same values
        // saveAdditional writes.
        return this.saveWithoutMetadata(registryLookup);
    }
}
