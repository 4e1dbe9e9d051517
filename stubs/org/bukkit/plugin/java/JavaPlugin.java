// Stand-in for Bukkit's JavaPlugin and its loader.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;

public abstract class JavaPlugin {
    private final Map<String, Command> commands = new HashMap<>();
    private String name;
    private File configFile;
    private FileConfiguration config;

    public static JavaPlugin load(Map<String, Object> description) throws ReflectiveOperationException {
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.name = (String) description.get("name");
        plugin.configFile = new File("plugins/" + plugin.name + "/config.yml");
        for (Object command : ((Map<?, ?>) description.get("commands")).keySet()) {
            plugin.commands.put((String) command, new Command());
        }
        return plugin;
    }

    public abstract void onEnable();

    public abstract void onDisable();

    public Command getCommand(String name) {
        return commands.get(name);
    }

    public Logger getLogger() {
        return Logger.getLogger(name);
    }

    /**
     * Unlike Bukkit, this reads only the file on disk and throws if it is missing. Bukkit uses the
     * bundled config.yml as defaults and gives an empty configuration when the file is absent.
     */
    public FileConfiguration getConfig() {
        if (config == null) {
            config = new FileConfiguration(configFile);
        }
        return config;
    }

    public void saveConfig() {
        getConfig().save(configFile);
    }

    public void saveDefaultConfig() {
        if (!configFile.exists()) {
            configFile.getParentFile().mkdirs();
            try (InputStream in = getClass().getResourceAsStream("/config.yml")) {
                Files.copy(in, configFile.toPath());
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }
}
