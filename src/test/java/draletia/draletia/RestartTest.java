/*
 * Checks that a restart on the saved world keeps both locate answers and that the next overworld
 * login places nothing.
 */
package draletia.draletia;

import static draletia.draletia.TestServers.flatPlains;
import static draletia.draletia.TestServers.run;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;

class RestartTest {
    @TempDir
    Path world;

    @Test
    void bothPlacesAreKeptWhenTheServerStartsAgain() throws Exception {
        MinecraftServer first = flatPlains(world);
        first.login(Level.f_46428_);
        String house = run(first, "draletia locate noob_house");
        String hotel = run(first, "draletia locate purpur_hotel");
        // Saved data files are the only state the second server picks up from the first.
        first.save();

        MinecraftServer second = flatPlains(world);
        assertEquals(house, run(second, "draletia locate noob_house"));
        assertEquals(hotel, run(second, "draletia locate purpur_hotel"));
        second.login(Level.f_46428_);
        // The second server's blocks start empty, so staying empty shows the loaded data kept this
        // login from placing.
        assertTrue(second.m_129783_().blocks.isEmpty());
    }
}
