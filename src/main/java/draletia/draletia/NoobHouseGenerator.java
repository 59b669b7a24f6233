/*
 * On player login in the level matching Level.f_46428_, tries to place the draletia:noob_house
 * template on flat plains ground 500 to 2000 blocks from world spawn. Success is recorded in
 * NoobHouseData so later logins skip the work. generateHouse walks outward through three distance
 * bands, drawing candidates from a world-seeded Random. Each candidate must pass the biome check,
 * then has its chunks loaded, then must pass the flatness check before the template is placed. If
 * every band is exhausted, it only logs a warning and leaves the flag unset, so the same search
 * runs again on the next login.
 */
package draletia.draletia;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Vec3i;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructurePlaceSettings;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "draletia", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class NoobHouseGenerator {
    private static final ResourceLocation HOUSE = new ResourceLocation("draletia", "noob_house");

    /**
     * Inclusive minimum and maximum distances from spawn, tried in order, so a nearer qualifying
     * spot always wins over a farther one.
     */
    private static final int[][] SEARCH_RANGES = {
            {500, 800},
            {800, 1200},
            {1200, 2000}
    };

    /**
     * At most 3 x 200 = 600 candidates per search.
     */
    private static final int ATTEMPTS_PER_RANGE = 200;
    /**
     * Largest allowed gap, in blocks, between the lowest and highest of the 25 sampled surface
     * heights.
     */
    private static final int MAX_HEIGHT_DIFFERENCE = 4;

    @SubscribeEvent
    public static void onPlayerLogin(PlayerEvent.PlayerLoggedInEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) {
            return;
        }

        ServerLevel level = player.m_284548_();
        if (level.m_46472_() != Level.f_46428_) {
            return;
        }

        // Only a successful placement sets this flag, which is what makes generation happen once
        // per world.
        NoobHouseData data = NoobHouseData.get(level);
        if (data.isGenerated()) {
            return;
        }

        generateHouse(level, data);
    }

    private static void generateHouse(ServerLevel level, NoobHouseData data) {
        StructureTemplateManager manager = level.m_215082_();
        StructureTemplate template = manager.m_230359_(HOUSE);

        Vec3i size = template.m_163801_();
        BlockPos spawn = level.m_220360_();
        // Seeded from the world seed so the search is deterministic per world
        Random random = new Random(level.m_7328_() ^ 0x4e4f4f42484f5553L);

        for (int[] range : SEARCH_RANGES) {
            int minDistance = range[0];
            int maxDistance = range[1];

            Draletia.LOGGER.info(
                    "Searching for Noob House location between {} and {} blocks from spawn",
                    minDistance,
                    maxDistance
            );

            for (int attempt = 0; attempt < ATTEMPTS_PER_RANGE; attempt++) {
                // Samples a uniform angle plus a distance inside the band; for 500 to 800,
                // nextInt(301) yields 0 to 300, so the distance is 500 to 800 inclusive.
                double angle = random.nextDouble() * Math.PI * 2.0D;
                int distance = minDistance + random.nextInt(maxDistance - minDistance + 1);

                // Example: spawn X 100, angle 0 and distance 500 give centerX 600, and centerZ
                // equals spawn Z.
                int centerX = spawn.m_123341_() + (int) Math.round(Math.cos(angle) * distance);
                int centerZ = spawn.m_123343_() + (int) Math.round(Math.sin(angle) * distance);

                // The biome test runs before this method loads any chunks for the candidate.
                if (!isPlainsArea(level, centerX, centerZ, size)) {
                    continue;
                }

                // Moves from the center to the template's minimum corner; for a width of 15, 15 /
                // 2 = 7, so originX is centerX - 7.
                int originX = centerX - size.m_123341_() / 2;
                int originZ = centerZ - size.m_123343_() / 2;

                BlockPos chunkLoadPos = new BlockPos(originX, 0, originZ);
                // The footprint's chunks are loaded before the heights are sampled and the
                // template is placed.
                loadStructureChunks(level, chunkLoadPos, size);

                int placementY = getFlatPlacementHeight(level, originX, originZ, size);

                // Integer.MIN_VALUE is the sentinel for uneven ground, so this attempt is dropped
                // and a new candidate drawn.
                if (placementY == Integer.MIN_VALUE) {
                    continue;
                }

                BlockPos placementPos = new BlockPos(originX, placementY, originZ);

                StructurePlaceSettings settings = new StructurePlaceSettings()
                        .m_74379_(Rotation.NONE);

                // Passes the corner as both position arguments, along with the level's random
                // source and flag value 2. A false result just moves on to the next attempt.
                boolean success = template.m_230328_(
                        level,
                        placementPos,
                        placementPos,
                        settings,
                        level.m_213780_(),
                        2
                );

                if (success) {
                    // Records the center X and Z, not the origin corner, plus the placement
                    // height; the locate command prints these.
                    data.markGenerated(centerX, placementY, centerZ);

                    Draletia.LOGGER.info(
                            "Generated Noob House at {}, {}, {}",
                            centerX,
                            placementY,
                            centerZ
                    );

                    return;
                }
            }
        }

        // Reached only after all 600 candidates fail. Because the Random is seeded the same way,
        // the next login repeats the same candidate sequence.
        Draletia.LOGGER.warn("Could not find a valid plains location for Noob House.");
    }

    // Checks the corners, edge midpoints and center of the footprint for the plains biome
    private static boolean isPlainsArea(ServerLevel level, int centerX, int centerZ, Vec3i size) {
        // The floor of 1 keeps points apart for footprints 0 or 1 wide. For a 15 by 9 footprint,
        // halfX is 7 and halfZ is 4, giving nine points, and one non-plains point rejects the
        // site.
        int halfX = Math.max(size.m_123341_() / 2, 1);
        int halfZ = Math.max(size.m_123343_() / 2, 1);

        int[] xOffsets = new int[]{-halfX, 0, halfX};
        int[] zOffsets = new int[]{-halfZ, 0, halfZ};

        for (int xOffset : xOffsets) {
            for (int zOffset : zOffsets) {
                BlockPos checkPos = new BlockPos(
                        centerX + xOffset,
                        level.m_5736_(),
                        centerZ + zOffset
                );

                if (!level.m_204166_(checkPos).m_203565_(Biomes.f_48202_)) {
                    return false;
                }
            }
        }

        return true;
    }

    // Returns the average surface height over a 5x5 sample grid, or Integer.MIN_VALUE if the ground is too uneven
    private static int getFlatPlacementHeight(ServerLevel level, int originX, int originZ, Vec3i size) {
        // Samples span the footprint edge to edge; for a width of 15, Math.round of 0, 3.5, 7,
        // 10.5 and 14 gives offsets 0, 4, 7, 11 and 14.
        int minHeight = Integer.MAX_VALUE;
        int maxHeight = Integer.MIN_VALUE;
        int totalHeight = 0;
        int samples = 0;

        int gridSize = 5;

        for (int xIndex = 0; xIndex < gridSize; xIndex++) {
            for (int zIndex = 0; zIndex < gridSize; zIndex++) {
                double xPercent = (double) xIndex / (gridSize - 1);
                double zPercent = (double) zIndex / (gridSize - 1);

                int sampleX = originX + (int) Math.round(xPercent * (size.m_123341_() - 1));
                int sampleZ = originZ + (int) Math.round(zPercent * (size.m_123343_() - 1));

                int height = level.m_6924_(
                        Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                        sampleX,
                        sampleZ
                );

                minHeight = Math.min(minHeight, height);
                maxHeight = Math.max(maxHeight, height);
                totalHeight += height;
                samples++;
            }
        }

        // Example: heights from 64 to 68 differ by 4 and pass; one sample at 69 makes the gap 5
        // and rejects the site.
        if (maxHeight - minHeight > MAX_HEIGHT_DIFFERENCE) {
            return Integer.MIN_VALUE;
        }

        // A total of 1610 over 25 samples is 64.4, which rounds to a placement height of 64.
        return Math.round((float) totalHeight / samples);
    }

    /**
     * Shifting by 4 turns blocks into chunks and floors negatives (-5 >> 4 is -1); every chunk in
     * the inclusive rectangle is loaded. Example: origin 100 and size 15 give chunks 6 through 115
     * >> 4 = 7.
     */
    private static void loadStructureChunks(ServerLevel level, BlockPos origin, Vec3i size) {
        int minChunkX = origin.m_123341_() >> 4;
        int minChunkZ = origin.m_123343_() >> 4;
        int maxChunkX = (origin.m_123341_() + size.m_123341_()) >> 4;
        int maxChunkZ = (origin.m_123343_() + size.m_123343_()) >> 4;

        for (int chunkX = minChunkX; chunkX <= maxChunkX; chunkX++) {
            for (int chunkZ = minChunkZ; chunkZ <= maxChunkZ; chunkZ++) {
                level.m_6325_(chunkX, chunkZ);
            }
        }
    }
}
