// Stand-in for Fabric API (not the real library): sends a payload to a player: encoded with its codec, decoded again and handed to the client's
// receiver, as in single-player where client and server share one process.
package net.fabricmc.fabric.api.networking.v1;

import io.netty.buffer.Unpooled;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;

public final class ServerPlayNetworking {

    private ServerPlayNetworking() {}

    public static void send(ServerPlayer player, CustomPacketPayload payload) {
        StreamCodec<RegistryFriendlyByteBuf, CustomPacketPayload> codec =
            PayloadTypeRegistry.clientboundPlay().codec(payload.type());
        if (codec == null) throw new IllegalArgumentException("No codec for payload type " + payload.type().id());
        RegistryFriendlyByteBuf buffer = new RegistryFriendlyByteBuf(Unpooled.buffer());
        codec.encode(buffer, payload);
        ClientPlayNetworking.receive(codec.decode(buffer));
    }
}
