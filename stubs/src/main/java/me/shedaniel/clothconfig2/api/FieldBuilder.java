// Stand-in for the config library's field builders and entries: a string field takes typed text, a key code field the next key.
package me.shedaniel.clothconfig2.api;

import static org.lwjgl.glfw.GLFW.GLFW_KEY_BACKSPACE;

import com.mojang.blaze3d.platform.InputConstants;
import java.util.function.Consumer;
import net.minecraft.network.chat.Component;

@SuppressWarnings("unchecked")
public class FieldBuilder<T> {
    private final Component label;
    private T value;
    private Consumer<T> saveConsumer = value -> {};

    FieldBuilder(Component label, T value) { this.label = label; this.value = value; }
    /**
     * This stub drops the default value and the tooltip, whereas Cloth Config keeps both and uses
     * the default for its reset button.
     */
    public FieldBuilder<T> setDefaultValue(T value) { return this; }
    public FieldBuilder<T> setTooltip(Component tooltip) { return this; }
    public FieldBuilder<T> setSaveConsumer(Consumer<T> saveConsumer) { this.saveConsumer = saveConsumer; return this; }
    public FieldBuilder<T> setKeySaveConsumer(Consumer<T> saveConsumer) { return setSaveConsumer(saveConsumer); }
    public FieldBuilder<T> build() { return this; }

    void keyPressed(int key) {
        if (value instanceof InputConstants.Key) value = (T) InputConstants.Type.KEYSYM.getOrCreate(key);
        else if (key == GLFW_KEY_BACKSPACE) value = (T) ((String) value).replaceFirst(".$", "");
    }

    void charTyped(char c) { if (value instanceof String) value = (T) ((String) value + c); }
    void save() { saveConsumer.accept(value); }
    public String toString() { return label.getString() + ": " + value; }
}
