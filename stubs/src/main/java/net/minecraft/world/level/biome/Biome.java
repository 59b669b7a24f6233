// Stand-in for the host's Minecraft: a biome, known here only by its key.
package net.minecraft.world.level.biome;

public class Biome {
}
