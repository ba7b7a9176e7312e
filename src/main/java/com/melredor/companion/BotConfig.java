/*
 * Builds a Forge config spec with a "general" section of shared bot settings and six sections,
 * "bot1" to "bot6", each holding one slot's enabled flag, name and skin index. The static block
 * fills the public value handles in order and builds SPEC last, so every define must come before
 * build(). Other classes read the handles with get(); for example, BotManager checks BOT_ENABLED
 * and MAX_BOTS before spawning. Index i of each per-bot array belongs to slot i, which players see
 * as slot i+1.
 */
package com.melredor.companion;

import net.minecraftforge.common.ForgeConfigSpec;

public class BotConfig {
    public static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
    public static final ForgeConfigSpec SPEC;

    // ── General ───────────────────────────────────────────────────────────────
    public static final ForgeConfigSpec.BooleanValue AUTO_SPAWN;
    public static final ForgeConfigSpec.IntValue MAX_BOTS;
    public static final ForgeConfigSpec.IntValue FOLLOW_DISTANCE;
    public static final ForgeConfigSpec.IntValue TELEPORT_DISTANCE;
    public static final ForgeConfigSpec.IntValue RESPAWN_DELAY_TICKS;
    public static final ForgeConfigSpec.IntValue GATHER_RANGE;
    public static final ForgeConfigSpec.BooleanValue PVP_ENABLED;

    // ── Per-bot (up to 6) ──────────────────────────────────────────────────────
    public static final ForgeConfigSpec.BooleanValue[] BOT_ENABLED  = new ForgeConfigSpec.BooleanValue[6];
    public static final ForgeConfigSpec.ConfigValue<String>[] BOT_NAME = new ForgeConfigSpec.ConfigValue[6];
    public static final ForgeConfigSpec.IntValue[] BOT_SKIN          = new ForgeConfigSpec.IntValue[6];

    /**
     * Index i is the default name of section bot(i+1), so the array needs at least six entries or
     * the loop below fails.
     */
    static final String[] DEFAULT_NAMES = {"Buddy", "Ghost", "Raven", "Blaze", "Shadow", "Echo"};

    static {
        BUILDER.comment("AI-Buddies — companion bot settings (editable in-game via Configured mod)").push("general");

        AUTO_SPAWN          = BUILDER.comment("Spawn a bot automatically on world load")
                .define("autoSpawn", true);
        MAX_BOTS            = BUILDER.comment("Max bots active at once (1–6)")
                .defineInRange("maxBots", 6, 1, 6);
        FOLLOW_DISTANCE     = BUILDER.comment("Blocks away before bot starts following")
                .defineInRange("followDistance", 6, 3, 20);
        TELEPORT_DISTANCE   = BUILDER.comment("Blocks away before bot teleports to catch up")
                .defineInRange("teleportDistance", 60, 20, 120);
        // At the default of 200 ticks, BotManager reports a 10 s delay, because it divides by 20
        // with integer division.
        RESPAWN_DELAY_TICKS = BUILDER.comment("Ticks after death before respawn (20 = 1 second)")
                .defineInRange("respawnDelayTicks", 200, 40, 1200);
        GATHER_RANGE        = BUILDER.comment("Block search radius for gathering/mining — default 50, max 500")
                .defineInRange("gatherRange", 50, 5, 500);
        PVP_ENABLED         = BUILDER.comment("Allow the owner to deal damage to their own bots (false = friendly fire off)")
                .define("pvpEnabled", false);

        BUILDER.pop();

        // Each pass opens a nested section, giving keys such as bot1.enabled and bot1.name; push
        // and pop must stay paired or later keys nest under the wrong section.
        for (int i = 0; i < 6; i++) {
            BUILDER.push("bot" + (i + 1));

            BOT_ENABLED[i] = BUILDER.comment("Enable bot slot " + (i + 1))
                    .define("enabled", i == 0);   // only slot 1 on by default

            BOT_NAME[i] = BUILDER.comment("In-game name for this bot")
                    .define("name", DEFAULT_NAMES[i]);

            // The default skin is i % 10, so slots 1 to 6 start with skins 0 to 5.
            BOT_SKIN[i] = BUILDER.comment("Skin: 0=Steve 1=Alex 2=Zombie 3=Husk 4=Drowned 5=Stray 6=Pillager 7=Vindicator 8=Evoker 9=Illusioner")
                    .defineInRange("skin", i % 10, 0, 9);

            BUILDER.pop();
        }

        SPEC = BUILDER.build();
    }
}
