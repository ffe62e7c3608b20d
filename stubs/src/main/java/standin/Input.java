// Stand-in host: the player's keyboard and mouse, one standard-input line an action.
package standin;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import net.minecraft.*;

public final class Input {
    /** GLFW key codes held down now (from "hold CODE" until "release CODE"). */
    public static final Set<Integer> HELD = ConcurrentHashMap.newKeySet();

    private final class_310 client;
    /** Ticks that pass before the next line is applied ("wait N"). */
    public int waitTicks;

    public Input(class_310 client) {
        this.client = client;
    }

    /** Applies one action line between ticks. */
    public void apply(String line) {
        if (line.isEmpty()) return;
        String[] a = line.split("\\s+");
        class_3222 player = client.field_1724 == null ? null : client.field_1724.server;
        try {
            if (line.startsWith("/")) {
                if (player == null) return;
                class_2168 source = new class_2168(player.server, player, player.method_51469(), player.method_19538(), 4);
                player.server.method_3734().method_44252(source, line.substring(1));
                return;
            }
            switch (a[0]) {
                case "key" -> press(Integer.parseInt(a[1]));
                case "hold" -> {
                    HELD.add(Integer.parseInt(a[1]));
                    press(Integer.parseInt(a[1]));
                }
                case "release" -> HELD.remove(Integer.parseInt(a[1]));
                case "click" -> {
                    if (client.field_1755 != null) client.field_1755.method_25402(Double.parseDouble(a[1]), Double.parseDouble(a[2]), 0);
                }
                case "use" -> {
                    if (client.field_1724 == null) return;
                    if (a.length >= 4) {
                        class_2338 pos = new class_2338(Integer.parseInt(a[1]), Integer.parseInt(a[2]), Integer.parseInt(a[3]));
                        client.field_1761.method_2896(client.field_1724, class_1268.field_5808,
                                new class_3965(class_243.method_24953(pos).method_1031(0, 0.5, 0), class_2350.field_11036, pos, false));
                    } else {
                        client.field_1761.method_2919(client.field_1724, class_1268.field_5808);
                    }
                }
                case "slot" -> {
                    if (player != null) player.method_31548().field_7545 = Integer.parseInt(a[1]);
                }
                case "sneak" -> {
                    if (player != null) player.setSneaking(a[1].equals("on"));
                }
                case "wait" -> waitTicks = Integer.parseInt(a[1]);
                default -> System.err.println("Unknown input: " + line);
            }
        } catch (RuntimeException e) {
            System.err.println("Input '" + line + "' failed: " + e);
        }
    }

    /** A key goes to the open screen, else to the key bindings; F2 takes a screenshot as the game does. */
    private void press(int code) {
        if (code == 291) {
            class_318.method_22690(client.field_1697, null, client.method_1522(), msg -> Out.line("[chat] " + msg.getString()));
            return;
        }
        if (client.field_1755 != null) client.field_1755.method_25404(code, 0, 0);
        else class_304.onKeyPressed(code);
    }
}
