/*
 * Builds the menu through which a player moves items to and from a companion entity: seven
 * equipment slots, the companion's 27-slot inventory, then the player's 27 main slots and 9 hotbar
 * slots, in that menu order. On the server, the equipment slots read and write the live entity
 * through BotEquipContainer. On the client, built from an entity id and name read from the buffer,
 * they sit on a plain SimpleContainer and refuse every placement. m_7648_ routes a clicked slot's
 * stack between these ranges by menu index. m_6875_ keeps the menu usable only while the entity
 * exists and is within 16 blocks.
 */
package com.melredor.companion.menu;

import com.melredor.companion.ModMenuTypes;
import com.melredor.companion.entity.CompanionEntity;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.Nullable;

public class CompanionInventoryMenu extends AbstractContainerMenu {

    static final int EQUIP_SLOTS   = 7; // 6 equipment + 1 accessory
    // Display position -> container index: helmet, accessory, then chest, legs, feet, offhand, mainhand
    static final int[] EQUIP_DISPLAY_ORDER = {0, 6, 1, 2, 3, 4, 5};
    static final int BOT_INV_SIZE  = 27;

    /**
     * Menu index layout: equipment 0-6, companion inventory 7-33, player main 34-60, hotbar 61-69.
     * Each END value is exclusive.
     */
    static final int BOT_INV_START    = EQUIP_SLOTS;
    static final int BOT_INV_END      = BOT_INV_START + BOT_INV_SIZE;
    static final int PLAYER_INV_START = BOT_INV_END;
    static final int PLAYER_INV_END   = PLAYER_INV_START + 27;
    static final int HOTBAR_START     = PLAYER_INV_END;
    static final int HOTBAR_END       = HOTBAR_START + 9;

    private final Container companionInv;
    private final int       entityId;
    private final String    botName;

    /** Client-side constructor. */
    public CompanionInventoryMenu(int windowId, Inventory playerInv, FriendlyByteBuf data) {
        // The buffer must hold the entity id int before the name, which is read with a limit of
        // 64. Passing a null bot makes the equipment slots below use a SimpleContainer and reject
        // every stack.
        this(windowId, playerInv,
                new SimpleContainer(BOT_INV_SIZE),
                null,
                data.readInt(),
                data.m_130136_(64));
    }

    /**
     * Server/shared constructor.
     *
     * @param bot if non-null, equip slots are live mirrors of the bot's armour;
     *            if null (client side), a SimpleContainer is used for rendering.
     */
    public CompanionInventoryMenu(int windowId, Inventory playerInv,
                                /** main inventory */   Container companionInv,
                                @Nullable CompanionEntity bot,
                                int entityId, String botName) {
        super(ModMenuTypes.COMPANION_INVENTORY.get(), windowId);
        this.companionInv = companionInv;
        this.entityId     = entityId;
        this.botName      = botName;

        // ── Companion main inventory (indices 0-26) ───────────────────────────
        m_38869_(companionInv, BOT_INV_SIZE);

        // ── Equipment mirror (display indices 0-6) ────────────────────────────
        Container equipContainer = (bot != null) ? new BotEquipContainer(bot) : new SimpleContainer(EQUIP_SLOTS);
        // pos sets the on-screen y coordinate (18 + pos * 20), while ci picks the container index.
        // Position 1, at y = 38, therefore shows accessory index 6 directly under the helmet.
        for (int pos = 0; pos < EQUIP_SLOTS; pos++) {
            final int ci = EQUIP_DISPLAY_ORDER[pos];
            m_38897_(new Slot(equipContainer, ci, 8, 18 + pos * 20) {
                @Override public boolean m_5857_(ItemStack stack) {
                    // Without the entity, which is the client-side case, nothing may be placed
                    // here.
                    if (bot == null) return false;
                    if (ci == 6) {
                        // Accessory slot: only chest-slot armour
                        if (stack.m_41720_() instanceof ArmorItem armor) return armor.m_40402_() == EquipmentSlot.CHEST;
                        return false;
                    }
                    EquipmentSlot es = slotToEquip(ci);
                    // Index 5 (main hand) and index 4 (offhand) accept any stack. Other indices
                    // take armour only for the matching slot; for non-armour items, the slot
                    // reported by Mob.m_147233_ must match.
                    if (ci == 5) return true;
                    if (es == EquipmentSlot.OFFHAND) return true;
                    if (stack.m_41720_() instanceof ArmorItem armor) return armor.m_40402_() == es;
                    return Mob.m_147233_(stack) == es;
                }
                // Every equipment slot fixes this value at 1.
                @Override public int m_6641_() { return 1; }
            });
        }

        // ── Bot main inventory (3 rows × 9 cols, menu indices 7–33) ─────────
        for (int row = 0; row < 3; row++)
            for (int col = 0; col < 9; col++)
                m_38897_(new Slot(companionInv, col + row * 9, 36 + col * 18, 18 + row * 18));

        // ── Player inventory (3 rows × 9 cols, indices 9-35) ─────────────────
        for (int row = 0; row < 3; row++)
            for (int col = 0; col < 9; col++)
                m_38897_(new Slot(playerInv, col + row * 9 + 9, 36 + col * 18, 84 + row * 18));

        // ── Player hotbar (indices 0-8) ───────────────────────────────────────
        for (int col = 0; col < 9; col++)
            m_38897_(new Slot(playerInv, col, 36 + col * 18, 142));
    }

    public String getBotName()  { return botName; }
    public int    getEntityId() { return entityId; }

    @Override
    public ItemStack m_7648_(Player player, int index) {
        ItemStack result = ItemStack.f_41583_;
        Slot slot = this.f_38839_.get(index);
        // An empty slot moves nothing and yields an empty stack.
        if (!slot.m_6657_()) return result;

        ItemStack stack = slot.m_7993_();
        // result is taken from the stack before any move. stack itself is the slot's own instance,
        // which is handed to m_38903_.
        result = stack.m_41777_();

        // Equipment goes to the companion inventory. Companion items try the hotbar (61-69) first,
        // then player main 34-60 with the reverse flag set. Player items go only to the companion
        // inventory, never straight into equipment. If no target range accepts, an empty stack is
        // returned.
        if (index < EQUIP_SLOTS) {
            // Equip → Bot inv
            if (!m_38903_(stack, BOT_INV_START, BOT_INV_END, false)) return ItemStack.f_41583_;
        } else if (index < BOT_INV_END) {
            // Bot inv → Player hotbar then player main
            if (!m_38903_(stack, HOTBAR_START, HOTBAR_END, false)
             && !m_38903_(stack, PLAYER_INV_START, HOTBAR_START, true)) return ItemStack.f_41583_;
        } else {
            // Player inv → Bot inv
            if (!m_38903_(stack, BOT_INV_START, BOT_INV_END, false)) return ItemStack.f_41583_;
        }

        // If the stack ended up empty, the slot is set to the empty stack; otherwise the remainder
        // stays and m_6654_ is called on the slot.
        if (stack.m_41619_()) slot.m_5852_(ItemStack.f_41583_);
        else                  slot.m_6654_();
        return result;
    }

    @Override
    public boolean m_6875_(Player player) {
        // The companion is looked up by entityId in the player's level on every check, so a
        // despawned or replaced entity fails.
        Entity bot = player.m_9236_().m_6815_(entityId);
        if (!(bot instanceof CompanionEntity ce)) return false;
        // A distance of 16 or more ends access.
        if (bot.m_20270_(player) >= 16f) return false;
        // Only when the level's f_46443_ flag is false, invFreezeTicks is reset to 30 on each
        // passing check. It is therefore renewed for as long as the menu stays valid.
        if (!player.m_9236_().f_46443_) ce.invFreezeTicks = 30;
        return true;
    }

    /**
     * Maps a container index to an equipment slot. Both 6 and any unknown index land on OFFHAND,
     * so callers must test for 6 first, as BotEquipContainer and the slot check do.
     */
    static EquipmentSlot slotToEquip(int i) {
        return switch (i) {
            case 0 -> EquipmentSlot.HEAD;
            case 1 -> EquipmentSlot.CHEST;
            case 2 -> EquipmentSlot.LEGS;
            case 3 -> EquipmentSlot.FEET;
            case 4 -> EquipmentSlot.OFFHAND;
            case 5 -> EquipmentSlot.MAINHAND;
            case 6 -> EquipmentSlot.OFFHAND; // handled as accessory slot; ci==6 checked first
            default -> EquipmentSlot.OFFHAND;
        };
    }

    /**
     * Thin Container wrapper: reads/writes equipment slots and the accessory slot live from the bot entity.
     * Index 6 maps to the accessory slot (read/written via {@link CompanionEntity#getAccessorySlot()}
     * instead of equipment slots).
     */
    private static class BotEquipContainer implements Container {
        private final CompanionEntity bot;
        BotEquipContainer(CompanionEntity bot) { this.bot = bot; }

        @Override public int            m_6643_() { return EQUIP_SLOTS; }
        /**
         * Reports empty only when all seven entries, the accessory included, are empty.
         */
        @Override public boolean        m_7983_()          {
            for (int i = 0; i < EQUIP_SLOTS; i++) if (!m_8020_(i).m_41619_()) return false;
            return true;
        }
        @Override public ItemStack      m_8020_(int slot)  {
            // Index 6 reads entry 0 of the accessory container; every other index reads the
            // entity's equipment through slotToEquip.
            if (slot == 6) return bot.getAccessorySlot().m_8020_(0);
            return bot.m_6844_(slotToEquip(slot));
        }
        /**
         * s is taken from the current content. If its count is at most amt, the slot is emptied
         * and all of s is returned. Otherwise amt items are split off and the remainder is written
         * back; for example, 5 items with amt 2 return 2 and leave 3. An empty slot returns an
         * empty stack.
         */
        @Override public ItemStack      m_7407_(int slot, int amt) {
            if (slot == 6) {
                ItemStack s = bot.getAccessorySlot().m_8020_(0).m_41777_();
                if (s.m_41619_()) return ItemStack.f_41583_;
                if (s.m_41613_() <= amt) { bot.getAccessorySlot().m_6836_(0, ItemStack.f_41583_); return s; }
                ItemStack split = s.m_41620_(amt);
                bot.getAccessorySlot().m_6836_(0, s);
                return split;
            }
            ItemStack s = m_8020_(slot).m_41777_();
            if (s.m_41619_()) return ItemStack.f_41583_;
            if (s.m_41613_() <= amt) { bot.m_8061_(slotToEquip(slot), ItemStack.f_41583_); return s; }
            ItemStack split = s.m_41620_(amt);
            bot.m_8061_(slotToEquip(slot), s);
            return split;
        }
        /**
         * Returns what the slot held and leaves it empty, with no count limit.
         */
        @Override public ItemStack      m_8016_(int slot) {
            if (slot == 6) {
                ItemStack s = bot.getAccessorySlot().m_8020_(0).m_41777_();
                bot.getAccessorySlot().m_6836_(0, ItemStack.f_41583_);
                return s;
            }
            ItemStack s = m_8020_(slot).m_41777_();
            bot.m_8061_(slotToEquip(slot), ItemStack.f_41583_);
            return s;
        }
        @Override public void           m_6836_(int slot, ItemStack stack) {
            // The accessory goes to entry 0 of its own container. The stack written is m_41777_ of
            // the argument rather than the argument itself.
            if (slot == 6) { bot.getAccessorySlot().m_6836_(0, stack.m_41777_()); return; }
            bot.m_8061_(slotToEquip(slot), stack.m_41777_());
        }
        @Override public void           m_6596_()          {}
        @Override public boolean        m_6542_(Player p)  { return true; }
        /**
         * Clears indices 0-5 through slotToEquip, then clears the accessory separately, because
         * slotToEquip(6) would give OFFHAND.
         */
        @Override public void           m_6211_()          { for (int i = 0; i < 6; i++) bot.m_8061_(slotToEquip(i), ItemStack.f_41583_); bot.getAccessorySlot().m_6836_(0, ItemStack.f_41583_); }
    }
}
