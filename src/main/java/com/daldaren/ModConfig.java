/*
 * Stores a single persisted setting, the toggle key as a string of the form "key.keyboard.<name>",
 * registered with AutoConfig and saved through a Gson serializer under the name "rendermethod".
 * register must run before createConfigScreen or getToggleKeyCode, because both read the static
 * INSTANCE that it assigns. createConfigScreen builds a Cloth Config screen whose text field
 * writes edits into INSTANCE and saves them. getToggleKeyCode turns the stored string back into a
 * GLFW key code through reflection.
 */
package com.daldaren;

import me.shedaniel.autoconfig.AutoConfig;
import me.shedaniel.autoconfig.ConfigData;
import me.shedaniel.autoconfig.annotation.Config;
import me.shedaniel.autoconfig.serializer.GsonConfigSerializer;
import me.shedaniel.clothconfig2.api.ConfigBuilder;
import me.shedaniel.clothconfig2.api.ConfigCategory;
import me.shedaniel.clothconfig2.api.ConfigEntryBuilder;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

@Config(name = "rendermethod")
public class ModConfig implements ConfigData {

    // Default is "key.keyboard.r"
    public String toggleKey = "key.keyboard.r"; 

    /**
     * Stays null until register runs, so any earlier read of it fails.
     */
    public static ModConfig INSTANCE;

    public static void register() {
        AutoConfig.register(ModConfig.class, GsonConfigSerializer::new);
        INSTANCE = AutoConfig.getConfigHolder(ModConfig.class).getConfig();
    }

    // The UI Builder
    public static Screen createConfigScreen(Screen parent) {
        ConfigBuilder builder = ConfigBuilder.create()
                .setParentScreen(parent)
                .setTitle(Component.literal("Render Method Configuration"));

        ConfigCategory general = builder.getOrCreateCategory(Component.literal("Keybinds"));
        ConfigEntryBuilder entryBuilder = builder.entryBuilder();

        // Create a text field for rebinding
        general.addEntry(entryBuilder.startStrField(Component.literal("Toggle Render Distance"), INSTANCE.toggleKey)
                .setDefaultValue("key.keyboard.r")
                .setTooltip(Component.literal("Enter key name like: key.keyboard.r, key.keyboard.g, etc."))
                .setSaveConsumer(newValue -> {
                    // Updates the shared instance first, so the save on the next line writes the
                    // new value.
                    INSTANCE.toggleKey = newValue;
                    AutoConfig.getConfigHolder(ModConfig.class).save();
                })
                .build());

        // Saves again when the whole screen is saved, even though the entry's consumer already
        // saved.
        return builder.setSavingRunnable(() -> {
            AutoConfig.getConfigHolder(ModConfig.class).save();
        }).build();
    }

    // Helper to get the actual GLFW key code from our text setting
    public int getToggleKeyCode() {
        try {
            // For example, "key.keyboard.f5" becomes "f5" here, and the lookup then uses
            // "GLFW_KEY_F5".
            String keyName = toggleKey.replace("key.keyboard.", "");
            // This tries to find the GLFW constant, e.g., GLFW_KEY_R
            java.lang.reflect.Field field = org.lwjgl.glfw.GLFW.class.getField("GLFW_KEY_" + keyName.toUpperCase());
            // GLFW key constants are static fields, so the receiver passed here is null.
            return field.getInt(null);
        } catch (Exception e) {
            // Any failure, such as a null string or an unknown name like "key.keyboard.foo",
            // yields the R key.
            return org.lwjgl.glfw.GLFW.GLFW_KEY_R; // Default to 'R' if something breaks
        }
    }
}
