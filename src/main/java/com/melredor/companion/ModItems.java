/*
 * Registers the companion core item and a creative tab that shows it. Using the core on a block
 * creates a companion directly, without going through BotManager. The companion gets an owner and
 * the name "Buddy" but no slot index, no configured skin and no saved items. Neither the enabled
 * flags nor MAX_BOTS apply to it, although BotManager's count later includes it. The tab uses the
 * same item as its icon and its only entry.
 */
package com.melredor.companion;

import com.melredor.companion.entity.CompanionEntity;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModItems {
    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, "companion");
    public static final DeferredRegister<CreativeModeTab> CREATIVE_TABS =
            DeferredRegister.create(Registries.f_279569_, "companion");

    /** Right-click to summon a Buddy. */
    public static final RegistryObject<Item> COMPANION_CORE =
            ITEMS.register("companion_core", () -> new Item(new Item.Properties().m_41487_(1)) {
                @Override
                public InteractionResult m_6225_(UseOnContext ctx) {
                    // Only the server creates the entity; the return value below uses the same
                    // flag, so both sides answer the use.
                    Level level = ctx.m_43725_();
                    if (!level.f_46443_) {
                        // The companion is placed at the centre of the block above the clicked
                        // one, and no safePos search is made.
                        BlockPos pos = ctx.m_8083_().m_7494_();
                        CompanionEntity companion = ModEntities.COMPANION.get().m_20615_(level);
                        // If m_20615_ returns null, nothing is spawned and the item is not
                        // consumed.
                        if (companion != null) {
                            companion.setOwnerUUID(ctx.m_43723_().m_20148_());
                            companion.m_7678_(pos.m_123341_() + 0.5, pos.m_123342_(),
                                             pos.m_123343_() + 0.5, 0, 0);
                            companion.m_6593_(
                                Component.m_237113_("Buddy"));
                            companion.m_20340_(true);
                            level.m_7967_(companion);
                            ctx.m_43723_().m_5496_(SoundEvents.f_11736_, 1f, 1.2f);
                            // The core is used up only when the player's f_35937_ ability flag is
                            // unset.
                            if (!ctx.m_43723_().m_150110_().f_35937_)
                                ctx.m_43722_().m_41774_(1);
                        }
                    }
                    return InteractionResult.m_19078_(level.f_46443_);
                }

                @Override
                public void m_7373_(ItemStack stack, Level level,
                                             List<Component> tips,
                                             TooltipFlag flag) {
                    tips.add(Component.m_237113_(
                        "§7Right-click the ground to spawn your companion."));
                    tips.add(Component.m_237113_(
                        "§7Right-click companion to toggle follow/stay."));
                    tips.add(Component.m_237113_(
                        "§7Say 'buddy', 'bot', or 'claude' in chat to talk."));
                }
            });

    /**
     * The icon and contents call COMPANION_CORE.get() inside lambdas, so the item is looked up
     * only when the tab is built.
     */
    public static final RegistryObject<CreativeModeTab> COMPANION_TAB =
            CREATIVE_TABS.register("tab", () -> CreativeModeTab.builder()
                    .m_257941_(Component.m_237115_("itemGroup.companion.tab"))
                    .m_257737_(() -> COMPANION_CORE.get().m_7968_())
                    .m_257501_((p, o) -> o.m_246326_(COMPANION_CORE.get()))
                    .m_257652_());
}
