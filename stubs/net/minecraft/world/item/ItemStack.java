// Stand-in for Minecraft's ItemStack.
package net.minecraft.world.item;

import java.util.*;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.enchantment.Enchantment;

public final class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack(null, 0);

    private final Item item;
    private int count;
    /** What Minecraft keeps in the stack's tag: its potion and its enchantments. */
    public Potion potion;
    public final Map<Enchantment, Integer> enchantments = new LinkedHashMap<>();

    public ItemStack(Item item) { this(item, 1); }
    public ItemStack(Item item, int count) { this.item = item; this.count = count; }
    /**
     * A stack of the air item counts as non-empty here, unlike Minecraft, where it is empty.
     */
    public boolean m_41619_() { return this == f_41583_ || item == null || count <= 0; }
    public Item m_41720_() { return m_41619_() ? Items.AIR : item; }
    public boolean m_150930_(Item other) { return m_41720_() == other; }
    public int m_41613_() { return m_41619_() ? 0 : count; }
    public void m_41764_(int count) { this.count = count; }
    public int m_41741_() { return m_41720_().maxStackSize(); }

    public ItemStack m_41777_() {
        if (m_41619_()) {
            return f_41583_;
        }
        ItemStack copy = new ItemStack(item, count);
        copy.potion = potion;
        copy.enchantments.putAll(enchantments);
        return copy;
    }

    public ItemStack m_41620_(int n) {
        int taken = Math.min(n, m_41613_());
        ItemStack part = m_41777_();
        part.m_41764_(taken);
        count -= taken;
        return part;
    }

    public int m_41779_() { return m_41720_().getUseDuration(this); }
    public static boolean isSameItemSameTags(ItemStack a, ItemStack b) { return a.m_41720_() == b.m_41720_() && Objects.equals(a.potion, b.potion) && a.enchantments.equals(b.enchantments); }
    @Override
    public String toString() { return m_41619_() ? "empty" : count + " " + item + (potion != null ? " of " + potion : ""); }
}
