/*
 * Manages companion bots on the server: spawning into numbered slots, respawning after death,
 * following the owner across levels, and routing chat. A static tick counter, advanced once per
 * server tick, is the clock for two queues: auto-spawn jobs added at login and respawn jobs added
 * by onBotDeath. onServerTick drains both once each job's fireAt tick is reached. saveForRespawn
 * stores a slot's items in static maps, and createAndPlace uses them up when that slot spawns
 * again. Bots are found by querying every level with a box that covers the world, and safePos
 * picks the landing block for each spawn or teleport.
 */
package com.melredor.companion;

import com.melredor.companion.entity.CompanionEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Function;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BedBlock;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.common.util.ITeleporter;
import net.minecraftforge.event.ServerChatEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.server.ServerLifecycleHooks;

public class BotManager {

    /**
     * Counts END-phase server ticks; every fireAt is an absolute tick on this clock, and all of it
     * is held only in memory.
     */
    private static long tick = 0;
    /**
     * The query box spans ±30,000,000 on x and z and y from -64 to 320; a bot outside that y range
     * is not matched by any lookup here.
     */
    static final AABB WORLD = new AABB(-30_000_000, -64, -30_000_000, 30_000_000, 320, 30_000_000);

    /**
     * Stored under its slot in pendingRespawn, so a second death of the same slot replaces the
     * earlier job.
     */
    record RespawnJob(int slot, UUID owner, ServerLevel level, BlockPos pos, long fireAt) {}
    /**
     * Stored under the player's UUID, so logging in again before it fires replaces the job with a
     * later fireAt.
     */
    record AutoSpawnJob(ServerPlayer player, ServerLevel level, long fireAt) {}

    private static final Map<Integer, RespawnJob> pendingRespawn = new HashMap<>();
    private static final Map<UUID, AutoSpawnJob> pendingAutoSpawn = new HashMap<>();

    // Inventory + armor preserved per slot across death/respawn
    private static final Map<Integer, List<ItemStack>> savedInventory  = new HashMap<>();
    private static final Map<Integer, ItemStack>        savedAccessory  = new HashMap<>();
    private static final Map<Integer, List<ItemStack>>  savedEquipment  = new HashMap<>();
    /**
     * saveForRespawn and createAndPlace share this order: saved stack i goes back into
     * EQUIP_SLOTS[i].
     */
    private static final EquipmentSlot[] EQUIP_SLOTS = {
        EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS,
        EquipmentSlot.FEET, EquipmentSlot.MAINHAND, EquipmentSlot.OFFHAND
    };

    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        tick++;

        // ── Process auto-spawn queue (delayed after login) ────────────────
        Iterator<Map.Entry<UUID, AutoSpawnJob>> ai = pendingAutoSpawn.entrySet().iterator();
        while (ai.hasNext()) {
            AutoSpawnJob job = ai.next().getValue();
            if (tick < job.fireAt()) continue;
            // The job is removed before the owner check, so a player who fails the check loses
            // this auto-spawn rather than having it retried.
            ai.remove();
            if (!job.player().m_6084_()) continue;
            MinecraftServer server = job.level().m_7654_();
            // Uses the player's position when the job fires, not at login; spawnBot still rejects
            // a slot that already has a bot and anything beyond MAX_BOTS.
            for (int s = 0; s < 6; s++) {
                if (BotConfig.BOT_ENABLED[s].get())
                    spawnBot(server, job.player(), s, job.player().m_20183_());
            }
        }

        // ── Process pending respawns ──────────────────────────────────────
        MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
        Iterator<Map.Entry<Integer, RespawnJob>> ri = pendingRespawn.entrySet().iterator();
        while (ri.hasNext()) {
            RespawnJob job = ri.next().getValue();
            if (tick < job.fireAt()) continue;
            ServerPlayer owner = (job.owner() != null && server != null)
                ? server.m_6846_().m_11259_(job.owner()) : null;
            // While the owner can't be found, the job waits and is retried every tick. With no
            // server it is dropped at once; otherwise it is dropped 6000 ticks past fireAt.
            // Example: a death at tick 1000 with the default delay gives fireAt 1200, so the job
            // is dropped after tick 7200.
            if (owner == null || !owner.m_6084_()) {
                if (server == null || tick > job.fireAt() + 6000) ri.remove();
                continue;
            }
            ri.remove();
            // Goes through spawnBot, so the bot reappears in the owner's level at the owner's
            // position, subject to the slot and MAX_BOTS checks.
            spawnBot(server, owner, job.slot(), owner.m_20183_());
        }

        // ── Every second: teleport bots to owner's current dimension ──────
        if (tick % 20 == 0) {
            if (server == null) return;

            // Collect dimension changes first and apply them after iterating the levels
            List<Runnable> changes = new ArrayList<>();
            for (ServerLevel sl : server.m_129785_()) {
                for (CompanionEntity bot : sl.m_6443_(
                        CompanionEntity.class, WORLD,
                        e -> e.getFollowTargetUUID() != null && !e.isStaying())) {
                    UUID followUUID = bot.getFollowTargetUUID();
                    if (followUUID == null) continue;
                    ServerPlayer owner = server.m_6846_().m_11259_(followUUID);
                    if (owner == null || !owner.m_6084_()) continue;
                    ServerLevel ownerLevel = owner.m_284548_();
                    if (sl == ownerLevel) continue;
                    // The target is one block off the owner along x; safePos then searches around
                    // it inside the destination level.
                    final BlockPos dest = owner.m_20183_().m_7918_(1, 0, 0);
                    final String botName = bot.botName();
                    changes.add(() -> {
                        try {
                            // placeEntity takes the entity returned by reposition and puts it at
                            // the centre of the safePos block, instead of keeping the position it
                            // arrived with.
                            bot.changeDimension(ownerLevel, new ITeleporter() {
                                @Override public Entity placeEntity(Entity entity, ServerLevel current,
                                        ServerLevel dst, float yaw, Function<Boolean, Entity> reposition) {
                                    Entity placed = reposition.apply(false);
                                    BlockPos safe = safePos(dst, dest);
                                    placed.m_6034_(safe.m_123341_() + 0.5, safe.m_123342_(), safe.m_123343_() + 0.5);
                                    return placed;
                                }
                            });
                            owner.m_213846_(Component.m_237113_(
                                "§a[AI-Buddies] " + botName + " followed you through the portal!"));
                        } catch (Exception e) {
                            // Bot stays behind, will retry next second
                        }
                    });
                }
            }
            changes.forEach(Runnable::run);
        }
    }

    @SubscribeEvent
    public static void onPlayerChangedDimension(PlayerEvent.PlayerChangedDimensionEvent event) {
        // Moves straight away every non-staying bot following this owner from the other levels to
        // the owner's new position; bots already in the new level are left alone.
        if (!(event.getEntity() instanceof ServerPlayer owner)) return;
        MinecraftServer server = owner.m_20194_();
        if (server == null) return;
        ServerLevel newLevel = owner.m_284548_();
        BlockPos dest = owner.m_20183_();

        List<CompanionEntity> toMove = new ArrayList<>();
        for (ServerLevel sl : server.m_129785_()) {
            if (sl == newLevel) continue;
            toMove.addAll(sl.m_6443_(CompanionEntity.class, WORLD,
                e -> owner.m_20148_().equals(e.getFollowTargetUUID()) && !e.isStaying()));
        }
        // Each bot is moved in its own try, so one failure doesn't stop the others and sends no
        // message for that bot.
        for (CompanionEntity bot : toMove) {
            try {
                String name = bot.botName();
                bot.changeDimension(newLevel, new ITeleporter() {
                    @Override
                    public Entity placeEntity(Entity entity, ServerLevel current,
                                             ServerLevel dst, float yaw,
                                             Function<Boolean, Entity> reposition) {
                        Entity placed = reposition.apply(false);
                        BlockPos safe = safePos(dst, dest);
                        placed.m_6034_(safe.m_123341_() + 0.5, safe.m_123342_(), safe.m_123343_() + 0.5);
                        return placed;
                    }
                });
                owner.m_213846_(Component.m_237113_(
                    "§a[AI-Buddies] " + name + " followed you through the portal!"));
            } catch (Exception ignored) {}
        }
    }

    /** Moves the owner's bots named in the message (or all of them if none is named) to the owner. */
    public static int teleportOwnerBots(ServerPlayer owner, String lowerMsg) {
        MinecraftServer server = owner.m_20194_();
        if (server == null) return 0;
        ServerLevel ownerLevel = owner.m_284548_();
        BlockPos dest = owner.m_20183_();

        // Unlike the dimension-follow passes, this selects bots with obeysPlayer and includes
        // staying bots.
        List<CompanionEntity> bots = ownerBots(owner);

        // If bot name is mentioned, filter to that bot only
        List<CompanionEntity> named = new ArrayList<>();
        for (CompanionEntity b : bots) {
            if (nameInMessage(lowerMsg, b.botName().toLowerCase())) named.add(b);
        }
        // Example: an owner with Raven and Echo says "raven tp to me" and only Raven moves; "bot
        // tp to me" names neither bot, so both move.
        List<CompanionEntity> toMove = named.isEmpty() ? bots : named;

        int n = 0;
        for (CompanionEntity bot : toMove) {
            try {
                // A bot in another level goes through changeDimension with the same safePos
                // placement; a bot in the owner's level is moved in place with m_6021_.
                if (bot.m_9236_() != ownerLevel) {
                    bot.changeDimension(ownerLevel, new ITeleporter() {
                        @Override public Entity placeEntity(Entity entity, ServerLevel current,
                                ServerLevel dst, float yaw, Function<Boolean, Entity> reposition) {
                            Entity placed = reposition.apply(false);
                            BlockPos safe = safePos(dst, dest);
                            placed.m_6034_(safe.m_123341_() + 0.5, safe.m_123342_(), safe.m_123343_() + 0.5);
                            return placed;
                        }
                    });
                } else {
                    BlockPos safe = safePos(ownerLevel, dest);
                    bot.m_6021_(safe.m_123341_() + 0.5, safe.m_123342_(), safe.m_123343_() + 0.5);
                }
                // n counts only the bots whose move threw nothing, and it is the number reported
                // to the player.
                n++;
            } catch (Exception ignored) {}
        }
        return n;
    }

    /**
     * A player's chat reaches that player's bots when it names one (then only the named ones) or says
     * "buddy", "bot" or "claude" (then all of them); "tp to me" goes once to teleportOwnerBots.
     */
    @SubscribeEvent
    public static void onChat(ServerChatEvent event) {
        ServerPlayer player = event.getPlayer();
        // Lowercased for matching only; bots still receive the raw text in its original case.
        String msg = event.getRawText().toLowerCase();
        List<CompanionEntity> bots = ownerBots(player);
        List<CompanionEntity> named = bots.stream().filter(b -> nameInMessage(msg, b.botName().toLowerCase())).toList();
        // matches() must cover the whole string, hence the .* at both ends. The \b markers make
        // the keywords whole words, so "hey bot" passes but "bots" or "robot" alone does not.
        if (named.isEmpty() && !msg.matches(".*\\b(buddy|bot|claude)\\b.*")) return;
        // This is only reached after the gate above, so "tp to me" with no name or keyword does
        // nothing; teleportOwnerBots repeats the name filtering itself.
        if (msg.contains("tp to me")) {
            int n = teleportOwnerBots(player, msg);
            player.m_213846_(Component.m_237113_("§a[AI-Buddies] " + n + " bot(s) teleported to you!"));
            return;
        }
        (named.isEmpty() ? bots : named).forEach(b -> b.respondToChat(player, event.getRawText()));
    }

    /** The bots that obey this player, in every level. */
    private static List<CompanionEntity> ownerBots(ServerPlayer owner) {
        List<CompanionEntity> bots = new ArrayList<>();
        for (ServerLevel sl : owner.m_20194_().m_129785_())
            bots.addAll(sl.m_6443_(CompanionEntity.class, WORLD, e -> e.obeysPlayer(owner.m_20148_())));
        return bots;
    }

    /** Wakes sleeping bots near a right-clicked bed and sends them to the clicking player. */
    @SubscribeEvent
    public static void onBedRightClick(PlayerInteractEvent.RightClickBlock event) {
        Level lvl = event.getLevel();
        // Returns when f_46443_ is set, so only the server-side event moves bots.
        if (lvl.f_46443_) return;
        if (!(lvl.m_8055_(event.getPos()).m_60734_() instanceof BedBlock)) return;
        for (CompanionEntity bot : lvl.m_45976_(CompanionEntity.class,
                new AABB(event.getPos()).m_82400_(2.0))) {
            if (bot.m_5803_()) {
                bot.m_5796_();
                bot.m_21573_().m_26519_(event.getEntity().m_20185_(),
                    event.getEntity().m_20186_(), event.getEntity().m_20189_(), 1.0);
            }
        }
    }

    @SubscribeEvent
    public static void onPlayerLogin(PlayerEvent.PlayerLoggedInEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer sp)) return;
        // The config is read at login, so turning autoSpawn off afterwards doesn't cancel a job
        // already queued.
        if (!BotConfig.AUTO_SPAWN.get()) return;
        // Delay spawn so the world/dimension has time to settle
        pendingAutoSpawn.put(sp.m_20148_(), new AutoSpawnJob(sp, sp.m_284548_(), tick + 200)); // 10 s
    }

    // ── Name matching helper ──────────────────────────────────────────────────
    private static boolean nameInMessage(String msg, String name) {
        // An empty name would match any message containing two spaces in a row through the
        // contains checks.
        if (name.isEmpty()) return false;
        // The name must be the whole message, or start it, or follow "hey ", or sit between a
        // space and a space, comma or "!", or end the message after a space. Example for "raven":
        // "raven, follow" and "ok raven!" match; "ravens are near" does not.
        return msg.equals(name)
            || msg.startsWith(name + " ")
            || msg.startsWith(name + ",")
            || msg.startsWith(name + "!")
            || msg.startsWith("hey " + name)
            || msg.contains(" " + name + " ")
            || msg.contains(" " + name + ",")
            || msg.contains(" " + name + "!")
            || msg.endsWith(" " + name);
    }

    // ── Inventory save/restore ────────────────────────────────────────────

    public static void saveForRespawn(CompanionEntity bot) {
        // Overwrites any earlier snapshot for the slot; createAndPlace reads and removes all three
        // entries the next time this slot spawns.
        int slot = bot.getSlotIndex();
        // Snapshot inventory
        List<ItemStack> inv = new ArrayList<>();
        SimpleContainer bag = bot.getBotInventory();
        for (int i = 0; i < bag.m_6643_(); i++) inv.add(bag.m_8020_(i).m_41777_());
        savedInventory.put(slot, inv);
        // Snapshot accessory
        savedAccessory.put(slot, bot.getAccessorySlot().m_8020_(0).m_41777_());
        // Snapshot armor + main/off hand
        List<ItemStack> equip = new ArrayList<>();
        for (EquipmentSlot es : EQUIP_SLOTS) equip.add(bot.m_6844_(es).m_41777_());
        savedEquipment.put(slot, equip);
    }

    // ── Death ─────────────────────────────────────────────────────────────────

    public static void onBotDeath(CompanionEntity companion) {
        if (!(companion.m_9236_() instanceof ServerLevel sl)) return;
        int slot = companion.getSlotIndex();
        BlockPos respawnPos = companion.getRespawnPos() != null
            ? companion.getRespawnPos() : companion.m_20183_();
        String name = companion.botName();
        // Integer division: 200 ticks reports 10s, and 210 ticks also reports 10s.
        int delaySecs = BotConfig.RESPAWN_DELAY_TICKS.get() / 20;
        UUID ownerUUID = companion.getOwnerUUID();

        Component msg = Component.m_237113_("§c[AI-Buddies] " + name + " fell! Respawning in " + delaySecs + "s...");
        if (ownerUUID != null && sl.m_7654_() != null) {
            ServerPlayer owner = sl.m_7654_().m_6846_().m_11259_(ownerUUID);
            if (owner != null) owner.m_213846_(msg);
        }
        // Other players in the bot's level within distance 100 also get the notice; the owner is
        // left out because the lines above already sent it to them.
        sl.m_6907_().stream().filter(p -> p.m_20270_(companion) < 100.0f && !p.m_20148_().equals(ownerUUID))
            .forEach(p -> p.m_213846_(msg));

        pendingRespawn.put(slot, new RespawnJob(
            slot, ownerUUID, sl, respawnPos,
            tick + BotConfig.RESPAWN_DELAY_TICKS.get()));
    }

    // ── Spawn (skips slots that already have a bot) ──────────────────────────

    public static CompanionEntity spawnBot(MinecraftServer server, Player owner, int slot, BlockPos pos) {
        // Returns null for a slot outside 0 to 5, a disabled slot, a slot that already has a bot
        // in any level, no server, or a total companion count at MAX_BOTS. That count includes
        // every CompanionEntity, whatever its slot or owner.
        if (slot < 0 || slot >= 6) return null;
        if (!BotConfig.BOT_ENABLED[slot].get()) return null;

        if (server != null) {
            for (ServerLevel sl : server.m_129785_()) {
                if (!sl.m_6443_(CompanionEntity.class, WORLD,
                        e -> e.getSlotIndex() == slot).isEmpty()) return null;
            }
            int active = 0;
            for (ServerLevel sl : server.m_129785_())
                active += sl.m_6443_(CompanionEntity.class, WORLD, e -> true).size();
            if (active >= BotConfig.MAX_BOTS.get()) return null;
            // A ServerPlayer owner decides the level; any other owner, or none, falls back to the
            // server's m_129783_ level.
            ServerLevel spawnLevel = (owner instanceof ServerPlayer sp)
                ? sp.m_284548_() : server.m_129783_();
            return createAndPlace(spawnLevel, owner, slot, pos);
        }
        return null;
    }

    /**
     * Only takes the server from the level: the bot still spawns in the level chosen by the other
     * overload.
     */
    public static CompanionEntity spawnBot(ServerLevel level, Player owner, int slot, BlockPos pos) {
        return spawnBot(level.m_7654_(), owner, slot, pos);
    }

    /**
     * Skips the enabled flag, the one-bot-per-slot check and MAX_BOTS, and spawns in the level
     * passed in.
     */
    public static CompanionEntity forceSpawnBot(ServerLevel level, Player owner, int slot, BlockPos pos) {
        if (slot < 0 || slot >= 6) return null;
        return createAndPlace(level, owner, slot, pos);
    }

    private static CompanionEntity createAndPlace(ServerLevel level, Player owner, int slot, BlockPos pos) {
        // If m_20615_ returns null, nothing is placed and the saved items for the slot stay in the
        // maps.
        CompanionEntity bot = ModEntities.COMPANION.get().m_20615_(level);
        if (bot == null) return null;
        bot.setSlotIndex(slot);
        bot.setSkinIndex(BotConfig.BOT_SKIN[slot].get());
        bot.applySlotIdentity(slot);
        if (owner != null) bot.setOwnerUUID(owner.m_20148_());
        BlockPos safe = safePos(level, pos);
        bot.m_7678_(safe.m_123341_() + 0.5, safe.m_123342_(), safe.m_123343_() + 0.5, 0, 0);
        // Saved items are applied after the bot is added to the level; each map entry is removed
        // on use, so a snapshot restores only once.
        level.m_7967_(bot);

        // Restore inventory from previous death
        List<ItemStack> inv = savedInventory.remove(slot);
        if (inv != null) {
            SimpleContainer bag = bot.getBotInventory();
            // Only min(saved count, bag size) stacks are written, so saved stacks beyond a smaller
            // bag are dropped.
            for (int i = 0; i < Math.min(inv.size(), bag.m_6643_()); i++)
                bag.m_6836_(i, inv.get(i));
        }
        ItemStack acc = savedAccessory.remove(slot);
        if (acc != null && !acc.m_41619_()) bot.getAccessorySlot().m_6836_(0, acc);

        // Restore equipment from previous death
        List<ItemStack> equip = savedEquipment.remove(slot);
        if (equip != null) {
            for (int i = 0; i < Math.min(equip.size(), EQUIP_SLOTS.length); i++)
                bot.m_8061_(EQUIP_SLOTS[i], equip.get(i));
        }

        // The message uses CompanionEntity.SLOT_NAMES for the slot, not the configured BOT_NAME.
        String name = CompanionEntity.SLOT_NAMES[slot];
        if (owner != null)
            owner.m_213846_(Component.m_237113_("§a[AI-Buddies] " + name + " is ready! (slot " + (slot + 1) + ", skin " + BotConfig.BOT_SKIN[slot].get() + ")"));
        return bot;
    }

    /**
     * Scans a 7x7 square at the origin's height, with x outer and z inner, both starting at -3. It
     * returns the first block where that block and its m_7494_ neighbour both pass m_60795_. The
     * origin is candidate 25 of 49, so a passing cell at (-3, -3) wins over a passing origin; if
     * none passes, the origin is returned.
     */
    static BlockPos safePos(ServerLevel level, BlockPos origin) {
        for (int dx = -3; dx <= 3; dx++) {
            for (int dz = -3; dz <= 3; dz++) {
                BlockPos c = origin.m_7918_(dx, 0, dz);
                if (level.m_8055_(c).m_60795_() && level.m_8055_(c.m_7494_()).m_60795_())
                    return c;
            }
        }
        return origin;
    }
}
