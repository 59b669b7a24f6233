/*
 * Persists whether the Noob House was placed in a level and where, as one saved-data entry named
 * draletia_noob_house. get fetches or creates it, the generator calls markGenerated once, and the
 * locate command reads it back.
 */
package draletia.draletia;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.saveddata.SavedData;

public class NoobHouseData extends SavedData {
    private static final String DATA_NAME = "draletia_noob_house";

    private boolean generated = false;
    private int x = 0;
    private int y = 0;
    private int z = 0;

    /**
     * Reads the same four keys that m_7176_ writes, so renaming a key on only one side would lose
     * the stored location.
     */
    public static NoobHouseData load(CompoundTag tag) {
        NoobHouseData data = new NoobHouseData();
        data.generated = tag.m_128471_("Generated");
        data.x = tag.m_128451_("X");
        data.y = tag.m_128451_("Y");
        data.z = tag.m_128451_("Z");
        return data;
    }

    @Override
    public CompoundTag m_7176_(CompoundTag tag) {
        tag.m_128379_("Generated", generated);
        tag.m_128405_("X", x);
        tag.m_128405_("Y", y);
        tag.m_128405_("Z", z);
        return tag;
    }

    public boolean isGenerated() {
        return generated;
    }

    /**
     * Sets all four fields together, then calls m_77762_ so the storage treats the entry as
     * changed and writes it out.
     */
    public void markGenerated(int x, int y, int z) {
        this.generated = true;
        this.x = x;
        this.y = y;
        this.z = z;
        m_77762_();
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getZ() {
        return z;
    }

    /**
     * Loads the entry stored under DATA_NAME, or builds a fresh one with generated false when none
     * exists yet.
     */
    public static NoobHouseData get(ServerLevel level) {
        return level.m_8895_().m_164861_(NoobHouseData::load, NoobHouseData::new, DATA_NAME);
    }
}
