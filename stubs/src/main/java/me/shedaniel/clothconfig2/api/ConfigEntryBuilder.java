// Stand-in for the config library's entry builder: string and key code fields.
package me.shedaniel.clothconfig2.api;

import com.mojang.blaze3d.platform.InputConstants;
import net.minecraft.network.chat.Component;

public class ConfigEntryBuilder {
    public FieldBuilder<String> startStrField(Component label, String value) { return new FieldBuilder<>(label, value); }
    public FieldBuilder<InputConstants.Key> startKeyCodeField(Component label, InputConstants.Key value) { return new FieldBuilder<>(label, value); }
}
