// Stand-in for Fabric API: the packet queues between the one client and the integrated server (host delivers once a tick).
package net.fabricmc.fabric.impl.networking;

import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class PacketQueues {
    private PacketQueues() {}

    private static final Logger LOG = LoggerFactory.getLogger("Networking");

    private record Packet(class_2960 channel, class_2540 buf) {}

    private static final Queue<Packet> TO_SERVER = new ConcurrentLinkedQueue<>();
    private static final Queue<Packet> TO_CLIENT = new ConcurrentLinkedQueue<>();

    /** The payload is copied now, so later writes by the sender do not change it. */
    public static void queueToServer(class_2960 channel, class_2540 buf) { TO_SERVER.add(new Packet(channel, buf.copy())); }

    public static void queueToClient(class_2960 channel, class_2540 buf) { TO_CLIENT.add(new Packet(channel, buf.copy())); }

    /** Host: once per server tick. Each packet queued before this call goes to its receiver with the first connected player. */
    @SuppressWarnings("unchecked")
    public static void deliverToServer(MinecraftServer server) {
        for (int n = TO_SERVER.size(); n > 0; n--) {
            Packet p = TO_SERVER.poll();
            if (p == null) break;
            List<class_3222> players = server.method_3760().method_14571();
            ServerPlayNetworking.PlayChannelHandler receiver = ServerPlayNetworking.getReceiver(p.channel);
            if (players.isEmpty() || receiver == null) {
                LOG.warn("Dropped packet on {}: {}", p.channel, players.isEmpty() ? "no player connected" : "no server receiver");
                continue;
            }
            class_3222 player = players.get(0);
            try {
                receiver.receive(server, player, player.field_13987, p.buf, PacketQueues::queueToClient);
            } catch (RuntimeException e) {
                LOG.error("Server receiver for {} failed", p.channel, e);
            }
        }
    }

    /** Host: once per client tick. Each packet queued before this call goes to the client's receiver. */
    public static void deliverToClient(class_310 client) {
        for (int n = TO_CLIENT.size(); n > 0; n--) {
            Packet p = TO_CLIENT.poll();
            if (p == null) break;
            ClientPlayNetworking.PlayChannelHandler receiver = ClientPlayNetworking.getReceiver(p.channel);
            if (receiver == null) {
                LOG.warn("Dropped packet on {}: no client receiver", p.channel);
                continue;
            }
            try {
                receiver.receive(client, client.method_1562(), p.buf, PacketQueues::queueToServer);
            } catch (RuntimeException e) {
                LOG.error("Client receiver for {} failed", p.channel, e);
            }
        }
    }

    /** Host: forget every queued packet (when the connection closes). */
    public static void clear() {
        TO_SERVER.clear();
        TO_CLIENT.clear();
    }
}
