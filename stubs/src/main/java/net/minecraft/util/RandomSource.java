// Stand-in for the host's Minecraft: a level's random source, which template placement here never draws from.
package net.minecraft.util;

public class RandomSource {
}
