// Stand-in for Minecraft's ModelPart: a named part that is shown or hidden.
package net.minecraft.client.model.geom;

import java.util.*;

public class ModelPart {
    public boolean f_104207_ = true;
    private final String name;
    private final Map<String, ModelPart> children = new HashMap<>();

    public ModelPart(String name) { this.name = name; }

    public ModelPart m_171324_(String child) { return children.computeIfAbsent(child, ModelPart::new); }

    @Override public String toString() { return name; }
}
