// Stand-in for the game's screen: takes pressed keys and typed characters.
package net.minecraft.client.gui.screens;

public class Screen {
    public void keyPressed(int key) {}
    public void charTyped(char c) {}
}
