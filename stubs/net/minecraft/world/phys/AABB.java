// Stand-in for Minecraft's AABB: an axis-aligned box.
package net.minecraft.world.phys;

import net.minecraft.core.*;

public class AABB {
    private final double x1, y1, z1, x2, y2, z2;

    public AABB(double x1, double y1, double z1, double x2, double y2, double z2) {
        this.x1 = Math.min(x1, x2); this.y1 = Math.min(y1, y2); this.z1 = Math.min(z1, z2);
        this.x2 = Math.max(x1, x2); this.y2 = Math.max(y1, y2); this.z2 = Math.max(z1, z2);
    }

    public AABB(BlockPos p) {
        this(p.m_123341_(), p.m_123342_(), p.m_123343_(), p.m_123341_() + 1, p.m_123342_() + 1, p.m_123343_() + 1);
    }

    public AABB m_82400_(double d) { return new AABB(x1 - d, y1 - d, z1 - d, x2 + d, y2 + d, z2 + d); }

    /**
     * Points on the upper faces count as inside here; Minecraft's check leaves them out.
     */
    public boolean m_82393_(double x, double y, double z) {
        return x >= x1 && x <= x2 && y >= y1 && y <= y2 && z >= z1 && z <= z2;
    }
}
