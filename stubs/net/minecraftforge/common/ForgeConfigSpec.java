// Stand-in for Forge's ForgeConfigSpec: values with defaults and ranges, read from a TOML file through night-config;
// missing or out-of-range values are reset to their default and the file is written back, with comments.
package net.minecraftforge.common;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import java.nio.file.*;
import java.util.*;
import java.util.function.*;

public class ForgeConfigSpec {
    private final List<ConfigValue<?>> values;
    private final Map<List<String>, String> comments;

    private ForgeConfigSpec(List<ConfigValue<?>> values, Map<List<String>, String> comments) {
        this.values = values;
        this.comments = comments;
    }

    /** Loads the file (as Forge does at start and when the file changes), fixing what is missing or invalid. */
    @SuppressWarnings("unchecked")
    public void load(Path file) {
        Config.setInsertionOrderPreserved(true);
        try (CommentedFileConfig cfg = CommentedFileConfig.of(file)) {
            cfg.load();
            boolean fixed = false;
            for (ConfigValue<?> v : values) {
                Object o = cfg.get(v.path);
                if (!v.valid(o)) {
                    cfg.set(v.path, o = v.def);
                    fixed = true;
                }
                ((ConfigValue<Object>) v).value = o;
            }
            if (fixed) {
                comments.forEach(cfg::setComment);
                cfg.save();
            }
        }
    }

    public static class Builder {
        private final List<String> path = new ArrayList<>();
        private final List<ConfigValue<?>> values = new ArrayList<>();
        private final Map<List<String>, String> comments = new LinkedHashMap<>();
        private String comment;

        public Builder comment(String c) { comment = c; return this; }

        public Builder push(String name) {
            path.add(name);
            note(List.copyOf(path));
            return this;
        }

        public Builder pop() { path.remove(path.size() - 1); return this; }

        /**
         * The name is one path element here; Forge splits a dotted name into several.
         */
        public <T> ConfigValue<T> define(String name, T def) { return add(new ConfigValue<>(def), name); }
        public BooleanValue define(String name, boolean def) { return add(new BooleanValue(def), name); }
        public IntValue defineInRange(String name, int def, int min, int max) { return add(new IntValue(def, min, max), name); }
        public ForgeConfigSpec build() { return new ForgeConfigSpec(values, comments); }

        private <V extends ConfigValue<?>> V add(V v, String name) {
            v.path = new ArrayList<>(path);
            v.path.add(name);
            note(v.path);
            values.add(v);
            return v;
        }

        private void note(List<String> at) {
            // Stores only the given text; Forge also adds a range line to the comment of a ranged
            // value.
            if (comment != null) comments.put(at, " " + comment);
            comment = null;
        }
    }

    public static class ConfigValue<T> implements Supplier<T> {
        final T def;
        List<String> path;
        T value;

        ConfigValue(T def) { this.def = def; }

        boolean valid(Object o) { return def.getClass().isInstance(o); }

        @Override public T get() {
            if (value == null) throw new IllegalStateException("Cannot get config value before config is loaded");
            return value;
        }

        public T getDefault() { return def; }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(boolean def) { super(def); }
    }

    public static class IntValue extends ConfigValue<Integer> {
        private final int min, max;

        IntValue(int def, int min, int max) { super(def); this.min = min; this.max = max; }

        @Override boolean valid(Object o) { return o instanceof Integer i && i >= min && i <= max; }
    }
}
