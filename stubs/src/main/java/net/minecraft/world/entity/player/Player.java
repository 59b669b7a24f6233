// Stand-in for the host's Minecraft: a player on either side.
package net.minecraft.world.entity.player;

public class Player {
}
