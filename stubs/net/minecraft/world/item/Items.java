// Stand-in for Minecraft's Items.
package net.minecraft.world.item;

public final class Items {
    public static final Item AIR = new Item("air", 64);
    public static final Item f_42589_ = new PotionItem("potion");
    public static final Item f_42736_ = new ThrowablePotionItem("splash_potion");
    public static final Item f_42739_ = new ThrowablePotionItem("lingering_potion");
    public static final Item f_42590_ = new Item("glass_bottle", 64);
    public static final Item STICK = new Item("stick", 64);
    public static final Item IRON_SWORD = new SwordItem("iron_sword", 5.0D);
    public static final Item BOW = new BowItem("bow");
    public static final Item SHIELD = new ShieldItem("shield");

    private Items() {}
}
