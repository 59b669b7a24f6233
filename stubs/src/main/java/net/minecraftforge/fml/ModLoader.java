// Stand-in for the host's Forge: loads each mod that a META-INF/mods.toml on the class path names.
package net.minecraftforge.fml;

import java.net.URI;
import java.net.URL;
import java.nio.file.FileSystemAlreadyExistsException;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.fml.common.Mod;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ModLoader {
    private static final Logger LOGGER = LoggerFactory.getLogger(ModLoader.class);
    private static final Pattern MOD_ID = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"");

    public static void load(EventBus forgeBus) throws Exception {
        ClassLoader loader = ModLoader.class.getClassLoader();
        for (URL url : Collections.list(loader.getResources("META-INF/mods.toml"))) {
            URI uri = url.toURI();
            if (uri.getScheme().equals("jar")) {
                try {
                    FileSystems.newFileSystem(uri, Map.of());
                } catch (FileSystemAlreadyExistsException alreadyOpen) {
                    // Opened by an earlier server in this JVM
                }
            }
            Path modsToml = Path.of(uri);
            // The classes beside META-INF are the mod's own
            Path root = modsToml.getParent().getParent();
            List<Class<?>> classes;
            try (Stream<Path> files = Files.walk(root)) {
                classes = files.map(file -> root.relativize(file).toString())
                        .filter(name -> name.endsWith(".class"))
                        .map(name -> name.substring(0, name.length() - 6).replace('/', '.'))
                        .<Class<?>>map(name -> forName(name, loader))
                        .toList();
            }
            // Dependency tables name modIds too; only the [[mods]] tables declare the mod's own
            for (String table : Files.readString(modsToml).split("\\[\\[")) {
                Matcher modId = MOD_ID.matcher(table);
                // A regex finds modIds here, not a TOML parser as in Forge, so a commented-out
                // modId line inside a [[mods]] table still matches.
                if (table.startsWith("mods]]") && modId.find()) {
                    loadMod(modId.group(1), classes, forgeBus);
                }
            }
        }
    }

    private static void loadMod(String modId, List<Class<?>> classes, EventBus forgeBus) throws Exception {
        LOGGER.info("Loading mod {}", modId);
        for (Class<?> type : classes) {
            Mod mod = type.getAnnotation(Mod.class);
            if (mod != null && mod.value().equals(modId)) {
                type.getConstructor().newInstance();
            }
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            // Mod-bus subscribers and Dist limits are ignored here; Forge registers those
            // subscribers on the mod's own bus, and only on the listed sides.
            if (subscriber != null && subscriber.modid().equals(modId) && subscriber.bus() == Mod.EventBusSubscriber.Bus.FORGE) {
                forgeBus.register(type);
            }
        }
    }

    private static Class<?> forName(String name, ClassLoader loader) {
        try {
            return Class.forName(name, false, loader);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
