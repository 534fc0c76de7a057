/*
 * Checks what survives saving. A ball loaded from a tag writes the same seven keys back, and a
 * ball with no owner writes no owner key. A portal's partner, exit side, speed and colour come
 * back both from its save and from the tag in its client update packet. A portal tag with bad or
 * missing values loads defaults instead.
 */
package com.lanrivio.mod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.lanrivio.mod.block.entity.PortalBlockEntity;
import com.lanrivio.mod.entity.GolfBallEntity;
import com.lanrivio.mod.registry.ModBlocks;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

import org.junit.jupiter.api.Test;

class SavingTest {
    private static final BlockPos POS = new BlockPos(0, 64, 0);
    private final TestGame game = new TestGame();

    /**
     * Makes a new portal at POS with only the given tag loaded into it, so anything not in the tag
     * shows its default.
     */
    private static PortalBlockEntity loadedPortal(CompoundTag tag) {
        PortalBlockEntity portal = new PortalBlockEntity(POS, ModBlocks.GOLF_PORTAL.defaultBlockState());
        portal.loadWithComponents(new ValueInput(tag));
        return portal;
    }

    private static void assertLink(PortalBlockEntity portal) {
        assertEquals(new BlockPos(1, 2, 3), portal.getPartnerPos());
        assertEquals(Direction.EAST, portal.getExitDirection());
        assertEquals(1.5f, portal.getSpeedMultiplier());
        assertEquals(7, portal.getPortalColor());
    }

    @Test
    void ballKeepsAgeMotionOwnerColourAndCooldown() {
        UUID owner = UUID.randomUUID();
        CompoundTag saved = new CompoundTag();
        saved.put("BallAge", 300);
        saved.put("BallVelX", 0.25);
        saved.put("BallVelY", 0.0);
        saved.put("BallVelZ", -0.5);
        saved.put("OwnerUUID", owner.toString());
        saved.put("BallColor", 3);
        saved.put("PortalCooldown", 7);

        GolfBallEntity ball = new GolfBallEntity(game.level, 0, 65, 0);
        // Loading sets the motion from the BallVel keys, as the z check shows.
        ball.load(new ValueInput(saved));
        assertEquals(owner, ball.getOwnerUuid());
        assertEquals(3, ball.getBallColor());
        assertEquals(-0.5, ball.getDeltaMovement().z);

        CompoundTag resaved = new CompoundTag();
        ball.saveWithoutId(new ValueOutput(resaved));
        // The keys are compared one by one, with the key as the message, so a key dropped or
        // renamed on save names itself.
        for (String key : new String[]{"BallAge", "BallVelX", "BallVelY", "BallVelZ", "OwnerUUID", "BallColor", "PortalCooldown"}) {
            assertEquals(saved.get(key), resaved.get(key), key);
        }

        CompoundTag ownerless = new CompoundTag();
        new GolfBallEntity(game.level, 0, 65, 0).saveWithoutId(new ValueOutput(ownerless));
        // With no owner the key is left out, not written empty.
        assertNull(ownerless.get("OwnerUUID"));
    }

    @Test
    void portalKeepsItsLinkAndSendsItToClients() {
        PortalBlockEntity portal = new PortalBlockEntity(POS, ModBlocks.GOLF_PORTAL.defaultBlockState());
        portal.setPartner(new BlockPos(1, 2, 3), Direction.EAST, 1.5f, 7);

        // Registries are passed as null; the portal's fields save without them.
        assertLink(loadedPortal(portal.saveWithoutMetadata(null)));
        // The update packet carries the same link, so a client gets all four fields too.
        assertLink(loadedPortal(((ClientboundBlockEntityDataPacket) portal.getUpdatePacket()).getTag()));
    }

    @Test
    void portalLoadFallsBackForAMissingPartnerAVerticalExitAndNoSpeed() {
        CompoundTag saved = new CompoundTag();
        // A tag with no partner, a vertical exit and zero speed: the partner stays null, the exit
        // falls back to NORTH and the speed to 1.0.
        saved.put("ExitDir", "up");
        saved.put("SpeedMult", 0.0f);

        PortalBlockEntity portal = loadedPortal(saved);
        assertNull(portal.getPartnerPos());
        assertEquals(Direction.NORTH, portal.getExitDirection());
        assertEquals(1.0f, portal.getSpeedMultiplier());
    }
}
