// Stand-in for the host's Minecraft: a typed key, such as a level's or a biome's.
package net.minecraft.resources;

public record ResourceKey<T>(ResourceLocation location) {
}
