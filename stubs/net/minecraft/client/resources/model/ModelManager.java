// Stand-in for Minecraft's ModelManager (no models are baked).
package net.minecraft.client.resources.model;

public class ModelManager {}
