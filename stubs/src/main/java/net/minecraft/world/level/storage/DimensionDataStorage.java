// Stand-in for the host's Minecraft: a level's saved data, one gzip NBT file a name in its data folder.
package net.minecraft.world.level.storage;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

import net.kyori.adventure.nbt.BinaryTagIO;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.saveddata.SavedData;

public class DimensionDataStorage {
    private final Path folder;
    private final Map<String, SavedData> held = new HashMap<>();

    public DimensionDataStorage(Path folder) {
        this.folder = folder;
    }

    @SuppressWarnings("unchecked")
    public <T extends SavedData> T m_164861_(Function<CompoundTag, T> load, Supplier<T> create, String name) {
        return (T) held.computeIfAbsent(name, key -> {
            Path file = folder.resolve(key + ".dat");
            if (!Files.exists(file)) {
                return create.get();
            }
            try {
                // load gets the root tag whole; Minecraft's files nest it under data beside a
                // DataVersion.
                return load.apply(new CompoundTag(BinaryTagIO.reader().read(file, BinaryTagIO.Compression.GZIP)));
            } catch (IOException e) {
                // A read failure throws here; Minecraft logs it and creates fresh data.
                throw new UncheckedIOException(e);
            }
        });
    }

    public void save() throws IOException {
        for (Map.Entry<String, SavedData> entry : held.entrySet()) {
            if (entry.getValue().isDirty()) {
                Files.createDirectories(folder);
                BinaryTagIO.writer().write(entry.getValue().m_7176_(new CompoundTag()).asBinaryTag(),
                        folder.resolve(entry.getKey() + ".dat"), BinaryTagIO.Compression.GZIP);
                entry.getValue().setDirty(false);
            }
        }
    }
}
