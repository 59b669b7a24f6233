// Stand-in for the host's Minecraft: a server with an overworld and a nether, running the loaded mods.
package net.minecraft.server;

import java.nio.file.Path;
import java.util.Map;

import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.fml.ModLoader;

public class MinecraftServer {
    private final EventBus forgeBus = new EventBus();
    private final CommandDispatcher<CommandSourceStack> commands = new CommandDispatcher<>();
    private final Map<ResourceKey<Level>, ServerLevel> levels;

    public MinecraftServer(Path world, long seed) throws Exception {
        // Only the overworld and the nether exist here; Minecraft also holds the end.
        levels = Map.of(
                Level.f_46428_, new ServerLevel(Level.f_46428_, world.resolve("data"), seed),
                Level.NETHER, new ServerLevel(Level.NETHER, world.resolve("DIM-1/data"), seed));
        ModLoader.load(forgeBus);
        forgeBus.post(new RegisterCommandsEvent(commands));
    }

    public ServerLevel m_129783_() {
        return levels.get(Level.f_46428_);
    }

    public ServerLevel getLevel(ResourceKey<Level> dimension) {
        return levels.get(dimension);
    }

    public CommandDispatcher<CommandSourceStack> getCommands() {
        return commands;
    }

    /**
     * Minecraft's server has no such method; this only posts a logged-in event for a new player.
     */
    public void login(ResourceKey<Level> dimension) throws ReflectiveOperationException {
        forgeBus.post(new PlayerEvent.PlayerLoggedInEvent(new ServerPlayer(levels.get(dimension))));
    }

    public void save() throws Exception {
        for (ServerLevel level : levels.values()) {
            level.m_8895_().save();
        }
    }
}
