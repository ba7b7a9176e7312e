// Stand-in for Minecraft's SoundEvents: the one sound the mod plays.
package net.minecraft.sounds;

public class SoundEvents {
    public static final SoundEvent f_11736_ = new SoundEvent();
}
