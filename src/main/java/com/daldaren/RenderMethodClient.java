/*
 * Registers the config, then checks the configured key through GLFW at the end of every client
 * tick. Each accepted press flips the render distance between 2 and the value that was saved when
 * the toggle was turned on. isActive and originalRenderDistance carry this state from one press to
 * the next, and lastToggleTime enforces a one-second gap between toggles. Reading the open screen
 * and sending chat messages both go through reflection, with fallback lookups, and the message is
 * printed to standard output if every lookup fails.
 */
package com.daldaren;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;

public class RenderMethodClient implements ClientModInitializer {

    private boolean isActive = false;
    private int originalRenderDistance = 0;
    private long lastToggleTime = 0;
    private static final long TOGGLE_DURATION_MS = 500;

    @Override
    public void onInitializeClient() {
        System.out.println("[Render Method] Initializing");
        // Must run before the tick handler, which reads ModConfig.INSTANCE.
        ModConfig.register();

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // Without a player there is no world, so there is nothing to toggle.
            if (client.player == null) return;
            if (getScreen(client) != null) return; // Don't toggle while in a menu

            // The key name is parsed again on every tick, so a changed setting takes effect right
            // away.
            int keyCode = parseKeyCode(ModConfig.INSTANCE.toggleKey);
            // glfwGetKey reports whether the key is down right now, so a held key reads as pressed
            // on every tick.
            boolean isPressed = org.lwjgl.glfw.GLFW.glfwGetKey(org.lwjgl.glfw.GLFW.glfwGetCurrentContext(), keyCode) == org.lwjgl.glfw.GLFW.GLFW_PRESS;

            // For example, a press at t=0 toggles on; if the key is still held at t=900, the gap
            // is not over 1000 and nothing happens; at t=1001 it toggles off.
            if (isPressed && (System.currentTimeMillis() - lastToggleTime > 1000L)) {
                if (!isActive) {
                    // The current distance is captured only when turning on, so restoring returns
                    // to it.
                    originalRenderDistance = client.options.renderDistance().get();
                    client.options.renderDistance().set(2);
                    isActive = true;
                    lastToggleTime = System.currentTimeMillis();
                    sendMessage(client.player, "§e[Render Method] §fRender distance set to §e2");
                } else {
                    client.options.renderDistance().set(originalRenderDistance);
                    isActive = false;
                    lastToggleTime = System.currentTimeMillis();
                    sendMessage(client.player, "§a[Render Method] §fRender distance restored to §a" + originalRenderDistance);
                }
            }
        });
    }

    // Helper to parse key names (e.g. "key.keyboard.r" -> GLFW_KEY_R)
    private int parseKeyCode(String keyName) {
        try {
            // Extracts the letter from "key.keyboard.r" and gets GLFW_KEY_R
            String cleanName = keyName.replace("key.keyboard.", "").toUpperCase();
            String fieldName = "GLFW_KEY_" + cleanName;
            java.lang.reflect.Field field = org.lwjgl.glfw.GLFW.class.getField(fieldName);
            return field.getInt(null);
        } catch (Exception e) {
            return org.lwjgl.glfw.GLFW.GLFW_KEY_R; // Fallback
        }
    }

    /**
     * Tries a public field named "screen" first, then a getScreen method, and returns null if
     * neither is found.
     */
    private Object getScreen(Object client) {
        try {
            return client.getClass().getField("screen").get(client);
        } catch (NoSuchFieldException e) {
            try {
                return client.getClass().getMethod("getScreen").invoke(client);
            } catch (Exception ex) { return null; }
        } catch (Exception e) { return null; }
    }

    private void sendMessage(Object player, String msg) {
        try {
            Class<?> componentClass = Class.forName("net.minecraft.network.chat.Component");
            Object component = componentClass.getMethod("literal", String.class).invoke(null, msg);
            player.getClass().getMethod("sendSystemMessage", componentClass).invoke(player, component);
        } catch (Exception e) {
            try {
                // A second lookup by other class and method names; this method also takes a
                // boolean argument, which is passed as false.
                Class<?> textClass = Class.forName("net.minecraft.class_2561");
                Object text = textClass.getMethod("method_30163", String.class).invoke(null, msg);
                player.getClass().getMethod("method_7353", textClass, boolean.class).invoke(player, text, false);
            } catch (Exception e2) {
                System.out.println("[Render Method] " + msg);
            }
        }
    }
}
