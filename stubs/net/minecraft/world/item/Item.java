// Stand-in for Minecraft's Item.
package net.minecraft.world.item;

import net.minecraft.world.entity.LivingEntity;

public class Item {
    private final String name;
    private final int maxStackSize;

    public Item(String name, int maxStackSize) { this.name = name; this.maxStackSize = maxStackSize; }
    public int maxStackSize() { return maxStackSize; }

    public double attackDamage() { return 0.0D; }
    public int getUseDuration(ItemStack stack) { return 0; }

    /** Called when the use time is over; returns what the hand holds then. */
    public ItemStack finishUsingItem(ItemStack stack, LivingEntity user) { return stack; }
    @Override
    public String toString() { return name; }
}
