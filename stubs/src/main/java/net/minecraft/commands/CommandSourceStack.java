// Stand-in for the host's Minecraft: who runs a command, and where its answers go.
package net.minecraft.commands;

import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;

public class CommandSourceStack {
    private final MinecraftServer server;
    private final Consumer<String> output;

    public CommandSourceStack(MinecraftServer server, Consumer<String> output) {
        this.server = server;
        this.output = output;
    }

    public MinecraftServer m_81377_() {
        return server;
    }

    public void m_81352_(Component message) {
        // Failures get an "Error: " text prefix here; Minecraft colours them red instead.
        output.accept("Error: " + message.text());
    }

    public void m_288197_(Supplier<Component> message, boolean informOperators) {
        output.accept(message.get().text());
    }
}
