// Stand-in for Minecraft's Enchantment.
package net.minecraft.world.item.enchantment;

import net.minecraft.world.entity.MobType;

/**
 * Abstract here; Minecraft's method has a body that returns 0.
 */
public abstract class Enchantment {
    public abstract float getDamageBonus(int level, MobType type);
}
