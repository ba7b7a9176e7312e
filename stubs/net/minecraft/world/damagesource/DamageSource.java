// Stand-in for Minecraft's DamageSource: only who caused the damage.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.*;

public class DamageSource {
    private final Entity attacker;

    public DamageSource(Entity attacker) { this.attacker = attacker; }

    public Entity m_7639_() { return attacker; }
}
