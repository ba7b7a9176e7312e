/*
 * Holds the deferred register for the mod's menu types in the "companion" namespace; its entries
 * resolve only once MENUS is attached to a mod event bus. The inventory menu is built through
 * Forge's factory, so its constructor also receives a network buffer.
 */
package com.melredor.companion;

import com.melredor.companion.menu.CompanionInventoryMenu;

import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModMenuTypes {

    public static final DeferredRegister<MenuType<?>> MENUS =
            DeferredRegister.create(ForgeRegistries.MENU_TYPES, "companion");

    public static final RegistryObject<MenuType<CompanionInventoryMenu>> COMPANION_INVENTORY =
            MENUS.register("companion_inventory", () -> IForgeMenuType.create(CompanionInventoryMenu::new));
}
