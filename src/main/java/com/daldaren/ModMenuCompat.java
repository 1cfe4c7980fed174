package com.daldaren;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import me.shedaniel.autoconfig.AutoConfig;
import me.shedaniel.clothconfig2.api.ConfigBuilder;
import me.shedaniel.clothconfig2.api.ConfigCategory;
import me.shedaniel.clothconfig2.api.ConfigEntryBuilder;

import net.minecraft.network.chat.Component;

public class ModMenuCompat implements ModMenuApi {
    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        // Mod Menu passes the screen to return to. A new builder is made on each open, so the
        // field shows the current INSTANCE key.
        return parent -> {
            ConfigBuilder builder = ConfigBuilder.create()
                    .setParentScreen(parent)
                    .setTitle(Component.literal("Render Method Config"));

            ConfigCategory category = builder.getOrCreateCategory(Component.literal("Keybinds"));
            ConfigEntryBuilder entryBuilder = builder.entryBuilder();

            // This allows you to "hit a key" instead of typing text
            category.addEntry(entryBuilder.startKeyCodeField(
                            Component.literal("Toggle Key"), 
                            com.mojang.blaze3d.platform.InputConstants.Type.KEYSYM.getOrCreate(ModConfig.INSTANCE.getToggleKeyCode()))
                    .setDefaultValue(com.mojang.blaze3d.platform.InputConstants.Type.KEYSYM.getOrCreate(org.lwjgl.glfw.GLFW.GLFW_KEY_R))
                    .setKeySaveConsumer(key -> {
                        // Convert the KeyCode back to our string format
                        String newName = keyConstantName(key.getValue());
                        // The name of GLFW's GLFW_KEY_ constant, so function, arrow and
                        // punctuation keys parse back too; a code with none is stored as R. Names
                        // are lowercased to match the "key.keyboard." form that parsing uppercases
                        // again.
                        if (newName != null) {
                            ModConfig.INSTANCE.toggleKey = "key.keyboard." + newName.toLowerCase();
                        } else {
                            ModConfig.INSTANCE.toggleKey = "key.keyboard.r";
                        }
                        AutoConfig.getConfigHolder(ModConfig.class).save();
                    })
                    .build());

            return builder.build();
        };
    }

    // "F5" for GLFW_KEY_F5: the constant that getToggleKeyCode looks up
    private static String keyConstantName(int code) {
        for (java.lang.reflect.Field field : org.lwjgl.glfw.GLFW.class.getFields()) {
            try {
                if (field.getName().startsWith("GLFW_KEY_") && field.getInt(null) == code) return field.getName().substring(9);
            } catch (Exception e) { }
        }
        return null;
    }
}
