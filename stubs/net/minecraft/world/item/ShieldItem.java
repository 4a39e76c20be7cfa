// Stand-in for Minecraft's ShieldItem.
package net.minecraft.world.item;

public class ShieldItem extends Item {
    /**
     * Use duration is 0 here; Minecraft's shield is held for up to 72000 ticks.
     */
    public ShieldItem(String name) { super(name, 1); }
}
