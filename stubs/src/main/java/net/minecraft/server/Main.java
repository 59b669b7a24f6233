// Stand-in for the host's Minecraft: the console server. Arguments: a world folder and a seed.
package net.minecraft.server;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.file.Path;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.world.level.Level;

public class Main {
    public static void main(String[] args) throws Exception {
        // Log lines then show between the console's own lines, in order
        System.setProperty("org.slf4j.simpleLogger.logFile", "System.out");
        MinecraftServer server = new MinecraftServer(Path.of(args[0]), Long.parseLong(args[1]));
        CommandSourceStack console = new CommandSourceStack(server, System.out::println);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        System.out.println("Ready: login <name> [nether], a command, or stop");
        for (String line; (line = in.readLine()) != null && !line.trim().equals("stop"); ) {
            String[] words = line.trim().split(" +");
            // Minecraft's console has no login; here it just posts a join event.
            if (words[0].equals("login") && words.length > 1) {
                server.login(words.length > 2 && words[2].equals("nether") ? Level.NETHER : Level.f_46428_);
                System.out.println(words[1] + " joined the game");
            } else if (!line.isBlank()) {
                try {
                    server.getCommands().execute(line.trim().replaceFirst("^/", ""), console);
                } catch (IllegalArgumentException e) {
                    System.out.println(e.getMessage());
                }
            }
        }
        // Only saved data is written here, not chunks or players as Minecraft saves.
        server.save();
        System.out.println("Saved and stopped");
    }
}
