// Stand-in for the game's input keys: a key is its GLFW key code.
package com.mojang.blaze3d.platform;

import org.lwjgl.glfw.GLFW;

public class InputConstants {
    public enum Type {
        KEYSYM;

        public Key getOrCreate(int value) { return new Key(value); }
    }

    public static class Key {
        private final int value;

        Key(int value) { this.value = value; }
        public int getValue() { return value; }
        public String toString() { return GLFW.glfwGetKeyName(value, 0); }
    }
}
