// Stand-in for Minecraft's PathNavigation: walks straight toward the target, a step per tick.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;

public class PathNavigation {
    private final Mob mob;
    private double x, y, z, speed;
    private boolean done = true;

    public PathNavigation(Mob mob) { this.mob = mob; }

    /**
     * Always accepts the target and returns true; Minecraft's moveTo returns false when no path is
     * found.
     */
    public boolean m_26519_(double x, double y, double z, double speed) {
        this.x = x; this.y = y; this.z = z; this.speed = speed;
        done = false;
        return true;
    }

    public void m_26573_() { done = true; }

    public void m_7638_() {
        if (done) return;
        double step = speed * mob.m_21133_(Attributes.f_22279_);
        double d = Math.sqrt(mob.m_20275_(x, y, z));
        if (d <= step) {
            mob.m_6034_(x, y, z);
            done = true;
        } else {
            double f = step / d;
            mob.m_6034_(mob.m_20185_() + (x - mob.m_20185_()) * f, mob.m_20186_() + (y - mob.m_20186_()) * f, mob.m_20189_() + (z - mob.m_20189_()) * f);
        }
    }
}
