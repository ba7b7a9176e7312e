// Stand-in for Minecraft's Registries: the registry keys the mod names.
package net.minecraft.core.registries;

import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;

public class Registries {
    public static final ResourceKey<Registry<CreativeModeTab>> f_279569_ =
            new ResourceKey<>(new ResourceLocation("creative_mode_tab"));
}
