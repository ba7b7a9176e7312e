// Stand-in for Forge's FMLEnvironment: the console launcher is a client (with its own server).
package net.minecraftforge.fml.loading;

import net.minecraftforge.api.distmarker.*;

public class FMLEnvironment {
    public static final Dist dist = Dist.CLIENT;
}
