// Stand-in for Forge's ModConfig: a config spec and its file name.
package net.minecraftforge.fml.config;

import net.minecraftforge.common.ForgeConfigSpec;

public record ModConfig(ModConfig.Type getType, ForgeConfigSpec getSpec, String getFileName) {
    public enum Type { COMMON, CLIENT, SERVER }
}
