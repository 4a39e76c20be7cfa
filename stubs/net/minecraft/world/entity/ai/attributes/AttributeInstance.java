// Stand-in for Minecraft's AttributeInstance.
package net.minecraft.world.entity.ai.attributes;

import java.util.*;

public class AttributeInstance {
    private double base;
    public final Map<String, Double> modifiers = new HashMap<>();

    public AttributeInstance(double base) { this.base = base; }
    /**
     * Only sums, while Minecraft also applies multipliers and clamps.
     */
    public double m_22135_() { return base + modifiers.values().stream().mapToDouble(Double::doubleValue).sum(); }
    public double m_22115_() { return base; }
    public void m_22100_(double base) { this.base = base; }
}
