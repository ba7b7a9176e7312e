// Stand-in for Minecraft's DyeableArmorItem: armour with a display colour (leather brown by default).
package net.minecraft.world.item;

public class DyeableArmorItem extends ArmorItem {
    public DyeableArmorItem(ArmorMaterial material, Type type, Properties p) { super(material, type, p); }

    public int m_41121_(ItemStack stack) {
        var display = stack.m_41783_() == null ? null : stack.m_41783_().m_128469_("display");
        return display != null && display.m_128441_("color") ? display.m_128451_("color") : 10511680;
    }
}
