// Stand-in for the host's Minecraft: a registered value, known here by its key.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;

public record Holder<T>(ResourceKey<T> key) {
    public boolean m_203565_(ResourceKey<T> other) {
        return key.equals(other);
    }
}
