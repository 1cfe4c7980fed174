// Stand-in for the config library's screen builder: the built screen edits its entries, Enter saves, Escape leaves.
package me.shedaniel.clothconfig2.api;

import static org.lwjgl.glfw.GLFW.*;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class ConfigBuilder {
    private final List<FieldBuilder<?>> entries = new ArrayList<>();
    private Screen parent;
    private Component title;
    private Runnable savingRunnable = () -> {};

    public static ConfigBuilder create() { return new ConfigBuilder(); }
    public ConfigBuilder setParentScreen(Screen parent) { this.parent = parent; return this; }
    public ConfigBuilder setTitle(Component title) { this.title = title; return this; }
    public ConfigBuilder setSavingRunnable(Runnable savingRunnable) { this.savingRunnable = savingRunnable; return this; }
    /**
     * This stub ignores the name, and every category adds to the one entry list of the screen,
     * whereas Cloth Config keeps one category per name.
     */
    public ConfigCategory getOrCreateCategory(Component name) { return new ConfigCategory(entries); }
    public ConfigEntryBuilder entryBuilder() { return new ConfigEntryBuilder(); }

    public Screen build() {
        return new Screen() {
            public void keyPressed(int key) {
                if (key == GLFW_KEY_ENTER) {
                    entries.forEach(FieldBuilder::save);
                    savingRunnable.run();
                }
                if (key == GLFW_KEY_ENTER || key == GLFW_KEY_ESCAPE) Minecraft.getInstance().setScreen(parent);
                else entries.forEach(entry -> entry.keyPressed(key));
            }

            public void charTyped(char c) { entries.forEach(entry -> entry.charTyped(c)); }

            public String toString() { return title.getString() + " " + entries; }
        };
    }
}
