// Stand-in for the host's Minecraft: reads templates from data/<namespace>/structures/ on the class path.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.HashMap;
import java.util.Map;

import net.kyori.adventure.nbt.BinaryTag;
import net.kyori.adventure.nbt.BinaryTagIO;
import net.kyori.adventure.nbt.CompoundBinaryTag;
import net.kyori.adventure.nbt.ListBinaryTag;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Vec3i;
import net.minecraft.resources.ResourceLocation;

public class StructureTemplateManager {
    /**
     * Each call reads the file again; Minecraft keeps loaded templates and reuses them.
     */
    public StructureTemplate m_230359_(ResourceLocation id) {
        String file = "data/" + id.namespace() + "/structures/" + id.path() + ".nbt";
        Map<BlockPos, String> blocks = new HashMap<>();
        try (InputStream in = StructureTemplateManager.class.getClassLoader().getResourceAsStream(file)) {
            if (in == null) {
                return new StructureTemplate(new Vec3i(0, 0, 0), blocks);
            }
            CompoundBinaryTag nbt = BinaryTagIO.reader().read(in, BinaryTagIO.Compression.GZIP);
            ListBinaryTag size = nbt.getList("size");
            ListBinaryTag palette = nbt.getList("palette");
            for (BinaryTag entry : nbt.getList("blocks")) {
                ListBinaryTag pos = ((CompoundBinaryTag) entry).getList("pos");
                int state = ((CompoundBinaryTag) entry).getInt("state");
                // Only block names are kept; Minecraft also keeps state properties, block entity
                // data and entities.
                blocks.put(new BlockPos(pos.getInt(0), pos.getInt(1), pos.getInt(2)),
                        palette.getCompound(state).getString("Name"));
            }
            return new StructureTemplate(new Vec3i(size.getInt(0), size.getInt(1), size.getInt(2)), blocks);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
