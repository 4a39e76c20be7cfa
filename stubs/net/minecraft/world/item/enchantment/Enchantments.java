// Stand-in for Minecraft's Enchantments.
package net.minecraft.world.item.enchantment;

import net.minecraft.world.entity.MobType;

public final class Enchantments {
    public static final Enchantment SHARPNESS = new Enchantment() {
        @Override
        public float getDamageBonus(int level, MobType type) { return level > 0 ? 0.5F * level + 0.5F : 0.0F; }
    };

    private Enchantments() {}
}
