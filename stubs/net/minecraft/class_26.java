// Stand-in for Minecraft's PersistentStateManager: data kept once loaded, saved to DIR/<id>.json.
package net.minecraft;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

public class class_26 {

    private static final Gson GSON = new Gson();

    private final Path directory;
    private final Map<class_10741<?>, class_18> loaded = new HashMap<>();

    public class_26(Path directory) {
        this.directory = directory;
    }

    @SuppressWarnings("unchecked")
    public <T extends class_18> T method_17924(class_10741<T> type) {
        return (T) loaded.computeIfAbsent(type, t -> load(type));
    }

    private <T extends class_18> T load(class_10741<T> type) {
        Path file = directory.resolve(type.id() + ".json");
        if (!Files.exists(file)) return type.constructor().get();
        try (Reader reader = Files.newBufferedReader(file)) {
            // Skips the data fixing the game runs on loaded data.
            return type.codec().decode(GSON.fromJson(reader, Object.class));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void save() throws IOException {
        for (class_10741<?> type : loaded.keySet()) save(type);
    }

    private <T extends class_18> void save(class_10741<T> type) throws IOException {
        T data = method_17924(type);
        if (!data.dirty) return;
        Files.createDirectories(directory);
        // Writes JSON through Gson; the game writes compressed NBT to <id>.dat.
        Files.writeString(directory.resolve(type.id() + ".json"), GSON.toJson(type.codec().encode(data)));
        data.dirty = false;
    }
}
