// Stand-in for the host's Minecraft: a level whose land follows from the seed, unless a test hands it its own.
package net.minecraft.server.level;

import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.function.BiFunction;
import java.util.function.ToIntBiFunction;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;
import net.minecraft.world.level.storage.DimensionDataStorage;

public class ServerLevel extends Level {
    private static final int PATCH_SIZE = 128;

    private final ResourceKey<Level> dimension;
    private final long seed;
    private final DimensionDataStorage dataStorage;
    private final StructureTemplateManager structureManager = new StructureTemplateManager();
    private final RandomSource random = new RandomSource();
    // Blocks set by placed templates: position → block name
    public final Map<BlockPos, String> blocks = new HashMap<>();

    // The land lies in square patches, each plains or forest, and flat or uneven
    public BiFunction<Integer, Integer, ResourceKey<Biome>> biomes =
            (x, z) -> patch(x, z).nextBoolean() ? Biomes.f_48202_ : Biomes.FOREST;
    public ToIntBiFunction<Integer, Integer> heights = (x, z) -> {
        Random patch = patch(x, z);
        patch.nextBoolean();
        int ground = 64 + patch.nextInt(8);
        return patch.nextBoolean() ? ground : ground + Math.floorMod(x + z, 12);
    };

    public ServerLevel(ResourceKey<Level> dimension, Path dataFolder, long seed) {
        this.dimension = dimension;
        this.dataStorage = new DimensionDataStorage(dataFolder);
        this.seed = seed;
    }

    // Nearby seeds give nearly the same first draw from Random, so the seed and the patch's
    // coordinates are mixed by large odd constants and scrambled once more through another Random
    private Random patch(int x, int z) {
        long mixed = seed ^ Math.floorDiv(x, PATCH_SIZE) * 0x9E3779B97F4A7C15L
                ^ Math.floorDiv(z, PATCH_SIZE) * 0xC2B2AE3D27D4EB4FL;
        return new Random(new Random(mixed).nextLong());
    }

    public ResourceKey<Level> m_46472_() {
        return dimension;
    }

    public DimensionDataStorage m_8895_() {
        return dataStorage;
    }

    public StructureTemplateManager m_215082_() {
        return structureManager;
    }

    public BlockPos m_220360_() {
        return new BlockPos(0, heights.applyAsInt(0, 0), 0);
    }

    public long m_7328_() {
        return seed;
    }

    public int m_5736_() {
        return 63;
    }

    public Holder<Biome> m_204166_(BlockPos pos) {
        return new Holder<>(biomes.apply(pos.m_123341_(), pos.m_123343_()));
    }

    public int m_6924_(Heightmap.Types type, int x, int z) {
        return heights.applyAsInt(x, z);
    }

    // The land is worked out from the seed when asked, so there is no chunk to load
    public void m_6325_(int chunkX, int chunkZ) {
    }

    public RandomSource m_213780_() {
        return random;
    }
}
