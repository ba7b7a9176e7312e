// Stand-in for Minecraft 1.20.1's SoundEvent: a sound that is played nowhere.
package net.minecraft.sounds;

public class SoundEvent {}
