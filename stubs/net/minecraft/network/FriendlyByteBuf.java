// Stand-in for Minecraft's FriendlyByteBuf: values written in order and read back in that order.
package net.minecraft.network;

import java.util.*;

public class FriendlyByteBuf {
    private final Deque<Object> data = new ArrayDeque<>();

    public FriendlyByteBuf writeInt(int v) { data.add(v); return this; }
    public int readInt() { return (Integer) data.remove(); }
    public FriendlyByteBuf m_130070_(String s) { data.add(s); return this; }
    public String m_130136_(int max) { return (String) data.remove(); }
}
