// Stand-in for Minecraft's ThrownPotion.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.level.Level;

public class ThrownPotion extends Projectile {
    private ItemStack item = ItemStack.f_41583_;

    public ThrownPotion(Level level, LivingEntity owner) { super(EntityType.POTION, level, owner); }
    public void m_37446_(ItemStack stack) { item = stack.m_41777_(); }
    public ItemStack getItem() { return item; }
    @Override
    protected void onHitEntity(Entity target) {
        if (target instanceof LivingEntity living) {
            for (MobEffectInstance effect : PotionUtils.m_43547_(item)) {
                if (effect.m_19544_().m_8093_()) {
                    effect.m_19544_().m_19461_(this, m_19749_(), living, effect.m_19564_(), 1.0D);
                } else {
                    living.m_7292_(new MobEffectInstance(effect));
                }
            }
        }
    }
}
