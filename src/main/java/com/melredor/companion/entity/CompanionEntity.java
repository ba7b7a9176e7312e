/*
 * Implements an owner-bound helper mob. On each server tick it eats and heals, and it freezes
 * while its inventory screen opens. It sleeps in a nearby bed when the owner sleeps. Then it runs
 * its current mining, building or killing task, or it follows the owner. respondToChat parses a
 * message by keywords to start or stop tasks, hand over items, or craft from a small recipe table
 * into a copy of the bag. The task, work, wanted, what, done and prey fields hold the task state
 * shared by the start and step methods. Identity, skin, food, pvp, owner and both bags are saved
 * to NBT and restored from it.
 */
package com.melredor.companion.entity;

import com.melredor.companion.BotConfig;
import com.melredor.companion.BotManager;
import com.melredor.companion.compat.BackpackCompat;
import com.melredor.companion.menu.CompanionInventoryMenu;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Deque;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BedBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.registries.ForgeRegistries;

public class CompanionEntity extends PathfinderMob {

    /** Each slot's name: BotConfig's defaults until the config loads, then the configured names and renames. */
    public static final String[] SLOT_NAMES = Arrays.stream(BotConfig.BOT_NAME)
            .map(ForgeConfigSpec.ConfigValue::getDefault).toArray(String[]::new);

    // Read by the renderer, the armour layer and the inventory screen
    private static final EntityDataAccessor<Integer> SKIN =
            SynchedEntityData.m_135353_(CompanionEntity.class, EntityDataSerializers.f_135028_);
    /**
     * hunger() keeps this between 0 and 20, and loading sets it from the saved tag.
     */
    private static final EntityDataAccessor<Integer> FOOD =
            SynchedEntityData.m_135353_(CompanionEntity.class, EntityDataSerializers.f_135028_);
    /**
     * A copy of the accessory slot's stack, refreshed by the listener set in the constructor, so
     * clients can draw it.
     */
    private static final EntityDataAccessor<ItemStack> ACCESSORY =
            SynchedEntityData.m_135353_(CompanionEntity.class, EntityDataSerializers.f_135033_);

    /** Output id (a leading "_" swaps the ingredient's suffix), count, then (ingredient id suffix, count) pairs. */
    private static final Object[][] RECIPES = {
            {"_planks", 4, "_log", 1},
            {"stick", 4, "_planks", 2},
            {"wooden_axe", 1, "_planks", 3, "stick", 2},
            {"stone_axe", 1, "cobblestone", 3, "stick", 2},
    };

    /**
     * A null task means idle, and the tick then follows the owner unless the bot is staying.
     */
    private enum Task { MINE, BUILD, KILL }

    /**
     * Mined blocks, food, crafting ingredients and building blocks all share this bag, which is
     * saved as Inventory.
     */
    private final SimpleContainer inventory = new SimpleContainer(27);
    private final SimpleContainer accessory = new SimpleContainer(1);
    /**
     * It stays -1 until setSlotIndex or loading sets it. applyName writes back to SLOT_NAMES only
     * for a valid index.
     */
    private int slotIndex = -1;
    private String name = "Buddy";
    /**
     * The default is read from the config when the bot is built. While pvp is false, hits from the
     * owner are ignored.
     */
    private boolean pvp = BotConfig.PVP_ENABLED.get();
    private UUID ownerUUID;
    private boolean staying;
    /**
     * Set to the bed the bot last slept in. It is read through getRespawnPos and is not written to
     * NBT.
     */
    private BlockPos respawnPos;
    private int hungerTicks;
    /**
     * Opening the inventory sets this to 30. While it is above zero, the tick stops navigation and
     * runs no task or following.
     */
    public int invFreezeTicks;

    // The current task and its state
    private Task task;
    /**
     * Positions still to mine, nearest first, or still to build. It is cleared on stop and when
     * mining or building starts.
     */
    private final Deque<BlockPos> work = new ArrayDeque<>();
    private Set<Block> wanted = Set.of();
    private String what = "";
    /**
     * Blocks mined in the current mining task, reported when that task ends.
     */
    private int done;
    /**
     * Target of the kill task. It is read only by killStep.
     */
    private LivingEntity prey;

    public CompanionEntity(EntityType<CompanionEntity> type, Level level) {
        super(type, level);
        // Each change to the accessory container pushes a copy of its stack into ACCESSORY, so
        // clients see the new item.
        accessory.m_19164_(c -> f_19804_.m_135381_(ACCESSORY, c.m_8020_(0).m_41777_()));
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 20.0)
                .m_22268_(Attributes.f_22279_, 0.3)
                .m_22268_(Attributes.f_22281_, 4.0);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // A fresh bot has skin 0, full food of 20 and no accessory, until loading or setSkinIndex
        // overwrites them.
        f_19804_.m_135372_(SKIN, 0);
        f_19804_.m_135372_(FOOD, 20);
        f_19804_.m_135372_(ACCESSORY, ItemStack.f_41583_);
    }

    // ── Identity ──────────────────────────────────────────────────────────────

    public void applySlotIdentity(int slot) { applyName(SLOT_NAMES[slot]); }

    /**
     * Sets the stored name and a visible custom name. It also writes the slot array, so later slot
     * lookups find a rename.
     */
    public void applyName(String newName) {
        name = newName;
        m_6593_(Component.m_237113_(newName));
        m_20340_(true);
        // An unassigned bot (slot -1) or an out-of-range slot leaves SLOT_NAMES untouched.
        if (slotIndex >= 0 && slotIndex < SLOT_NAMES.length) SLOT_NAMES[slotIndex] = newName;
    }

    public String botName()                 { return name; }
    public int getSlotIndex()               { return slotIndex; }
    public void setSlotIndex(int slot)      { slotIndex = slot; }
    public int getSkinIndex()               { return f_19804_.m_135370_(SKIN); }
    public void setSkinIndex(int skin)      { f_19804_.m_135381_(SKIN, skin); }
    public boolean isPvpEnabled()           { return pvp; }
    public void setPvpEnabled(boolean on)   { pvp = on; }
    public UUID getOwnerUUID()              { return ownerUUID; }
    public void setOwnerUUID(UUID owner)    { ownerUUID = owner; }
    /**
     * A null player is never obeyed, and a bot with no owner obeys no one.
     */
    public boolean obeysPlayer(UUID player) { return player != null && player.equals(ownerUUID); }
    public UUID getFollowTargetUUID()       { return ownerUUID; }
    public boolean isStaying()              { return staying; }
    public SimpleContainer getBotInventory()   { return inventory; }
    public SimpleContainer getAccessorySlot()  { return accessory; }
    public ItemStack getAccessoryRenderStack() { return f_19804_.m_135370_(ACCESSORY); }
    public int getFoodLevel()               { return f_19804_.m_135370_(FOOD); }
    public BlockPos getRespawnPos()         { return respawnPos; }

    /** A worn stack of the backpack mod (told by its item id, so no backpack class is loaded), else empty. */
    public ItemStack findWornBackpack() {
        // The accessory slot is checked before the chest slot, so when both hold a backpack the
        // accessory one is returned.
        for (ItemStack s : List.of(accessory.m_8020_(0), m_6844_(EquipmentSlot.CHEST)))
            if (!s.m_41619_() && ForgeRegistries.ITEMS.getKey(s.m_41720_()).m_135827_().equals("sophisticatedbackpacks"))
                return s;
        return ItemStack.f_41583_;
    }

    /**
     * Returning false keeps the bot from being despawned for its distance from players.
     */
    @Override
    public boolean m_6785_(double distance) { return false; }

    // ── Player interaction ────────────────────────────────────────────────────

    @Override
    protected InteractionResult m_6071_(Player player, InteractionHand hand) {
        // Anyone but the owner gets PASS, and nothing happens.
        if (!obeysPlayer(player.m_20148_())) return InteractionResult.PASS;
        if (player instanceof ServerPlayer sp) {
            // Sneaking opens the inventory, and a plain use toggles staying.
            if (sp.m_6047_()) {
                invFreezeTicks = 30;
                NetworkHooks.openScreen(sp, new SimpleMenuProvider(
                        (id, inv, p) -> new CompanionInventoryMenu(id, inv, inventory, this, m_19879_(), name),
                        Component.m_237113_(name + "'s Inventory")),
                        buf -> {
                            buf.writeInt(m_19879_());
                            buf.m_130070_(name);
                        });
            } else {
                staying = !staying;
                // Stopping navigation makes the toggle take effect at once instead of finishing
                // the current path.
                m_21573_().m_26573_();
                say(sp, staying ? "Staying here." : "Following you.");
            }
        }
        // Gives SUCCESS on the client side and CONSUME on the server side.
        return InteractionResult.m_19078_(m_9236_().f_46443_);
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // Hits from the owner are dropped while pvp is off. Anyone else, or the owner with pvp on,
        // hurts the bot normally.
        if (source.m_7639_() instanceof Player p && obeysPlayer(p.m_20148_()) && !pvp) return false;
        return super.m_6469_(source, amount);
    }

    @Override
    public void m_6667_(DamageSource source) {
        // Only the server acts here: saveForRespawn runs before onBotDeath and before the vanilla
        // death handling.
        if (!m_9236_().f_46443_) {
            BotManager.saveForRespawn(this);
            BotManager.onBotDeath(this);
        }
        super.m_6667_(source);
    }

    /** Drops nothing: the respawned bot gets its items back. */
    @Override
    protected void m_6668_(DamageSource source) {}

    // ── Ticking ───────────────────────────────────────────────────────────────

    @Override
    public void m_8119_() {
        super.m_8119_();
        // Client copies and dead bots run only the vanilla tick.
        if (m_9236_().f_46443_ || !m_6084_()) return;
        // Hunger runs before the freeze and owner checks, so it goes on even while frozen or
        // ownerless.
        hunger();
        if (invFreezeTicks > 0) {
            invFreezeTicks--;
            m_21573_().m_26573_();
            return;
        }
        // The owner is looked up among online players each tick. A null owner UUID or no server
        // leaves it null.
        ServerPlayer owner = ownerUUID == null || m_20194_() == null ? null : m_20194_().m_6846_().m_11259_(ownerUUID);
        // With the owner offline or the bot asleep, nothing more happens this tick.
        if (owner == null || m_5803_()) return;
        // Searches a box 9 wide and 5 high (±4 and ±2) around the bot, and sleeps in the first bed
        // found.
        if (owner.m_5803_() && !staying) {
            for (BlockPos p : BlockPos.m_121940_(m_20183_().m_7918_(-4, -2, -4), m_20183_().m_7918_(4, 2, 4))) {
                if (m_9236_().m_8055_(p).m_60734_() instanceof BedBlock) {
                    m_21573_().m_26573_();
                    // The iterator reuses one mutable position, so it is copied before being kept.
                    respawnPos = p.m_7949_();
                    m_5802_(respawnPos);
                    return;
                }
            }
        }
        // An active task takes the whole tick. Following happens only when idle, not staying, and
        // in the owner's level.
        if (task == Task.MINE) mineStep(owner);
        else if (task == Task.BUILD) buildStep(owner);
        else if (task == Task.KILL) killStep(owner);
        else if (!staying && owner.m_9236_() == m_9236_()) {
            float d = m_20270_(owner);
            // Beyond the teleport distance the bot jumps to one block east of the owner. Between
            // the follow and teleport distances it walks there, and closer than that it stays put.
            if (d > BotConfig.TELEPORT_DISTANCE.get())
                m_6021_(owner.m_20185_() + 1, owner.m_20186_(), owner.m_20189_());
            else if (d > BotConfig.FOLLOW_DISTANCE.get())
                m_21573_().m_26519_(owner.m_20185_(), owner.m_20186_(), owner.m_20189_(), 1.0);
        }
    }

    /** Food falls a point every 20 s; below 15 the bot eats from its bag; well fed, it heals. */
    private void hunger() {
        int food = getFoodLevel();
        // Counting starts before the check, so the first drop comes at tick 400, which is 20 s.
        // Food never goes below 0 here.
        if (++hungerTicks % 400 == 0 && food > 0) food--;
        // At most one item is eaten per tick: the first edible stack in slot order.
        if (food < 15) {
            for (int i = 0; i < inventory.m_6643_(); i++) {
                ItemStack s = inventory.m_8020_(i);
                if (s.m_41720_().m_41472_()) {
                    // Nutrition is capped at 20, so food 12 plus nutrition 8 gives 20, and so does
                    // food 14 plus 8.
                    food = Math.min(20, food + s.m_41720_().m_41473_().m_38744_());
                    s.m_41774_(1);
                    inventory.m_6596_();
                    break;
                }
            }
        }
        // Heals 1 health every 80 ticks (4 s) while food is 18 or more and health is below its
        // maximum.
        if (food >= 18 && hungerTicks % 80 == 0 && m_21223_() < m_21233_()) m_5634_(1);
        f_19804_.m_135381_(FOOD, food);
    }

    // ── Chat ──────────────────────────────────────────────────────────────────

    public void respondToChat(ServerPlayer player, String message) {
        // Lowercases the message, turns anything outside a-z, 0-9, _ and : into a space, and pads
        // both ends. Checks such as " stop " then match whole words: "Stop!" becomes " stop  ".
        String msg = " " + message.toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9_: ]", " ") + " ";
        // Branches are tried in this order and the first match wins, so "stop mining" stops rather
        // than mines.
        if (msg.contains(" stop ")) {
            task = null;
            work.clear();
            m_21573_().m_26573_();
            say(player, "Stopping. Standing by.");
        } else if (msg.contains(" backpack ")) {
            if (!BackpackCompat.openBotBackpack(player, this)) say(player, "I'm not wearing a backpack.");
        } else if (msg.contains(" give me all ")) {
            giveAll(player);
        } else if (msg.contains(" get wood ")) {
            startMining(player, "log", "wood");
        } else if (msg.contains(" mine ")) {
            // With no word after mine, block is null and the label is "ore", so startMining
            // gathers every ore.
            String block = wordAfter(msg, "mine");
            startMining(player, block, block == null ? "ore" : block);
        } else if (msg.contains(" craft ") || msg.contains(" make ")) {
            craft(player, msg);
        } else if (msg.contains(" build ") && msg.contains(" hut ")) {
            startHut(player);
        } else if (msg.contains(" kill ")) {
            startKill(player, wordAfter(msg, "kill"));
        } else {
            say(player, "I understand: stop, mine <block>, get wood, give me all, craft planks, make an axe, "
                    + "build a hut, kill the <mob>, backpack.");
        }
    }

    private void say(ServerPlayer player, String text) {
        // The § codes colour the name aqua and the text white.
        player.m_213846_(Component.m_237113_("§b<" + name + "> §f" + text));
    }

    /**
     * Returns the first non-filler word after the first occurrence of key. A missing key makes
     * indexOf -1, so i starts at 0 and the i > 0 test gives null. "kill the zombie" gives zombie.
     */
    private static String wordAfter(String msg, String key) {
        List<String> words = List.of(msg.trim().split("\\s+"));
        for (int i = words.indexOf(key) + 1; i > 0 && i < words.size(); i++)
            if (!Set.of("the", "a", "an", "some", "that").contains(words.get(i))) return words.get(i);
        return null;
    }

    /**
     * The item's registry path without its namespace, for example oak_planks.
     */
    private static String id(Item item) { return ForgeRegistries.ITEMS.getKey(item).m_135815_(); }

    /**
     * Sums every stack whose item path ends with suffix, so "_planks" counts all plank kinds
     * together.
     */
    private int count(SimpleContainer bag, String suffix) {
        int n = 0;
        for (int i = 0; i < bag.m_6643_(); i++)
            if (!bag.m_8020_(i).m_41619_() && id(bag.m_8020_(i).m_41720_()).endsWith(suffix)) n += bag.m_8020_(i).m_41613_();
        return n;
    }

    // ── Tasks ─────────────────────────────────────────────────────────────────

    private void giveAll(ServerPlayer player) {
        // The player's inventory shrinks each stack by what fit, and the difference is added to
        // given.
        int given = 0;
        for (int i = 0; i < inventory.m_6643_(); i++) {
            ItemStack s = inventory.m_8020_(i);
            int before = s.m_41613_();
            player.m_150109_().m_36054_(s);
            given += before - s.m_41613_();
        }
        inventory.m_6596_();
        say(player, "Here you go: " + given + " item(s)."
                + (inventory.m_7983_() ? "" : " Your inventory is full, I kept the rest."));
    }

    /** Blocks whose id is the word, ends with "_word", or is an ore naming it; any ore when no word is given. */
    private void startMining(ServerPlayer player, String block, String label) {
        // Drops a namespace, so "minecraft:iron" matches the same blocks as "iron".
        String w = block == null ? null : block.substring(block.indexOf(':') + 1);
        wanted = ForgeRegistries.BLOCKS.getValues().stream().filter(b -> {
            String p = ForgeRegistries.BLOCKS.getKey(b).m_135815_();
            // With "iron" this takes iron, paths ending in _iron, and ores containing iron, such
            // as deepslate_iron_ore. With "log" it takes oak_log and every other path ending in
            // _log.
            return w == null ? p.endsWith("_ore")
                    : p.equals(w) || p.endsWith("_" + w) || p.endsWith("_ore") && p.contains(w);
        }).collect(Collectors.toSet());
        what = label;
        done = 0;
        task = Task.MINE;
        // An empty queue makes the next mineStep scan for the new block set.
        work.clear();
        say(player, "On it: gathering " + label + ".");
    }

    private void mineStep(ServerPlayer owner) {
        if (work.isEmpty()) {
            // Nearest first, from one scan of the gather range; scanned again when the list runs out
            int r = BotConfig.GATHER_RANGE.get();
            BlockPos c = m_20183_();
            List<BlockPos> found = new ArrayList<>();
            // Scans a cube of side 2r+1, so the cost grows with the cube of the range: r = 16
            // checks 33³ = 35,937 positions.
            for (BlockPos p : BlockPos.m_121940_(c.m_7918_(-r, -r, -r), c.m_7918_(r, r, r)))
                if (wanted.contains(m_9236_().m_8055_(p).m_60734_())) found.add(p.m_7949_());
            found.sort(Comparator.comparingDouble(p -> p.m_123331_(c)));
            work.addAll(found);
            if (work.isEmpty()) {
                say(owner, "No more " + what + " within " + r + " blocks. Gathered " + done + ".");
                task = null;
                return;
            }
        }
        BlockPos p = work.peek();
        Block block = m_9236_().m_8055_(p).m_60734_();
        // A block gone or changed since the scan is dropped, and the next position is tried on the
        // next tick.
        if (!wanted.contains(block)) {
            work.poll();
        } else if (m_20275_(p.m_123341_() + 0.5, p.m_123342_(), p.m_123343_() + 0.5) > 4) {
            m_21573_().m_26519_(p.m_123341_() + 0.5, p.m_123342_(), p.m_123343_() + 0.5, 1.0);
        } else if (!inventory.m_19183_(new ItemStack(block))) {
            say(owner, "My bag is full. Gathered " + done + ".");
            task = null;
        } else {
            // Breaks the block without drops and bags the block itself, so stone yields stone, not
            // cobblestone.
            m_9236_().m_46961_(p, false);
            inventory.m_19173_(new ItemStack(block));
            work.poll();
            done++;
        }
    }

    private void craft(ServerPlayer player, String msg) {
        // An axe is stone when the bag already holds three cobblestone, else wooden. The message
        // is checked for axe, then stick, then plank, so "make an axe with sticks" makes an axe.
        String target = msg.contains("axe") ? (count(inventory, "cobblestone") >= 3 ? "stone_axe" : "wooden_axe")
                : msg.contains("stick") ? "stick" : msg.contains("plank") ? "_planks" : null;
        if (target == null) {
            say(player, "I can craft planks, sticks and axes.");
            return;
        }
        // Crafted in a copy of the bag, kept only when everything was there
        SimpleContainer bag = new SimpleContainer(inventory.m_6643_());
        // Copying each stack leaves the real bag untouched when crafting fails halfway.
        for (int i = 0; i < bag.m_6643_(); i++) bag.m_6836_(i, inventory.m_8020_(i).m_41777_());
        // Asks for one more than the bag holds. With 4 sticks, make runs until there are at least
        // 5, and one recipe run gives 8.
        String lack = make(bag, target, count(bag, target) + 1);
        // "_planks" shows as "planks" and "stone_axe" as "stone axe".
        String thing = target.replace("_", " ").trim();
        if (lack != null) {
            say(player, "I can't make " + thing + ": I need " + lack + ".");
            return;
        }
        // On success the copied stacks replace the bag's slots one by one.
        for (int i = 0; i < bag.m_6643_(); i++) inventory.m_6836_(i, bag.m_8020_(i));
        say(player, "Made " + thing + ".");
    }

    /** Crafts until the bag holds n items ending with want; returns what is lacking, or null. */
    private String make(SimpleContainer bag, String want, int n) {
        // Each ingredient is made first by recursion. For sticks with no planks, it turns one log
        // into 4 planks and then takes 2. A base item with no recipe ends it, as in "1 more log".
        while (count(bag, want) < n) {
            // The base items, logs and cobblestone, have no recipe here.
            Object[] recipe = Arrays.stream(RECIPES).filter(r -> r[0].equals(want)).findFirst().orElse(null);
            if (recipe == null) return (n - count(bag, want)) + " more " + want.replace("_", " ").trim();
            String used = "";
            for (int i = 2; i < recipe.length; i += 2) {
                String lack = make(bag, (String) recipe[i], (int) recipe[i + 1]);
                if (lack != null) return lack;
                // used keeps the id of the last stack taken, which a "_" output then renames.
                used = take(bag, (String) recipe[i], (int) recipe[i + 1]);
            }
            // oak_log with _log replaced by _planks gives oak_planks, so the planks match the wood
            // used.
            String out = want.startsWith("_") ? used.replace((String) recipe[2], want) : want;
            // A leftover stack from addItem means the output did not fit in the copy.
            if (!bag.m_19173_(new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(out)), (int) recipe[1])).m_41619_())
                return "more room in my bag";
        }
        return null;
    }

    /** Takes n items ending with suffix from the bag; returns the id of the last one taken. */
    private String take(SimpleContainer bag, String suffix, int n) {
        String used = "";
        // Stops once n is met. make calls this only after the ingredient count was reached, so the
        // full amount is there.
        for (int i = 0; i < bag.m_6643_() && n > 0; i++) {
            ItemStack s = bag.m_8020_(i);
            if (s.m_41619_() || !id(s.m_41720_()).endsWith(suffix)) continue;
            used = id(s.m_41720_());
            int k = Math.min(n, s.m_41613_());
            s.m_41774_(k);
            n -= k;
        }
        return used;
    }

    /** A 3x3 hut beside the owner: walls two high with a doorway, and a roof. */
    private void startHut(ServerPlayer owner) {
        // The hut's centre column is three blocks east of the owner.
        BlockPos base = owner.m_20183_().m_7918_(3, 0, 0);
        List<BlockPos> spots = new ArrayList<>();
        for (int y = 0; y < 3; y++)
            for (int dx = -1; dx <= 1; dx++)
                for (int dz = -1; dz <= 1; dz++) {
                    // The doorway is the west wall's middle column, two blocks high. y = 2 is the
                    // roof, laid over all nine columns: at most 14 wall blocks plus 9 roof blocks,
                    // which is 23.
                    boolean wall = dx != 0 || dz != 0, door = dx == -1 && dz == 0 && y < 2;
                    BlockPos p = base.m_7918_(dx, y, dz);
                    // Only air spots are queued, so existing blocks are built around and need no
                    // material.
                    if ((y == 2 || wall && !door) && m_9236_().m_8055_(p).m_60795_()) spots.add(p);
                }
        int blocks = 0;
        // Any block item counts, whatever its kind, against the spots needed.
        for (int i = 0; i < inventory.m_6643_(); i++)
            if (inventory.m_8020_(i).m_41720_() instanceof BlockItem) blocks += inventory.m_8020_(i).m_41613_();
        if (blocks < spots.size()) {
            say(owner, "I need " + (spots.size() - blocks) + " more blocks to build a hut.");
            return;
        }
        work.clear();
        work.addAll(spots);
        task = Task.BUILD;
        say(owner, "Building a hut.");
    }

    private void buildStep(ServerPlayer owner) {
        // Places one block per tick: the next spot is polled and filled from the first block item
        // in slot order.
        BlockPos p = work.poll();
        for (int i = 0; p != null && i < inventory.m_6643_(); i++) {
            ItemStack s = inventory.m_8020_(i);
            if (s.m_41720_() instanceof BlockItem bi) {
                m_9236_().m_46597_(p, bi.m_40614_().m_49966_());
                s.m_41774_(1);
                inventory.m_6596_();
                return;
            }
        }
        // Reached with a null spot once the queue is empty, or with a spot but no block item left.
        say(owner, p == null ? "The hut is done!" : "I ran out of blocks.");
        task = null;
    }

    private void startKill(ServerPlayer player, String mob) {
        // Picks the nearest living entity in the gather range whose entity type path equals the
        // word, for example zombie. No word means no target.
        prey = mob == null ? null : m_9236_().m_6443_(LivingEntity.class,
                        new AABB(m_20183_()).m_82400_(BotConfig.GATHER_RANGE.get()),
                        e -> e != this && e.m_6084_() && ForgeRegistries.ENTITY_TYPES.getKey(e.m_6095_()).m_135815_().equals(mob))
                .stream().min(Comparator.comparingDouble(e -> e.m_20270_(this))).orElse(null);
        if (prey == null) {
            say(player, "I don't see any " + (mob == null ? "mob" : mob) + " nearby.");
            return;
        }
        what = mob;
        task = Task.KILL;
        say(player, "Going after the " + mob + "!");
    }

    private void killStep(ServerPlayer owner) {
        // Ends as soon as the prey is not alive, whoever killed it.
        if (!prey.m_6084_()) {
            say(owner, "I got the " + what + "!");
            task = null;
        } else if (m_20270_(prey) > 2) {
            m_21573_().m_26519_(prey.m_20185_(), prey.m_20186_(), prey.m_20189_(), 1.2);
        } else if (hungerTicks % 10 == 0) {
            m_7327_(prey);
        }
    }

    // ── Saving ────────────────────────────────────────────────────────────────

    @Override
    public void m_7380_(CompoundTag tag) {
        // m_7378_ reads back these keys. respawnPos and the task state are not saved.
        super.m_7380_(tag);
        tag.m_128405_("Slot", slotIndex);
        tag.m_128359_("BotName", name);
        tag.m_128405_("Skin", getSkinIndex());
        tag.m_128379_("Pvp", pvp);
        if (ownerUUID != null) tag.m_128362_("Owner", ownerUUID);
        tag.m_128379_("Staying", staying);
        tag.m_128405_("Food", getFoodLevel());
        tag.m_128365_("Inventory", inventory.m_7927_());
        tag.m_128365_("Accessory", accessory.m_7927_());
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        // slotIndex is set before applyName, so the loaded name also goes into SLOT_NAMES for that
        // slot.
        slotIndex = tag.m_128451_("Slot");
        applyName(tag.m_128461_("BotName"));
        setSkinIndex(tag.m_128451_("Skin"));
        pvp = tag.m_128471_("Pvp");
        // Without the key the owner stays null, and the bot obeys no one.
        if (tag.m_128403_("Owner")) ownerUUID = tag.m_128342_("Owner");
        staying = tag.m_128471_("Staying");
        f_19804_.m_135381_(FOOD, tag.m_128451_("Food"));
        // 10 is the NBT type id of compound tags, the kind each saved stack uses.
        inventory.m_7797_(tag.m_128437_("Inventory", 10));
        accessory.m_7797_(tag.m_128437_("Accessory", 10));
    }
}
