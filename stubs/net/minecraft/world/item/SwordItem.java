// Stand-in for Minecraft's SwordItem.
package net.minecraft.world.item;

public class SwordItem extends Item {
    private final double attackDamage;

    public SwordItem(String name, double attackDamage) { super(name, 1); this.attackDamage = attackDamage; }
    @Override
    public double attackDamage() { return attackDamage; }
}
