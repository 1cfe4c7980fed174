// Stand-in for the loader API's client tick event: callbacks the game runs at the end of each tick.
package net.fabricmc.fabric.api.client.event.lifecycle.v1;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;

public class ClientTickEvents {
    public static final ClientTickEvents END_CLIENT_TICK = new ClientTickEvents();
    public final List<EndTick> callbacks = new ArrayList<>();

    public void register(EndTick callback) { callbacks.add(callback); }

    public interface EndTick {
        void onEndTick(Minecraft client);
    }
}
