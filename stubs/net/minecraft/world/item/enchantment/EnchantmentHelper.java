// Stand-in for Minecraft's EnchantmentHelper.
package net.minecraft.world.item.enchantment;

import java.util.Map;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.item.ItemStack;

public final class EnchantmentHelper {
    private EnchantmentHelper() {}

    /**
     * Reads a map field on the stack, where Minecraft reads the stack's enchantment tag.
     */
    public static float m_44833_(ItemStack stack, MobType type) {
        float bonus = 0.0F;
        for (Map.Entry<Enchantment, Integer> entry : stack.enchantments.entrySet()) {
            bonus += entry.getKey().getDamageBonus(entry.getValue(), type);
        }
        return bonus;
    }
}
