package draletia.draletia;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.biome.Biomes;

final class TestServers {
    static final int GROUND = 70;

    // A stand-in server that loaded the mod, on land that is flat plains everywhere, so the
    // first candidate of each search is taken
    static MinecraftServer flatPlains(Path world) throws Exception {
        MinecraftServer server = new MinecraftServer(world, 1L);
        server.m_129783_().biomes = (x, z) -> Biomes.f_48202_;
        server.m_129783_().heights = (x, z) -> GROUND;
        return server;
    }

    // The command's result, then what it told the console
    static String run(MinecraftServer server, String command) {
        List<String> output = new ArrayList<>();
        int result = server.getCommands().execute(command, new CommandSourceStack(server, output::add));
        return result + " " + String.join("\n", output);
    }
}
