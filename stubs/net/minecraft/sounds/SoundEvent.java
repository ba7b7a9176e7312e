// Stand-in for Minecraft's SoundEvent: a sound that is played nowhere.
package net.minecraft.sounds;

public class SoundEvent {}
