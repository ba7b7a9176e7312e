// Stand-in for Minecraft's BlockPos: integer block coordinates.
package net.minecraft.core;

import java.util.*;

public record BlockPos(int m_123341_, int m_123342_, int m_123343_) {
    public static BlockPos m_274561_(double x, double y, double z) {
        return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public BlockPos m_7494_() { return m_7918_(0, 1, 0); }

    public BlockPos m_7918_(int x, int y, int z) {
        return new BlockPos(m_123341_ + x, m_123342_ + y, m_123343_ + z);
    }

    public BlockPos m_7949_() { return this; }

    public double m_123331_(BlockPos o) {
        double x = m_123341_ - o.m_123341_, y = m_123342_ - o.m_123342_, z = m_123343_ - o.m_123343_;
        return x * x + y * y + z * z;
    }

    /** Every position of the box between a and b, inclusive. */
    public static Iterable<BlockPos> m_121940_(BlockPos a, BlockPos b) {
        // Fills a list of separate new positions, whereas Minecraft's betweenClosed hands out one
        // reused mutable position while iterating.
        List<BlockPos> all = new ArrayList<>();
        for (int x = Math.min(a.m_123341_, b.m_123341_); x <= Math.max(a.m_123341_, b.m_123341_); x++)
            for (int y = Math.min(a.m_123342_, b.m_123342_); y <= Math.max(a.m_123342_, b.m_123342_); y++)
                for (int z = Math.min(a.m_123343_, b.m_123343_); z <= Math.max(a.m_123343_, b.m_123343_); z++)
                    all.add(new BlockPos(x, y, z));
        return all;
    }

    /**
     * Minecraft prints BlockPos{x=.., y=.., z=..} instead.
     */
    @Override public String toString() { return m_123341_ + " " + m_123342_ + " " + m_123343_; }
}
