// Stand-in for the host's Minecraft: which surface a height is measured to.
package net.minecraft.world.level.levelgen;

public class Heightmap {
    public enum Types { MOTION_BLOCKING_NO_LEAVES }
}
