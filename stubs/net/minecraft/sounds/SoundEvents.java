// Stand-in for Minecraft 1.20.1's SoundEvents: the one sound the mod plays.
package net.minecraft.sounds;

public class SoundEvents {
    public static final SoundEvent f_11736_ = new SoundEvent();
}
