/*
 * Checks both locate subcommands on flat-plains servers: before any login each fails with result
 * 0, and after the first overworld login each returns 1 with the coordinates its saved data holds.
 */
package draletia.draletia;

import static draletia.draletia.TestServers.flatPlains;
import static draletia.draletia.TestServers.run;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;

class LocateCommandTest {
    @TempDir
    Path world;

    @Test
    void locateNoobHouseAnswersBeforeAndAfterGeneration() throws Exception {
        MinecraftServer server = flatPlains(world);
        // run joins the command's return value and its output with a space, and the
        // CommandSourceStack used here puts "Error: " before failure text.
        assertEquals("0 Error: Noob House has not generated in this world yet.",
                run(server, "draletia locate noob_house"));

        server.login(Level.f_46428_);
        NoobHouseData data = NoobHouseData.get(server.m_129783_());
        // The expected text is built from the stored data, so this checks the reply against the
        // record, not against a fixed position.
        assertEquals("1 Noob House is at X: " + data.getX() + ", Y: " + data.getY() + ", Z: " + data.getZ(),
                run(server, "draletia locate noob_house"));
    }

    @Test
    void locatePurpurHotelAnswersBeforeAndAfterGeneration() throws Exception {
        MinecraftServer server = flatPlains(world);
        assertEquals("0 Error: Purpur Hotel has not generated in this world yet.",
                run(server, "draletia locate purpur_hotel"));

        server.login(Level.f_46428_);
        PurpurHotelData data = PurpurHotelData.get(server.m_129783_());
        assertEquals("1 Purpur Hotel is at X: " + data.getX() + ", Y: " + data.getY() + ", Z: " + data.getZ(),
                run(server, "draletia locate purpur_hotel"));
    }
}
