// Stand-in for Minecraft's VertexConsumer: a buffer named by its render type (its toString).
package com.mojang.blaze3d.vertex;

public interface VertexConsumer {}
