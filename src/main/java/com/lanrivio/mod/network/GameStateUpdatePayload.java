/*
 * Carries a snapshot of a mini golf game from server to client in one custom packet: the current
 * hole, per-hole stroke and par arrays, a ball color, a hole's grid of booleans with its origin
 * and dimensions, and cup coordinates. CODEC pairs the private write and read methods, which must
 * keep exactly the same field order, since the buffer holds no field names. Each array goes out as
 * an int length followed by its elements, so read can size its arrays before filling them.
 */
package com.lanrivio.mod.network;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

public record GameStateUpdatePayload(
        int currentHole,
        int[] strokeCounts,
        int[] pars,
        int ballColor,
        int holeOriginX, int holeOriginZ,
        int holeGridW, int holeGridH,
        boolean[] holeGrid,
        int holeCupX, int holeCupY, int holeCupZ
) implements CustomPacketPayload {

    /**
     * Id under the lanrivio namespace; type() returns it so the networking layer can match a
     * payload to this codec.
     */
    public static final CustomPacketPayload.Type<GameStateUpdatePayload> ID =
            new CustomPacketPayload.Type<>(Identifier.fromNamespaceAndPath("lanrivio", "game_state_update"));

    public static final StreamCodec<RegistryFriendlyByteBuf, GameStateUpdatePayload> CODEC =
            StreamCodec.ofMember(GameStateUpdatePayload::write, GameStateUpdatePayload::read);

    private void write(RegistryFriendlyByteBuf buf) {
        buf.writeInt(currentHole);
        buf.writeInt(strokeCounts.length);
        for (int s : strokeCounts) buf.writeInt(s);
        buf.writeInt(pars.length);
        for (int p : pars) buf.writeInt(p);
        buf.writeInt(ballColor);
        buf.writeInt(holeOriginX);
        buf.writeInt(holeOriginZ);
        buf.writeInt(holeGridW);
        buf.writeInt(holeGridH);
        // A null holeGrid is sent as length zero, so the client receives an empty array rather
        // than null.
        int gridSize = holeGrid != null ? holeGrid.length : 0;
        buf.writeInt(gridSize);
        for (int i = 0; i < gridSize; i++) buf.writeBoolean(holeGrid[i]);
        buf.writeInt(holeCupX);
        buf.writeInt(holeCupY);
        buf.writeInt(holeCupZ);
    }

    /**
     * Reads fields in the order write emits them; for example strokeCounts {2, 3} arrives as
     * length 2 and then the values 2 and 3, which rebuilds a two-element array.
     */
    private static GameStateUpdatePayload read(RegistryFriendlyByteBuf buf) {
        int currentHole = buf.readInt();
        int strokeLen = buf.readInt();
        int[] strokeCounts = new int[strokeLen];
        for (int i = 0; i < strokeLen; i++) strokeCounts[i] = buf.readInt();
        int parLen = buf.readInt();
        int[] pars = new int[parLen];
        for (int i = 0; i < parLen; i++) pars[i] = buf.readInt();
        int ballColor = buf.readInt();
        int holeOriginX = buf.readInt();
        int holeOriginZ = buf.readInt();
        int holeGridW = buf.readInt();
        int holeGridH = buf.readInt();
        int gridSize = buf.readInt();
        boolean[] holeGrid = new boolean[gridSize];
        for (int i = 0; i < gridSize; i++) holeGrid[i] = buf.readBoolean();
        int holeCupX = buf.readInt();
        int holeCupY = buf.readInt();
        int holeCupZ = buf.readInt();
        return new GameStateUpdatePayload(currentHole, strokeCounts, pars, ballColor,
                holeOriginX, holeOriginZ, holeGridW, holeGridH, holeGrid,
                holeCupX, holeCupY, holeCupZ);
    }

    @Override
    public CustomPacketPayload.Type<? extends CustomPacketPayload> type() {
        return ID;
    }
}
