// Stand-in for the host's Minecraft: biome keys.
package net.minecraft.world.level.biome;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class Biomes {
    public static final ResourceKey<Biome> f_48202_ = new ResourceKey<>(new ResourceLocation("minecraft", "plains"));
    // The stand-in level's land is plains or this
    public static final ResourceKey<Biome> FOREST = new ResourceKey<>(new ResourceLocation("minecraft", "forest"));
}
