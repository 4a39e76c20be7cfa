// Stand-in for Minecraft's Potions.
package net.minecraft.world.item.alchemy;

import java.util.List;
import net.minecraft.world.effect.*;

public final class Potions {
    public static final Potion HEALING = new Potion("healing", List.of(new MobEffectInstance(MobEffects.f_19601_, 1, 0))),
            REGENERATION = new Potion("regeneration", List.of(new MobEffectInstance(MobEffects.f_19605_, 900, 0))),
            POISON = new Potion("poison", List.of(new MobEffectInstance(MobEffects.POISON, 900, 0))),
            HARMING = new Potion("harming", List.of(new MobEffectInstance(MobEffects.f_19602_, 1, 0)));

    private Potions() {}
}
