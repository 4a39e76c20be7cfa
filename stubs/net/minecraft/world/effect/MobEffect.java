// Stand-in for Minecraft's MobEffect.
package net.minecraft.world.effect;

import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.*;

public class MobEffect {
    private final String name;
    private final MobEffectCategory category;
    /** 1 heals at once, -1 harms at once, 0 lasts. */
    private final int instant;

    public MobEffect(String name, MobEffectCategory category, int instant) {
        this.name = name;
        this.category = category;
        this.instant = instant;
    }

    public MobEffectCategory m_19483_() { return category; }
    public boolean m_19486_() { return category == MobEffectCategory.BENEFICIAL; }
    public boolean m_8093_() { return instant != 0; }

    /** applyInstantenousEffect: heals 4 << amplifier or harms 6 << amplifier, swapped for undead. */
    public void m_19461_(Entity source, Entity indirect, LivingEntity target, int amplifier, double scale) {
        // Unlike Minecraft, amounts are not rounded to whole numbers, and the damage stays plain
        // magic, never indirect magic.
        if ((instant > 0) != target.m_21222_()) {
            target.m_5634_((float) ((4 << amplifier) * scale));
        } else {
            target.m_6469_(new DamageSource(DamageTypes.MAGIC, source, indirect), (float) ((6 << amplifier) * scale));
        }
    }

    @Override
    public String toString() { return name; }
}
