// Stand-in for Minecraft's PotionUtils.
package net.minecraft.world.item.alchemy;

import java.util.*;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.ItemStack;

public final class PotionUtils {
    private PotionUtils() {}

    public static List<MobEffectInstance> m_43547_(ItemStack stack) { return stack.potion == null ? new ArrayList<>() : new ArrayList<>(stack.potion.effects()); }

    public static ItemStack m_43549_(ItemStack stack, Potion potion) { stack.potion = potion; return stack; }
}
