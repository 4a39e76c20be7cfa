// Stand-in for Minecraft's Items.
package net.minecraft.world.item;

public final class Items {
    public static final Item AIR = new Item("air", 64), f_42589_ = new PotionItem("potion"), f_42736_ = new ThrowablePotionItem("splash_potion"),
            f_42739_ = new ThrowablePotionItem("lingering_potion"), f_42590_ = new Item("glass_bottle", 64), STICK = new Item("stick", 64),
            IRON_SWORD = new SwordItem("iron_sword", 5.0D), BOW = new BowItem("bow"), SHIELD = new ShieldItem("shield");

    private Items() {}
}
