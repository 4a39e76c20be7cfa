// Stand-in for Minecraft's ThrowablePotionItem.
package net.minecraft.world.item;

public class ThrowablePotionItem extends PotionItem {
    public ThrowablePotionItem(String name) { super(name); }
    @Override
    public int getUseDuration(ItemStack stack) { return 0; }
}
