// Stand-in for Minecraft's EntityDataSerializers: int and item stack.
package net.minecraft.network.syncher;

import net.minecraft.world.item.*;

public class EntityDataSerializers {
    public static final EntityDataSerializer<Integer> f_135028_ = new EntityDataSerializer<>() {};
    public static final EntityDataSerializer<ItemStack> f_135033_ = new EntityDataSerializer<>() {};
}
