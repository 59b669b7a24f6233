// Stand-in for the host's Minecraft: how a template is turned when placed.
package net.minecraft.world.level.block;

public enum Rotation { NONE }
