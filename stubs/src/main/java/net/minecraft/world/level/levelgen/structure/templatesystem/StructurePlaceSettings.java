// Stand-in for the host's Minecraft: how a template is placed.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import net.minecraft.world.level.block.Rotation;

public class StructurePlaceSettings {
    // NONE is the only rotation there is here, so placement has nothing to turn
    public StructurePlaceSettings m_74379_(Rotation rotation) {
        return this;
    }
}
