package com.daldaren;

import static org.junit.Assert.*;

import java.nio.file.Files;
import java.nio.file.Path;
import net.minecraft.client.gui.screens.Screen;
import org.junit.Test;
import org.lwjgl.glfw.GLFW;

// Needs a display (Xvfb) and xdotool
public class RenderMethodTest {
    Path log = Path.of("target/game.log"), config = Path.of("config/rendermethod.json");

    Process start() throws Exception {
        Process game = new ProcessBuilder("java", "-cp", System.getProperty("java.class.path"), "net.minecraft.client.Minecraft")
                .redirectErrorStream(true).redirectOutput(log.toFile()).start();
        while (count("Initializing") == 0) Thread.sleep(100);
        Thread.sleep(500);
        return game;
    }

    // Holds each key in turn for a few ticks
    void hold(String... keys) throws Exception {
        for (String key : keys) new ProcessBuilder("xdotool", "keydown", key, "sleep", "0.3", "keyup", key, "sleep", "0.3").start().waitFor();
    }

    int count(String text) throws Exception { return Files.readString(log).split(text, -1).length - 1; }

    boolean saved(String key) throws Exception { return Files.readString(config).contains("\"key.keyboard." + key + "\""); }

    @Test(timeout = 60000)
    public void playerTogglesAndRebinds() throws Exception {
        Files.deleteIfExists(config);
        Process game = start();
        assertTrue(saved("r"));
        hold("r", "r"); // within a second: nothing
        assertEquals(1, count("set to §e2"));
        Thread.sleep(1000);
        hold("r");
        assertEquals(1, count("restored to §a12"));
        hold("Escape"); // mod list config screen
        assertEquals(1, count("Toggle Key: r"));
        hold("r", "g", "Escape"); // no toggle while a screen is open; Escape leaves without saving
        assertEquals(1, count("set to §e2"));
        assertTrue(saved("r"));
        hold("Escape", "g", "Return");
        assertTrue(saved("g"));
        hold("g"); // the new key toggles at once
        assertEquals(2, count("set to §e2"));
        game.destroy();
        game.waitFor();
        game = start(); // the saved key survives a restart
        hold("g", "Escape", "F1", "Return", "F1"); // no printable name: kept by its GLFW name
        assertEquals(1, count("set to §e2"));
        assertTrue(saved("f1"));
        assertEquals(1, count("restored to"));
        hold("Escape", "minus", "Return"); // printable "-": by its GLFW name too
        assertTrue(saved("minus"));
        game.destroy();
    }

    @Test
    public void textScreenEditsTheName() throws Exception {
        Files.deleteIfExists(config);
        ModConfig.register();
        Screen screen = ModConfig.createConfigScreen(null);
        screen.keyPressed(GLFW.GLFW_KEY_BACKSPACE);
        screen.charTyped('x');
        screen.keyPressed(GLFW.GLFW_KEY_ENTER);
        assertEquals("key.keyboard.x", ModConfig.INSTANCE.toggleKey);
        assertTrue(saved("x"));
        ModConfig.INSTANCE.toggleKey = "key.keyboard.nothing"; // unknown name: R
        assertEquals(GLFW.GLFW_KEY_R, ModConfig.INSTANCE.getToggleKeyCode());
    }
}
