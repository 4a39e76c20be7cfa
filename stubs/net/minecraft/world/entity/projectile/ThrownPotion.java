// Stand-in for Minecraft's ThrownPotion: carries its potion; where it lands is not simulated.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ThrownPotion extends Projectile {
    private ItemStack item = ItemStack.f_41583_;

    public ThrownPotion(Level level, LivingEntity owner) { super(EntityType.POTION, level, owner); }
    public void m_37446_(ItemStack stack) { item = stack.m_41777_(); }
    public ItemStack getItem() { return item; }
}
