// Stand-in for Forge's RegisterEvent: the one moment deferred registers fill their registries.
package net.minecraftforge.registries;

import net.minecraftforge.eventbus.api.*;

public class RegisterEvent extends Event {}
