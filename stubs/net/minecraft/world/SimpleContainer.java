// Stand-in for Minecraft's SimpleContainer.
package net.minecraft.world;

import java.util.Arrays;
import net.minecraft.world.item.ItemStack;

public class SimpleContainer {
    private final ItemStack[] items;

    public SimpleContainer(int size) { items = new ItemStack[size]; Arrays.fill(items, ItemStack.f_41583_); }
    public int m_6643_() { return items.length; }
    /**
     * Out-of-range slots throw here; Minecraft returns the empty stack.
     */
    public ItemStack m_8020_(int slot) { return items[slot]; }
    /**
     * Has no stack-limit clamp or change notice, unlike Minecraft.
     */
    public void m_6836_(int slot, ItemStack stack) { items[slot] = stack; }

    /** addItem: fills matching stacks, then empty slots, with a copy; returns what did not fit. */
    public ItemStack m_19173_(ItemStack stack) {
        ItemStack rest = stack.m_41777_();
        for (int i = 0; i < items.length && !rest.m_41619_(); i++) {
            ItemStack slot = items[i];
            if (!slot.m_41619_() && ItemStack.isSameItemSameTags(slot, rest)) {
                int moved = Math.min(rest.m_41613_(), slot.m_41741_() - slot.m_41613_());
                slot.m_41764_(slot.m_41613_() + moved);
                rest.m_41764_(rest.m_41613_() - moved);
            }
        }
        for (int i = 0; i < items.length && !rest.m_41619_(); i++) {
            if (items[i].m_41619_()) {
                items[i] = rest.m_41777_();
                rest.m_41764_(0);
            }
        }
        return rest.m_41619_() ? ItemStack.f_41583_ : rest;
    }

    /**
     * Empty; Minecraft notifies listeners here.
     */
    public void m_6596_() {
    }
}
