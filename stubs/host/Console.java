// Host stand-in: the console launcher, playing Forge and a Minecraft 1.20.1 server with one player. Each line is
// a "/..." command, a host verb (what the player does with the mouse or the world) or chat.
package host;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;
import com.google.gson.Gson;
import com.mojang.blaze3d.vertex.*;
import com.mojang.brigadier.*;
import java.io.*;
import java.nio.charset.*;
import java.nio.file.*;
import java.nio.file.attribute.*;
import java.util.*;
import java.util.stream.*;
import net.minecraft.client.*;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.screens.inventory.*;
import net.minecraft.client.multiplayer.*;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.commands.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.nbt.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;
import net.minecraft.server.*;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.food.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.*;
import net.minecraft.world.level.block.*;
import net.minecraftforge.client.event.*;
import net.minecraftforge.common.*;
import net.minecraftforge.event.*;
import net.minecraftforge.event.entity.*;
import net.minecraftforge.event.entity.player.*;
import net.minecraftforge.eventbus.api.*;
import net.minecraftforge.fml.*;
import net.minecraftforge.fml.common.*;
import net.minecraftforge.fml.config.*;
import net.minecraftforge.fml.event.config.*;
import net.minecraftforge.fml.event.lifecycle.*;
import net.minecraftforge.fml.javafmlmod.*;
import net.minecraftforge.registries.*;
import net.minecraftforge.server.*;
import net.p3pp3rf1y.sophisticatedbackpacks.backpack.*;

public final class Console {
    private static MinecraftServer server;
    private static ServerPlayer player;
    private static CommandDispatcher<CommandSourceStack> commands;
    private static EntityType<ServerPlayer> playerType;
    private static final Map<EntityType<?>, EntityRenderer<?>> renderers = new HashMap<>();
    private static final Map<Path, FileTime> configStamps = new HashMap<>();

    /** Loads the mod (with extra mod ids such as sophisticatedbackpacks), logs the player in, then runs each line. */
    public static void main(String[] args) throws Exception {
        load(args);
        server = new MinecraftServer();
        ServerLifecycleHooks.handleServerAboutToStart(server);
        player = new ServerPlayer(playerType, server.m_129783_());
        player.m_6593_(Component.m_237113_("Player"));
        server.m_6846_().players.add(player);
        server.m_129783_().m_7967_(player);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        System.out.println("Player joined the game");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) if (!line.isBlank()) run(line.trim());
    }

    private static void load(String[] mods) throws Exception {
        // mods.toml names the mod; its @Mod class is found among the classes beside it
        Path root = Path.of(Console.class.getResource("/META-INF/mods.toml").toURI()).getParent().getParent();
        Config info = new TomlParser().parse(Files.newBufferedReader(root.resolve("META-INF/mods.toml")));
        String modId = info.<List<Config>>get("mods").get(0).get("modId");
        // The extra ids only count as loaded. No code of those mods runs, apart from the backpack
        // item that vanilla() registers.
        ModList.get().loaded.addAll(List.of("minecraft", "forge", modId));
        ModList.get().loaded.addAll(Arrays.asList(mods));
        vanilla();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path f : files.filter(f -> f.toString().endsWith(".class")).toList()) {
                if (!new String(Files.readAllBytes(f), StandardCharsets.ISO_8859_1).contains("Lnet/minecraftforge/fml/common/Mod;")) continue;
                Class<?> c = Class.forName(root.relativize(f).toString().replace(".class", "").replace('/', '.'), false, Console.class.getClassLoader());
                Mod mod = c.getAnnotation(Mod.class);
                if (mod != null && mod.value().equals(modId)) c.getConstructor().newInstance();
            }
        }
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        // One RegisterEvent covers every registry, where Forge posts a separate RegisterEvent per
        // registry.
        modBus.post(new RegisterEvent());
        modBus.post(new EntityAttributeCreationEvent());
        configs(false);
        modBus.post(new FMLCommonSetupEvent());
        // Client setup and renderer registration run in the same process as the server, which a
        // dedicated Forge server never does.
        modBus.post(new FMLClientSetupEvent());
        EntityRenderersEvent.RegisterRenderers event = new EntityRenderersEvent.RegisterRenderers();
        modBus.post(event);
        event.renderers.forEach((type, provider) -> renderers.put(type, provider.m_174009_(new EntityRendererProvider.Context())));
        try (var lang = new InputStreamReader(Console.class.getResourceAsStream("/assets/" + modId + "/lang/en_us.json"), StandardCharsets.UTF_8)) {
            new Gson().<Map<String, String>>fromJson(lang, Map.class).forEach(Component.LANG::put);
        }
        commands = new CommandDispatcher<>();
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(commands));
        System.out.println("Loaded " + modId + " with " + ModList.get().loaded);
    }

    /** Loads each registered config from config/ (writing defaults), or, when reloading, those whose file changed. */
    private static void configs(boolean changedOnly) throws Exception {
        for (ModConfig c : ModLoadingContext.get().configs) {
            Path f = Path.of("config", c.getFileName());
            // Forge watches config files on a separate thread. Here a change is seen only by
            // comparing modification times at the end of a tick.
            if (changedOnly && Files.exists(f) && Files.getLastModifiedTime(f).equals(configStamps.get(f))) continue;
            Files.createDirectories(f.getParent());
            c.getSpec().load(f);
            configStamps.put(f, Files.getLastModifiedTime(f));
            FMLJavaModLoadingContext.get().getModEventBus().post(changedOnly ? new ModConfigEvent.Reloading(c) : new ModConfigEvent.Loading(c));
        }
    }

    /** The vanilla ids the jobs need, and the backpack when that mod is loaded. */
    private static void vanilla() {
        ForgeRegistries.BLOCKS.register(new ResourceLocation("air"), Blocks.f_50016_);
        for (String id : List.of("oak_log", "birch_log", "oak_planks", "birch_planks", "stone", "cobblestone", "dirt",
                "coal_ore", "iron_ore", "deepslate_iron_ore", "diamond_ore", "red_bed")) {
            Block block = id.endsWith("_bed") ? new BedBlock() : new Block();
            ForgeRegistries.BLOCKS.register(new ResourceLocation(id), block);
            ForgeRegistries.ITEMS.register(new ResourceLocation(id), new BlockItem(block, new Item.Properties()));
        }
        for (String id : List.of("stick", "wooden_axe", "stone_axe"))
            ForgeRegistries.ITEMS.register(new ResourceLocation(id), new Item(new Item.Properties().m_41487_(id.equals("stick") ? 64 : 1)));
        ForgeRegistries.ITEMS.register(new ResourceLocation("bread"), new Item(new Item.Properties().m_41489_(new FoodProperties.Builder().m_38760_(5).m_38767_())));
        for (ArmorItem.Type t : ArmorItem.Type.values()) {
            ForgeRegistries.ITEMS.register(new ResourceLocation("leather_" + t.name().toLowerCase()), new DyeableArmorItem(() -> "leather", t, new Item.Properties()));
            ForgeRegistries.ITEMS.register(new ResourceLocation("iron_" + t.name().toLowerCase()), new ArmorItem(() -> "iron", t, new Item.Properties()));
        }
        if (ModList.get().isLoaded("sophisticatedbackpacks"))
            ForgeRegistries.ITEMS.register(new ResourceLocation("sophisticatedbackpacks", "backpack"), new BackpackItem());
        playerType = type("player", (t, l) -> new ServerPlayer(t, (ServerLevel) l));
        // Creepers and zombies are anonymous PathfinderMob subclasses, not vanilla's Creeper and
        // Zombie classes.
        for (String mob : List.of("creeper", "zombie")) Console.<PathfinderMob>type(mob, (t, l) -> new PathfinderMob(t, l) {});
    }

    private static <T extends Entity> EntityType<T> type(String id, EntityType.EntityFactory<T> factory) {
        // Every type, the player included, gets MobCategory.MONSTER, while vanilla puts the player
        // in MISC.
        EntityType<T> type = EntityType.Builder.m_20704_(factory, MobCategory.MONSTER).m_20712_(id);
        ForgeRegistries.ENTITY_TYPES.register(new ResourceLocation(id), type);
        // All types share the one attribute supplier from Mob, where vanilla gives the player and
        // each mob its own attribute set.
        DefaultAttributes.SUPPLIERS.put(type, Mob.m_21552_().m_22265_());
        return type;
    }

    /** Runs one console line: a command, a host verb, or chat. */
    private static void run(String line) {
        System.out.println("> " + line);
        String[] a = line.split(" +");
        try {
            if (line.startsWith("/")) {
                commands.execute(line.substring(1), new CommandSourceStack(player));
                return;
            }
            switch (a[0]) {
                case "tick" -> { for (int i = Integer.parseInt(a[1]); i > 0; i--) tick(); }
                case "rclick", "srclick" -> {
                    player.m_20260_(a[0].equals("srclick"));
                    entity(a[1]).m_6096_(player, InteractionHand.MAIN_HAND);
                    player.m_20260_(false);
                }
                case "hit" -> entity(a[1]).m_6469_(new DamageSource(player), a.length > 2 ? Float.parseFloat(a[2]) : 1);
                // Uses the held item on the block directly, without the RightClickBlock event that
                // Forge posts first in the game.
                case "use" -> player.m_21205_().m_41720_().m_6225_(new UseOnContext(player, pos(a, 1)));
                // Posts only the event. Unlike a real right click, no item or block use follows
                // it.
                case "click" -> MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(player, pos(a, 1)));
                case "sleep" -> player.m_5802_(player.m_20183_());
                case "wake" -> player.m_5796_();
                case "goto" -> player.m_6021_(Double.parseDouble(a[1]), Double.parseDouble(a[2]), Double.parseDouble(a[3]));
                case "dim" -> {
                    player.changeDimension(server.levels.get(new ResourceKey<>(new ResourceLocation(a[1]))), (e, from, to, yaw, place) -> place.apply(false));
                    MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerChangedDimensionEvent(player));
                }
                case "set" -> player.m_9236_().m_46597_(pos(a, 1), ForgeRegistries.BLOCKS.getValue(new ResourceLocation(a[4])).m_49966_());
                case "block" -> System.out.println(ForgeRegistries.BLOCKS.getKey(player.m_9236_().m_8055_(pos(a, 1)).m_60734_()));
                case "summon" -> {
                    Entity e = ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation(a[1])).m_20615_(player.m_9236_());
                    e.m_6034_(Double.parseDouble(a[2]), Double.parseDouble(a[3]), Double.parseDouble(a[4]));
                    player.m_9236_().m_7967_(e);
                }
                case "give" -> player.m_150109_().m_36054_(new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(a[1])), a.length > 2 ? Integer.parseInt(a[2]) : 1));
                case "inv" -> {
                    for (int i = 0; i < player.m_150109_().m_6643_(); i++)
                        if (!player.m_150109_().m_8020_(i).m_41619_()) System.out.println("slot " + i + ": " + player.m_150109_().m_8020_(i));
                }
                case "creative" -> player.m_150110_().f_35937_ = a[1].equals("on");
                case "tooltip" -> {
                    List<Component> tips = new ArrayList<>();
                    player.m_21205_().m_41720_().m_7373_(player.m_21205_(), player.m_9236_(), tips, null);
                    System.out.println(player.m_21205_().m_41786_().getString());
                    tips.forEach(t -> System.out.println(t.getString().replaceAll("§.", "")));
                }
                case "tabs" -> IForgeRegistry.BY_KEY.get(Registries.f_279569_).getValues().forEach(t ->
                        System.out.println(((CreativeModeTab) t).m_40786_().getString() + ": " + ((CreativeModeTab) t).m_260957_()));
                case "screen" -> screen();
                case "shift" -> player.f_36096_.m_7648_(player, Integer.parseInt(a[1]));
                case "put" -> player.f_36096_.m_38853_(Integer.parseInt(a[1])).m_150659_(player.m_21205_());
                case "close" -> {
                    // Sets the menu to null without calling its removed hook, where vanilla
                    // closing switches back to the player's inventory menu.
                    player.f_36096_ = null;
                    System.out.println("Menu closed");
                }
                case "render" -> render(entity(a[1]));
                case "reload" -> reload(entity(a[1]));
                case "who" -> server.levels.forEach((key, level) -> level.entities.forEach(e -> System.out.printf("%s in %s at %.1f %.1f %.1f%s%n",
                        name(e), key.m_135782_().m_135815_(), e.m_20185_(), e.m_20186_(), e.m_20189_(),
                        e instanceof LivingEntity l ? " hp " + l.m_21223_() + (l.m_5803_() ? " sleeping" : "") : "")));
                default -> {
                    System.out.println("<Player> " + line);
                    MinecraftForge.EVENT_BUS.post(new ServerChatEvent(player, line));
                }
            }
        } catch (Exception e) {
            System.out.println("Error: " + e.getMessage());
        }
    }

    /** One server tick: the tick event's start, every entity, its end, then the config file watch. */
    private static void tick() throws Exception {
        // A vanilla server tick also advances each level's time, weather and scheduled block
        // ticks. Here only entities tick.
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START));
        for (ServerLevel level : server.m_129785_())
            for (Entity e : List.copyOf(level.entities)) if (!e.m_213877_()) e.m_8119_();
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
        configs(true);
    }

    private static BlockPos pos(String[] a, int i) {
        return new BlockPos(Integer.parseInt(a[i]), Integer.parseInt(a[i + 1]), Integer.parseInt(a[i + 2]));
    }

    private static String name(Entity e) {
        return e.m_7770_() != null ? e.m_7770_().getString() : ForgeRegistries.ENTITY_TYPES.getKey(e.m_6095_()).m_135815_();
    }

    private static Entity entity(String name) {
        for (ServerLevel level : server.m_129785_())
            for (Entity e : level.entities) if (name(e).equalsIgnoreCase(name)) return e;
        throw new IllegalArgumentException("No entity named " + name);
    }

    /** Draws the open screen, once the server menu's slots have reached the client menu as the game syncs them. */
    private static void screen() {
        if (player.f_36096_ == null || !(Minecraft.m_91087_().f_91080_ instanceof AbstractContainerScreen<?> s)) {
            System.out.println("No screen open");
            return;
        }
        // Copies each slot's stack into the client menu right before drawing, in place of the
        // container sync packets the game sends.
        for (int i = 0; i < s.m_6262_().f_38839_.size(); i++)
            s.m_6262_().m_38853_(i).m_5852_(player.f_36096_.m_38853_(i).m_7993_().m_41777_());
        Minecraft.m_91087_().f_91073_ = new ClientLevel(player.m_9236_());
        s.m_88315_(new GuiGraphics(), 0, 0, 0);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void render(Entity e) {
        EntityRenderer r = renderers.get(e.m_6095_());
        if (r == null) throw new IllegalArgumentException("No renderer for " + name(e));
        r.m_7392_(e, 0, 0, new PoseStack(), type -> new VertexConsumer() {
            @Override public String toString() { return type.toString(); }
        }, 15728880);
    }

    /** Saves the entity, removes it, and loads a new one of its type from what was saved. */
    private static void reload(Entity e) {
        CompoundTag tag = e.m_20240_(new CompoundTag());
        e.m_146870_();
        Entity back = e.m_6095_().m_20615_(e.m_9236_());
        back.m_20258_(tag);
        e.m_9236_().m_7967_(back);
        System.out.println("Saved and reloaded " + name(back));
    }
}
