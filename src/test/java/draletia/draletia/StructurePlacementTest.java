/*
 * Checks when and where the Noob House and Purpur Hotel are placed. Each test shapes the overworld
 * through its biomes and heights functions and logs in. It then reads the blocks map that placed
 * templates fill and the generated flag in each structure's saved data. Cases cover a first login,
 * a nether login, a repeated login, land without plains and uneven ground.
 */
package draletia.draletia;

import static draletia.draletia.TestServers.GROUND;
import static draletia.draletia.TestServers.flatPlains;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biomes;

class StructurePlacementTest {
    @TempDir
    Path world;

    /**
     * Asserts one copy of a square template. Its centre must lie more than 499 and less than 801
     * blocks from the origin horizontally, y must be ground level, and the block must sit at
     * corner x - size/2, z - size/2. There must be exactly size² of that block overall, so no
     * second copy sits elsewhere. Example: size 15 centred at (600, 70, 0) needs oak planks at
     * (593, 70, -7).
     */
    private static void assertFloorPlacedOnce(ServerLevel level, int x, int y, int z, int size, String block) {
        double distance = Math.hypot(x, z);
        assertTrue(distance > 499 && distance < 801, "centre " + distance + " blocks from spawn");
        assertEquals(GROUND, y);
        assertEquals(block, level.blocks.get(new BlockPos(x - size / 2, GROUND, z - size / 2)));
        assertEquals(size * size, level.blocks.values().stream().filter(block::equals).count());
    }

    @Test
    void noobHouseIsPlacedOnTheFirstOverworldLogin() throws Exception {
        MinecraftServer server = flatPlains(world);
        server.login(Level.f_46428_);

        NoobHouseData data = NoobHouseData.get(server.m_129783_());
        assertTrue(data.isGenerated());
        assertFloorPlacedOnce(server.m_129783_(), data.getX(), data.getY(), data.getZ(), 15, "minecraft:oak_planks");
    }

    @Test
    void purpurHotelIsPlacedOnTheFirstOverworldLogin() throws Exception {
        MinecraftServer server = flatPlains(world);
        server.login(Level.f_46428_);

        PurpurHotelData data = PurpurHotelData.get(server.m_129783_());
        assertTrue(data.isGenerated());
        assertFloorPlacedOnce(server.m_129783_(), data.getX(), data.getY(), data.getZ(), 21, "minecraft:purpur_block");
    }

    @Test
    void onlyTheFirstOverworldLoginPlaces() throws Exception {
        MinecraftServer server = flatPlains(world);
        ServerLevel nether = server.getLevel(Level.NETHER);
        // The nether gets flat plains too, so an empty nether is down to the dimension, not the
        // land.
        nether.biomes = (x, z) -> Biomes.f_48202_;
        nether.heights = (x, z) -> GROUND;
        server.login(Level.NETHER);
        assertTrue(nether.blocks.isEmpty());
        // Nor is the overworld's data marked, so the nether login doesn't use up the first
        // placement.
        assertFalse(NoobHouseData.get(server.m_129783_()).isGenerated());

        server.login(Level.f_46428_);
        // Clearing the first login's blocks means any block found next was set by the second
        // login.
        server.m_129783_().blocks.clear();
        server.login(Level.f_46428_);
        assertTrue(server.m_129783_().blocks.isEmpty());
    }

    @Test
    void withoutPlainsNothingIsPlacedUntilALaterLoginFindsThem() throws Exception {
        MinecraftServer server = flatPlains(world);
        ServerLevel level = server.m_129783_();
        level.biomes = (x, z) -> Biomes.FOREST;
        server.login(Level.f_46428_);
        assertTrue(level.blocks.isEmpty());
        assertFalse(NoobHouseData.get(level).isGenerated());
        assertFalse(PurpurHotelData.get(level).isGenerated());

        // With nothing marked generated by the forest login, this later login on plains still
        // places both.
        level.biomes = (x, z) -> Biomes.f_48202_;
        server.login(Level.f_46428_);
        assertTrue(NoobHouseData.get(level).isGenerated());
        assertTrue(PurpurHotelData.get(level).isGenerated());
    }

    @Test
    void groundSpreadOfFourIsTakenAndFiveIsPassedOver() throws Exception {
        for (int spread = 4; spread <= 5; spread++) {
            int height = spread;
            // Java's % keeps the sign, so -4 % 2 is 0 and -3 % 2 is -1: even columns west of the
            // origin rise too, and the spread seen is exactly the loop's value.
            MinecraftServer server = flatPlains(world.resolve("spread" + spread));
            // Every template's samples fall on both odd and even columns
            server.m_129783_().heights = (x, z) -> GROUND + (x % 2 == 0 ? height : 0);
            server.login(Level.f_46428_);

            assertEquals(spread == 4, NoobHouseData.get(server.m_129783_()).isGenerated());
            assertEquals(spread == 4, PurpurHotelData.get(server.m_129783_()).isGenerated());
        }
    }
}
