// Stand-in for Minecraft's CompoundTag: named saved values.
package net.minecraft.nbt;

import java.util.*;

public class CompoundTag implements Tag {
    private final Map<String, Object> map = new LinkedHashMap<>();

    public boolean m_128441_(String k) { return map.containsKey(k); }
    public void m_128405_(String k, int v) { map.put(k, v); }
    public int m_128451_(String k) { return (Integer) map.getOrDefault(k, 0); }
    public void m_128359_(String k, String v) { map.put(k, v); }
    public String m_128461_(String k) { return (String) map.getOrDefault(k, ""); }
    public void m_128379_(String k, boolean v) { map.put(k, v); }
    public boolean m_128471_(String k) { return (Boolean) map.getOrDefault(k, false); }
    public void m_128362_(String k, UUID v) { map.put(k, v); }
    public UUID m_128342_(String k) { return (UUID) map.get(k); }
    public boolean m_128403_(String k) { return map.get(k) instanceof UUID; }
    public void m_128365_(String k, Tag v) { map.put(k, v); }
    public CompoundTag m_128469_(String k) { return map.get(k) instanceof CompoundTag t ? t : new CompoundTag(); }
    /**
     * Ignores type; Minecraft gives an empty list when the stored list holds another tag type.
     */
    public ListTag m_128437_(String k, int type) { return map.get(k) instanceof ListTag t ? t : new ListTag(); }

    public CompoundTag m_6426_() {
        CompoundTag c = new CompoundTag();
        // Shallow copy, so nested tags are shared, while Minecraft's copy duplicates them.
        c.map.putAll(map);
        return c;
    }

    @Override public boolean equals(Object o) { return o instanceof CompoundTag t && t.map.equals(map); }
    @Override public int hashCode() { return map.hashCode(); }
}
