// Stand-in for Minecraft's PotionItem: drunk in 32 ticks; a mob keeps the stack, a player gets the bottle.
package net.minecraft.world.item;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.alchemy.PotionUtils;

public class PotionItem extends Item {
    public PotionItem(String name) { super(name, 1); }
    @Override
    public int getUseDuration(ItemStack stack) { return 32; }
    @Override
    public ItemStack finishUsingItem(ItemStack stack, LivingEntity user) {
        // Effects apply on the client too, while Minecraft applies them only on the server.
        for (MobEffectInstance effect : PotionUtils.m_43547_(stack)) {
            if (effect.m_19544_().m_8093_()) {
                effect.m_19544_().m_19461_(user, user, user, effect.m_19564_(), 1.0D);
            } else {
                user.m_7292_(new MobEffectInstance(effect));
            }
        }
        if (user instanceof Player) {
            stack.m_41764_(stack.m_41613_() - 1);
        }
        return stack.m_41619_() ? new ItemStack(Items.f_42590_) : stack;
    }
}
