// Stand-in for the config library's Gson serializer and holder: config/<name>.json, loaded once and written on save.
package me.shedaniel.autoconfig.serializer;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import java.nio.file.Files;
import java.nio.file.Path;
import me.shedaniel.autoconfig.ConfigData;
import me.shedaniel.autoconfig.annotation.Config;

public class GsonConfigSerializer<T extends ConfigData> {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private final Path file;
    private final T config;

    // Loads the file, or the defaults when it is missing, and writes it back
    public GsonConfigSerializer(Class<T> type) {
        file = Path.of("config", type.getAnnotation(Config.class).name() + ".json");
        try {
            config = Files.exists(file) ? GSON.fromJson(Files.readString(file), type) : type.getConstructor().newInstance();
        } catch (Exception e) { throw new RuntimeException(e); }
        save();
    }

    public T getConfig() { return config; }

    public void save() {
        try {
            Files.createDirectories(file.getParent());
            Files.writeString(file, GSON.toJson(config));
        } catch (Exception e) { throw new RuntimeException(e); }
    }
}
