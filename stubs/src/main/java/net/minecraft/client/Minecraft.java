// Stand-in for the game: a GLFW window, the mod loader's start and the tick loop; nothing is drawn.
package net.minecraft.client;

import static org.lwjgl.glfw.GLFW.*;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.terraformersmc.modmenu.api.ModMenuApi;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public LocalPlayer player = new LocalPlayer();
    public Options options = new Options();
    public Screen screen;

    public static Minecraft getInstance() { return INSTANCE; }

    // Prints the screen in place of drawing it
    public void setScreen(Screen screen) {
        this.screen = screen;
        System.out.println(screen == null ? "Screen closed" : "Screen: " + screen);
    }

    public static void main(String[] args) throws Exception {
        glfwInit();
        long window = glfwCreateWindow(854, 480, "Minecraft", 0, 0);
        glfwMakeContextCurrent(window);
        JsonObject entrypoints = new Gson().fromJson(new InputStreamReader(Minecraft.class.getResourceAsStream("/fabric.mod.json")), JsonObject.class).getAsJsonObject("entrypoints");
        for (Object mod : make(entrypoints.getAsJsonArray("client"))) ((ClientModInitializer) mod).onInitializeClient();
        ModMenuApi modMenu = (ModMenuApi) make(entrypoints.getAsJsonArray("modmenu")).get(0);
        Minecraft client = INSTANCE;
        // With no screen open, Escape goes straight to the mod's config screen in this stub,
        // whereas the game opens its pause menu.
        glfwSetKeyCallback(window, (w, key, scancode, action, mods) -> {
            if (action != GLFW_PRESS) return;
            if (client.screen != null) client.screen.keyPressed(key);
            else if (key == GLFW_KEY_ESCAPE) client.setScreen(modMenu.getModConfigScreenFactory().create(null));
        });
        glfwSetCharCallback(window, (w, c) -> { if (client.screen != null) client.screen.charTyped((char) c); });
        while (!glfwWindowShouldClose(window)) {
            glfwPollEvents();
            // Callbacks run once per loop after polling, with a fixed 50 ms sleep in place of the
            // game's timed 20 ticks a second.
            for (ClientTickEvents.EndTick callback : ClientTickEvents.END_CLIENT_TICK.callbacks) callback.onEndTick(client);
            Thread.sleep(50);
        }
    }

    // The mod loader's part: makes the classes that fabric.mod.json names for an entrypoint
    static List<Object> make(JsonArray entrypoint) throws Exception {
        List<Object> made = new ArrayList<>();
        for (JsonElement e : entrypoint) made.add(Class.forName(e.getAsString()).getConstructor().newInstance());
        return made;
    }
}
