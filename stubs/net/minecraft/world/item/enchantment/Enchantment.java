// Stand-in for Minecraft's Enchantment: what it adds to melee damage, by level and mob type.
package net.minecraft.world.item.enchantment;

import net.minecraft.world.entity.MobType;

public abstract class Enchantment {
    public abstract float getDamageBonus(int level, MobType type);
}
