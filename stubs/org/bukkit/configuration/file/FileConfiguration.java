// Stand-in for Bukkit's FileConfiguration: YAML with dotted paths.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
    private final Map<String, Object> root = new LinkedHashMap<>();

    public FileConfiguration(File file) {
        try (Reader reader = Files.newBufferedReader(file.toPath())) {
            root.putAll(new Yaml().load(reader));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String getString(String path) {
        Object value = root;
        for (String key : path.split("\\.")) {
            value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
        }
        return value != null ? value.toString() : null;
    }

    @SuppressWarnings("unchecked")
    public void set(String path, Object value) {
        String[] keys = path.split("\\.");
        Map<String, Object> section = root;
        for (int i = 0; i < keys.length - 1; i++) {
            Object next = section.get(keys[i]);
            if (!(next instanceof Map)) {
                section.put(keys[i], next = new LinkedHashMap<String, Object>());
            }
            section = (Map<String, Object>) next;
        }
        // A null value is stored here as a key holding null, whereas in Bukkit setting null
        // removes the key.
        section.put(keys[keys.length - 1], value);
    }

    public void save(File file) {
        try (Writer writer = Files.newBufferedWriter(file.toPath())) {
            new Yaml().dump(root, writer);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
