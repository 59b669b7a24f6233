// Stand-in for the host's Minecraft: named values, kept as the host's NBT through adventure-nbt.
package net.minecraft.nbt;

import net.kyori.adventure.nbt.CompoundBinaryTag;

public class CompoundTag {
    private CompoundBinaryTag tag;

    public CompoundTag() {
        this(CompoundBinaryTag.empty());
    }

    public CompoundTag(CompoundBinaryTag tag) {
        this.tag = tag;
    }

    public CompoundBinaryTag asBinaryTag() {
        return tag;
    }

    public boolean m_128471_(String key) {
        return tag.getBoolean(key);
    }

    public int m_128451_(String key) {
        return tag.getInt(key);
    }

    public void m_128379_(String key, boolean value) {
        // Puts swap in a new immutable tag, where Minecraft's CompoundTag edits its own map.
        tag = tag.putBoolean(key, value);
    }

    public void m_128405_(String key, int value) {
        tag = tag.putInt(key, value);
    }
}
