// Stand-in for the host's Minecraft: a template's size and its blocks, placed into a level.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Vec3i;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;

public class StructureTemplate {
    private final Vec3i size;
    // Position within the template → block name
    private final Map<BlockPos, String> blocks;

    public StructureTemplate(Vec3i size, Map<BlockPos, String> blocks) {
        this.size = size;
        this.blocks = blocks;
    }

    public Vec3i m_163801_() {
        return size;
    }

    public boolean m_230328_(ServerLevel level, BlockPos pos, BlockPos pivot, StructurePlaceSettings settings,
                             RandomSource random, int flags) {
        blocks.forEach((at, block) -> level.blocks.put(new BlockPos(pos.m_123341_() + at.m_123341_(),
                pos.m_123342_() + at.m_123342_(), pos.m_123343_() + at.m_123343_()), block));
        return !blocks.isEmpty();
    }
}
