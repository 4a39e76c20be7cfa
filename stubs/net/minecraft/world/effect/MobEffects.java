// Stand-in for Minecraft's MobEffects.
package net.minecraft.world.effect;

public final class MobEffects {
    public static final MobEffect f_19601_ = new MobEffect("instant_health", MobEffectCategory.BENEFICIAL, 1),
            f_19602_ = new MobEffect("instant_damage", MobEffectCategory.HARMFUL, -1),
            f_19605_ = new MobEffect("regeneration", MobEffectCategory.BENEFICIAL, 0), POISON = new MobEffect("poison", MobEffectCategory.HARMFUL, 0);

    private MobEffects() {}
}
