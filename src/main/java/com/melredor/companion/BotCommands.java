/*
 * Registers two Brigadier command roots, "aibud" with subcommands and "bud" as a spawn shortcut,
 * when Forge fires RegisterCommandsEvent. Each executes lambda reads its arguments and hands them
 * to a private static cmd method. Most cmd methods need a ServerPlayer source, which they test
 * first. They then find companions by scanning every level of the player's server with the shared
 * WORLD box, act on them through CompanionEntity, BotManager or BotConfig, and report back to the
 * source. The int each handler returns is the command's result: 0 on failure, otherwise 1 or a
 * count of the bots affected.
 */
package com.melredor.companion;

import com.melredor.companion.entity.CompanionEntity;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.common.util.ITeleporter;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * All /aibud and /bud commands in one place.
 *
 * /aibud <subcommand>  — full control
 * /bud  [name]         — quick alias: spawn/respawn a bot
 */
public class BotCommands {

    /**
     * Search box passed to each level's m_6443_ query in findByName and findAll. It spans
     * ±30,000,000 horizontally and -64 to 320 vertically, so one query per level covers that whole
     * volume.
     */
    private static final AABB WORLD = new AABB(-30_000_000, -64, -30_000_000, 30_000_000, 320, 30_000_000);

    /**
     * Builds both trees each time the event fires and registers them on that event's dispatcher.
     * The class holds no state besides the WORLD box, so rebuilding the trees is harmless.
     */
    @SubscribeEvent
    public static void onRegisterCommands(RegisterCommandsEvent event) {
        // The spawn slot argument is parsed as 1–6 and shifted to 0–5 before cmdSpawn, so -1 stays
        // free to mean "no slot given". Under mine, a single word is accepted by both the name
        // branch and the block branch, and either way it ends in cmdMineAll with that word as the
        // block. So a one-word mine command always targets every bot. pvp with no argument toggles
        // all bots, and bud with no argument behaves like aibud spawn.
        CommandDispatcher<CommandSourceStack> d = event.getDispatcher();

        // ── /aibud ────────────────────────────────────────────────────────────
        LiteralArgumentBuilder<CommandSourceStack> tree =
                Commands.m_82127_("aibud")

                        // spawn [slot|name]
                        .then(Commands.m_82127_("spawn")
                                .executes(ctx -> cmdSpawn(ctx.getSource(), -1))
                                .then(Commands.m_82129_("slot",
                                                IntegerArgumentType.integer(1, 6))
                                        .executes(ctx -> cmdSpawn(ctx.getSource(),
                                                IntegerArgumentType.getInteger(ctx, "slot") - 1)))
                                .then(Commands.m_82129_("name", StringArgumentType.word())
                                        .executes(ctx -> cmdSpawnByName(ctx.getSource(),
                                                StringArgumentType.getString(ctx, "name")))))

                        // spawnall
                        .then(Commands.m_82127_("spawnall")
                                .executes(ctx -> cmdSpawnAll(ctx.getSource())))

                        // list
                        .then(Commands.m_82127_("list")
                                .executes(ctx -> cmdList(ctx.getSource())))

                        // dismiss <name>
                        .then(Commands.m_82127_("dismiss")
                                .then(Commands.m_82129_("name", StringArgumentType.word())
                                        .executes(ctx -> cmdDismiss(ctx.getSource(),
                                                StringArgumentType.getString(ctx, "name")))))

                        // dismissall
                        .then(Commands.m_82127_("dismissall")
                                .executes(ctx -> cmdDismissAll(ctx.getSource())))

                        // rename <old> <new>
                        .then(Commands.m_82127_("rename")
                                .then(Commands.m_82129_("current", StringArgumentType.word())
                                        .then(Commands.m_82129_("newname", StringArgumentType.word())
                                                .executes(ctx -> cmdRename(ctx.getSource(),
                                                        StringArgumentType.getString(ctx, "current"),
                                                        StringArgumentType.getString(ctx, "newname"))))))

                        // skin <name> <index>
                        .then(Commands.m_82127_("skin")
                                .then(Commands.m_82129_("name", StringArgumentType.word())
                                        .then(Commands.m_82129_("skinid",
                                                        IntegerArgumentType.integer(0, 9))
                                                .executes(ctx -> cmdSkin(ctx.getSource(),
                                                        StringArgumentType.getString(ctx, "name"),
                                                        IntegerArgumentType.getInteger(ctx, "skinid"))))))

                        // pvp [name]
                        .then(Commands.m_82127_("pvp")
                                .then(Commands.m_82129_("name", StringArgumentType.word())
                                        .executes(ctx -> cmdPvp(ctx.getSource(),
                                                StringArgumentType.getString(ctx, "name"))))
                                .executes(ctx -> cmdPvpAll(ctx.getSource())))

                        // mine [name] [resource]
                        .then(Commands.m_82127_("mine")
                                .then(Commands.m_82129_("name", StringArgumentType.word())
                                        .executes(ctx -> cmdMineAll(ctx.getSource(),
                                                StringArgumentType.getString(ctx, "name")))
                                        .then(Commands.m_82129_("block", StringArgumentType.word())
                                                .executes(ctx -> cmdMine(ctx.getSource(),
                                                        StringArgumentType.getString(ctx, "name"),
                                                        StringArgumentType.getString(ctx, "block")))))
                                .then(Commands.m_82129_("block", StringArgumentType.word())
                                        .executes(ctx -> cmdMineAll(ctx.getSource(),
                                                StringArgumentType.getString(ctx, "block"))))
                                .executes(ctx -> cmdMineAll(ctx.getSource(), null)))

                        // tp [name] — teleport one or all bots to the player's position
                        .then(Commands.m_82127_("tp")
                                .executes(ctx -> cmdTpAll(ctx.getSource()))
                                .then(Commands.m_82129_("name", StringArgumentType.word())
                                        .executes(ctx -> cmdTp(ctx.getSource(),
                                                StringArgumentType.getString(ctx, "name")))))

                        // stop
                        .then(Commands.m_82127_("stop")
                                .executes(ctx -> cmdStop(ctx.getSource())))

                        // reload — apply config changes to all active bots
                        .then(Commands.m_82127_("reload")
                                .executes(ctx -> cmdReload(ctx.getSource())))

                        // help
                        .then(Commands.m_82127_("help")
                                .executes(ctx -> cmdHelp(ctx.getSource())));

        // Register /aibud
        d.register(tree);

        // Register /bud
        d.register(Commands.m_82127_("bud")
                .executes(ctx -> cmdSpawn(ctx.getSource(), -1))
                .then(Commands.m_82129_("name", StringArgumentType.word())
                        .executes(ctx -> cmdSpawnByName(ctx.getSource(),
                                StringArgumentType.getString(ctx, "name")))));
    }

    // ── Helpers ───────────────────────────────────────────────────────────────

    private static List<CompanionEntity> findByName(ServerPlayer player, String name) {
        // Collects matches from every level yielded by m_129785_, in that iteration order,
        // comparing botName case-insensitively. The filter has no owner check, so bots belonging
        // to anyone can match, and several bots can share a name. An empty list means no match,
        // and callers test for that.
        List<CompanionEntity> found = new ArrayList<>();
        player.m_20194_().m_129785_().forEach(sl ->
                found.addAll(sl.m_6443_(CompanionEntity.class, WORLD,
                        e -> e.botName().equalsIgnoreCase(name))));
        return found;
    }

    /**
     * Same scan as findByName, but the predicate accepts every CompanionEntity, so the result
     * covers all levels and all owners.
     */
    private static List<CompanionEntity> findAll(ServerPlayer player) {
        List<CompanionEntity> found = new ArrayList<>();
        player.m_20194_().m_129785_().forEach(sl ->
                found.addAll(sl.m_6443_(CompanionEntity.class, WORLD, e -> true)));
        return found;
    }

    /**
     * Move a bot to the player's position, even if they're in different dimensions.
     * Uses changeDimension for cross-dimension moves, m_6021_ for same-dimension.
     */
    private static void bringBotToPlayer(CompanionEntity bot, ServerPlayer player) {
        // A bot counts as cross-dimension only when its level is a ServerLevel different from the
        // player's. Any other case falls to the direct move. The cross-dimension path lands on
        // dest, offset from the player's block, while the same-dimension path uses the player's
        // exact coordinates.
        if (bot.m_9236_() instanceof ServerLevel sl && sl != player.m_284548_()) {
            // Cross-dimension: use changeDimension with a teleporter targeting the player
            BlockPos dest = player.m_20183_().m_7918_(1, 0, 0);
            // The anonymous teleporter lets the bot be placed at a chosen spot in the destination
            // level instead of wherever changeDimension would otherwise put it.
            bot.changeDimension(player.m_284548_(), new ITeleporter() {
                @Override
                public Entity placeEntity(Entity entity, ServerLevel current, ServerLevel dst,
                        float yaw, Function<Boolean, Entity> repositionEntity) {
                    // The position is set on the entity the callback returns, and that same entity
                    // is returned from placeEntity, so the move applies to the instance that ends
                    // up in the destination level.
                    Entity placed = repositionEntity.apply(false);
                    // Adding 0.5 to x and z centres the bot on the dest block. For example, dest
                    // (10, 64, -3) becomes (10.5, 64, -2.5).
                    placed.m_6034_(dest.m_123341_() + 0.5, dest.m_123342_(), dest.m_123343_() + 0.5);
                    return placed;
                }
            });
        } else {
            // Same dimension: just move directly
            bot.m_6021_(player.m_20185_(), player.m_20186_(), player.m_20189_());
        }
    }

    // ── Command implementations ───────────────────────────────────────────────

    /** /bud [name] or /aibud spawn [name] — spawn by name */
    private static int cmdSpawnByName(CommandSourceStack src, String botName) {
        // Unlike cmdSpawn, a non-player source gets 0 here with no message.
        if (!(src.m_81373_() instanceof ServerPlayer player)) return 0;
        // Find the slot that matches this name
        for (int i = 0; i < CompanionEntity.SLOT_NAMES.length; i++) {
            // The first slot whose name matches case-insensitively wins, and its array index
            // becomes the 0-based slot, so "BUDDY" and "buddy" resolve to the same slot.
            if (CompanionEntity.SLOT_NAMES[i].equalsIgnoreCase(botName)) {
                return doSpawn(src, player, i);
            }
        }
        // Reached only when no slot name matched. A name that matches a slot but can't spawn is
        // reported by doSpawn instead.
        src.m_81352_(Component.m_237113_(
                "[AI-Buddies] No bot slot named '" + botName + "'. Check /aibud list."));
        return 0;
    }

    /** /bud or /aibud spawn [slot] — spawn by slot (auto-picks first enabled if slot=-1) */
    private static int cmdSpawn(CommandSourceStack src, int slot) {
        // Spawning needs a player for the level, the owner and the position, so any other source
        // is rejected with a message.
        if (!(src.m_81373_() instanceof ServerPlayer player)) {
            src.m_81352_(Component.m_237113_("Must be run by a player.")); return 0;
        }
        // -1 means no slot was given, and the first enabled slot in config order is picked. For
        // example, if slots 0 and 1 are disabled and slot 2 is enabled, slot becomes 2.
        if (slot == -1) {
            for (int i = 0; i < 6; i++) {
                if (BotConfig.BOT_ENABLED[i].get()) { slot = i; break; }
            }
        }
        // Still -1 means none of the six slots is enabled. An explicit slot from the command skips
        // this scan, and a disabled slot then shows up as a null from spawnBot in doSpawn.
        if (slot == -1) {
            src.m_81352_(Component.m_237113_("[AI-Buddies] No bot slots enabled. Enable one in config."));
            return 0;
        }
        return doSpawn(src, player, slot);
    }

    /**
     * Spawns in the player's level at the player's block position. A null result is the only
     * failure signal, and the message shows the slot 1-based, so index 2 prints "Slot 3". Success
     * returns 1 with no message from this method.
     */
    private static int doSpawn(CommandSourceStack src, ServerPlayer player, int slot) {
        CompanionEntity bot = BotManager.spawnBot(player.m_284548_(), player, slot, player.m_20183_());
        if (bot == null) {
            src.m_81352_(Component.m_237113_("[AI-Buddies] Slot " + (slot + 1) + " is already active or disabled."));
            return 0;
        }
        return 1;
    }

    /**
     * Tries all six slots without checking BotConfig itself, counting only non-null results, so
     * slots that are disabled or already active simply don't add to the count.
     */
    private static int cmdSpawnAll(CommandSourceStack src) {
        if (!(src.m_81373_() instanceof ServerPlayer player)) return 0;
        int count = 0;
        for (int i = 0; i < 6; i++) {
            if (BotManager.spawnBot(player.m_284548_(), player, i, player.m_20183_()) != null) count++;
        }
        // count is copied to an effectively final local because the message lambda below can't
        // capture the loop-mutated variable.
        int spawned = count;
        src.m_288197_(() ->
                Component.m_237113_("§a[AI-Buddies] Spawned " + spawned + " bot(s)!"), false);
        return spawned;
    }

    /**
     * Returns the number of bots listed, so an empty list gives 0 even though a message is still
     * sent.
     */
    private static int cmdList(CommandSourceStack src) {
        if (!(src.m_81373_() instanceof ServerPlayer player)) return 0;
        List<CompanionEntity> bots = findAll(player);
        if (bots.isEmpty()) {
            src.m_288197_(() ->
                    Component.m_237113_("§7[AI-Buddies] No active bots. /aibud spawn or /bud"), false);
        } else {
            src.m_288197_(() ->
                    Component.m_237113_("§a[AI-Buddies] Active bots:"), false);
            // One line per bot, with the slot shown 1-based. HP and the m_20270_ distance to the
            // player are cast to int, which truncates (19.8 shows as 19). The dim field is the
            // m_135815_ string from the bot level's key chain.
            bots.forEach(b -> src.m_288197_(() ->
                    Component.m_237113_(
                            "  §e" + b.botName()
                                    + " §7| slot " + (b.getSlotIndex() + 1)
                                    + " | HP " + (int) b.m_21223_() + "/" + (int) b.m_21233_()
                                    + " | skin#" + b.getSkinIndex()
                                    + " | " + (b.isPvpEnabled() ? "PvP ON" : "PvP OFF")
                                    + " | " + (int) b.m_20270_(player) + "m"
                                    + " | dim=" + b.m_9236_().m_46472_().m_135782_().m_135815_()), false));
        }
        return bots.size();
    }

    /**
     * Acts on every bot with the name, possibly across several levels and owners, and returns how
     * many were removed.
     */
    private static int cmdDismiss(CommandSourceStack src, String name) {
        if (!(src.m_81373_() instanceof ServerPlayer player)) return 0;
        List<CompanionEntity> bots = findByName(player, name);
        if (bots.isEmpty()) {
            src.m_81352_(Component.m_237113_("[AI-Buddies] No bot named '" + name + "'."));
            return 0;
        }
        // The notice goes to each player in that bot's own level, not to the command source, so a
        // sender in another dimension does not see it.
        bots.forEach(b -> {
            Component msg = Component.m_237113_("§7[AI-Buddies] " + b.botName() + " dismissed.");
            b.m_9236_().m_6907_().forEach(p -> p.m_213846_(msg));
            // Save the bot before dismissing so it can be restored on respawn
            BotManager.saveForRespawn(b);
            b.m_146870_();
        });
        return bots.size();
    }

    /**
     * Finds every bot on every level, so it also dismisses bots owned by other players. There is
     * no empty check: with no bots the message still says all were dismissed, and 0 is returned.
     */
    private static int cmdDismissAll(CommandSourceStack src) {
        if (!(src.m_81373_() instanceof ServerPlayer player)) return 0;
        List<CompanionEntity> bots = findAll(player);
        // Saving each bot before m_146870_ follows the same order as in cmdDismiss.
        bots.forEach(b -> { BotManager.saveForRespawn(b); b.m_146870_(); });
        src.m_288197_(() ->
                Component.m_237113_("§7[AI-Buddies] All bots dismissed."), false);
        return bots.size();
    }

    /**
     * Both names are single words because of word(). Every matching bot is renamed, but the result
     * is always 1, not the count.
     */
    private static int cmdRename(CommandSourceStack src, String old, String newName) {
        if (!(src.m_81373_() instanceof ServerPlayer player)) return 0;
        List<CompanionEntity> bots = findByName(player, old);
        if (bots.isEmpty()) {
            src.m_81352_(Component.m_237113_("[AI-Buddies] No bot named '" + old + "'."));
            return 0;
        }
        bots.forEach(b -> b.applyName(newName));
        src.m_288197_(() ->
                Component.m_237113_("§a[AI-Buddies] Renamed '" + old + "' → '" + newName + "'"), false);
        return 1;
    }

    /**
     * The command argument already limits skinId to 0–9. The Math.min below is an extra bound on
     * the array index, so an out-of-range value can't overflow skinNames.
     */
    private static int cmdSkin(CommandSourceStack src, String name, int skinId) {
        if (!(src.m_81373_() instanceof ServerPlayer player)) return 0;
        List<CompanionEntity> bots = findByName(player, name);
        if (bots.isEmpty()) {
            src.m_81352_(Component.m_237113_("[AI-Buddies] No bot named '" + name + "'."));
            return 0;
        }
        bots.forEach(b -> b.setSkinIndex(skinId));
        // Ten entries, indexed 0–9, in the same order as the list printed by cmdHelp, so 4 maps to
        // "Noor" in both places.
        String[] skinNames = {"Steve","Alex","Ari","Kai","Noor","Sunny","Zuri","Makena","Efe","Sunny(slim)"};
        src.m_288197_(() ->
                Component.m_237113_("§a[AI-Buddies] " + name + "'s skin → " + skinNames[Math.min(skinId,9)]
                        + " (" + skinId + ")"), false);
        return 1;
    }

    /**
     * Each matching bot's flag is flipped on its own, so two same-named bots with different states
     * stay different. The message reports only the first bot's new state.
     */
    private static int cmdPvp(CommandSourceStack src, String name) {
        if (!(src.m_81373_() instanceof ServerPlayer player)) return 0;
        List<CompanionEntity> bots = findByName(player, name);
        if (bots.isEmpty()) {
            src.m_81352_(Component.m_237113_("[AI-Buddies] No bot named '" + name + "'."));
            return 0;
        }
        bots.forEach(b -> b.setPvpEnabled(!b.isPvpEnabled()));
        boolean newState = bots.get(0).isPvpEnabled();
        src.m_288197_(() ->
                Component.m_237113_("§a[AI-Buddies] " + name + " PvP is now "
                        + (newState ? "ON" : "OFF")), false);
        return 1;
    }

    /**
     * The new state is the first bot's current flag inverted, then applied to all bots, so mixed
     * states become uniform. For example, if the first bot is ON and the others are OFF, every bot
     * ends OFF.
     */
    private static int cmdPvpAll(CommandSourceStack src) {
        if (!(src.m_81373_() instanceof ServerPlayer player)) return 0;
        List<CompanionEntity> bots = findAll(player);
        if (bots.isEmpty()) {
            src.m_81352_(Component.m_237113_("[AI-Buddies] No active bots.")); return 0;
        }
        boolean newPvp = !bots.get(0).isPvpEnabled();
        bots.forEach(b -> b.setPvpEnabled(newPvp));
        src.m_288197_(() ->
                Component.m_237113_("§a[AI-Buddies] PvP " + (newPvp ? "ENABLED" : "DISABLED")
                        + " for all bots"), false);
        return 1;
    }

    /**
     * Mining is started by sending "mine <block>" through respondToChat with the player as
     * speaker, so the bot treats it like a chat request.
     */
    private static int cmdMine(CommandSourceStack src, String name, String block) {
        if (!(src.m_81373_() instanceof ServerPlayer player)) return 0;
        List<CompanionEntity> bots = findByName(player, name);
        if (bots.isEmpty()) {
            src.m_81352_(Component.m_237113_("[AI-Buddies] No bot named '" + name + "'."));
            return 0;
        }
        bots.forEach(b -> b.respondToChat(player, "mine " + block));
        src.m_288197_(() ->
                Component.m_237113_("§a[AI-Buddies] " + name + " now gathering: " + block), false);
        return 1;
    }

    /**
     * Reached from three tree branches. A null block sends "mine " with a trailing space, while
     * the confirmation says "resources".
     */
    private static int cmdMineAll(CommandSourceStack src, String block) {
        if (!(src.m_81373_() instanceof ServerPlayer player)) return 0;
        List<CompanionEntity> bots = findAll(player);
        if (bots.isEmpty()) {
            src.m_81352_(Component.m_237113_("[AI-Buddies] No active bots.")); return 0;
        }
        bots.forEach(b -> b.respondToChat(player, "mine " + (block != null ? block : "")));
        src.m_288197_(() ->
                Component.m_237113_("§a[AI-Buddies] All bots now gathering "
                        + (block != null ? block : "resources")), false);
        return bots.size();
    }

    /**
     * Like dismissall, there is no empty check: the message is sent even with no bots, and the
     * result is then 0.
     */
    private static int cmdStop(CommandSourceStack src) {
        if (!(src.m_81373_() instanceof ServerPlayer player)) return 0;
        List<CompanionEntity> bots = findAll(player);
        bots.forEach(b -> b.respondToChat(player, "stop"));
        src.m_288197_(() ->
                Component.m_237113_("§7[AI-Buddies] All bots standing by."), false);
        return bots.size();
    }

    /** /aibud tp <name> — teleport the named bot(s) to the player's position */
    private static int cmdTp(CommandSourceStack src, String name) {
        if (!(src.m_81373_() instanceof ServerPlayer player)) return 0;
        List<CompanionEntity> bots = findByName(player, name);
        // If no active bot found, but the name is a known slot — force-spawn it
        if (bots.isEmpty()) {
            // When no live bot has the name, it is matched against slot names. A matching slot is
            // force-spawned at the player. If forceSpawnBot returns null, the loop keeps looking
            // at later slots, then falls through to the error.
            for (int s = 0; s < CompanionEntity.SLOT_NAMES.length; s++) {
                if (CompanionEntity.SLOT_NAMES[s].equalsIgnoreCase(name)) {
                    CompanionEntity spawned = BotManager.forceSpawnBot(player.m_284548_(), player, s, player.m_20183_());
                    if (spawned != null) {
                        src.m_288197_(() ->
                                Component.m_237113_("§a[AI-Buddies] " + name + " was lost — respawned at your location!"), false);
                        return 1;
                    }
                }
            }
            src.m_81352_(Component.m_237113_("[AI-Buddies] No bot named '" + name + "'. Use /aibud spawn."));
            return 0;
        }
        // Every bot with the name is moved, yet 1 is returned whatever the count.
        bots.forEach(b -> bringBotToPlayer(b, player));
        src.m_288197_(() ->
                Component.m_237113_("§a[AI-Buddies] " + name + " teleported to you!"), false);
        return 1;
    }

    /**
     * Returns the number of bots moved, or the number respawned when none were found.
     */
    private static int cmdTpAll(CommandSourceStack src) {
        if (!(src.m_81373_() instanceof ServerPlayer player)) return 0;
        List<CompanionEntity> bots = findAll(player);
        if (bots.isEmpty()) {
            // Force-spawn all enabled bots at player's live location if none are active
            int spawned = 0;
            // The && short-circuits, so forceSpawnBot is only called for slots enabled in
            // BotConfig, unlike cmdSpawnAll, which leaves that check to spawnBot.
            for (int s = 0; s < 6; s++) {
                if (BotConfig.BOT_ENABLED[s].get() &&
                        BotManager.forceSpawnBot(player.m_284548_(), player, s, player.m_20183_()) != null) {
                    spawned++;
                }
            }
            if (spawned > 0) {
                // The spawn count is copied to an effectively final local so the message lambda
                // can capture it.
                int count = spawned;
                src.m_288197_(() ->
                        Component.m_237113_("§a[AI-Buddies] No bots found — respawned " + count + " bot(s) at your location!"), false);
                return spawned;
            }
            src.m_81352_(Component.m_237113_("[AI-Buddies] No active bots. Use /aibud spawn."));
            return 0;
        }
        // findAll has no owner filter, so every companion on the server, in any dimension, is
        // brought to this player.
        bots.forEach(b -> bringBotToPlayer(b, player));
        int count = bots.size();
        src.m_288197_(() ->
                Component.m_237113_("§a[AI-Buddies] " + count + " bot(s) teleported to you!"), false);
        return count;
    }

    /**
     * The result counts every bot found, including any skipped by the slot check below.
     */
    private static int cmdReload(CommandSourceStack src) {
        if (!(src.m_81373_() instanceof ServerPlayer player)) return 0;
        List<CompanionEntity> bots = findAll(player);
        bots.forEach(bot -> {
            int idx = bot.getSlotIndex();
            // This return leaves only the lambda for this bot, like continue. Valid indices are
            // 0–5, matching the six config entries.
            if (idx < 0 || idx >= 6) return;
            String configName = BotConfig.BOT_NAME[idx].get();
            // A null or blank configured name keeps the current name, but the configured skin
            // below is always applied.
            if (configName != null && !configName.isBlank()) {
                bot.applyName(configName);
            }
            bot.setSkinIndex(BotConfig.BOT_SKIN[idx].get());
        });
        int count = bots.size();
        src.m_288197_(() ->
                Component.m_237113_("§a[AI-Buddies] Config reloaded for " + count
                        + " bot(s). Names and skins updated."), false);
        return count;
    }

    /**
     * Needs no player, so it works from any source. The § codes colour each line, and the skin
     * list repeats the order of skinNames in cmdSkin.
     */
    private static int cmdHelp(CommandSourceStack src) {
        src.m_288197_(() ->
                Component.m_237113_(
                        "§6=== AI-Buddies Commands ===\n" +
                                "§e/bud §7[name] — Quick spawn (e.g. /bud Buddy)\n" +
                                "§e/aibud spawn §7[slot 1-6 or name]\n" +
                                "§e/aibud spawnall  §7| §e/aibud list  §7| §e/aibud stop\n" +
                                "§e/aibud dismiss <name>  §7| §e/aibud dismissall\n" +
                                "§e/aibud rename <old> <new>\n" +
                                "§e/aibud skin <name> <0-9>\n" +
                                "§7  0=Steve 1=Alex 2=Ari 3=Kai 4=Noor 5=Sunny 6=Zuri 7=Makena 8=Efe 9=Sunny(slim)\n" +
                                "§e/aibud tp §7[name] — Teleport bot(s) to you (works across dimensions!)\n" +
                                "§e/aibud pvp §7[name] — Toggle friendly fire\n" +
                                "§e/aibud mine §7[name] [block] — Start gathering\n" +
                                "§e/aibud reload §7— Apply config changes (names, skins) to active bots\n" +
                                "§7Right-click bot = toggle follow/stay\n" +
                                "§7Shift+right-click = open inventory\n" +
                                "§7Chat 'tp to me', 'get wood', 'mine iron', 'give me all',\n" +
                                "§7  'craft planks', 'make an axe', 'build a hut', 'kill the creeper'..."
                ), false);
        return 1;
    }
}
