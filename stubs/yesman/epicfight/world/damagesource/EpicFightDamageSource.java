// Stand-in for Epic Fight's EpicFightDamageSource.
package yesman.epicfight.world.damagesource;

import net.minecraft.tags.TagKey;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import yesman.epicfight.world.entity.ai.attribute.EpicFightAttributes;

public class EpicFightDamageSource extends DamageSource {
    private final float impact;

    public EpicFightDamageSource(LivingEntity attacker) {
        super(DamageTypes.f_268566_, attacker, attacker);
        AttributeInstance impact = attacker.m_21051_(EpicFightAttributes.IMPACT.get());
        this.impact = impact == null ? 0.5F : (float) impact.m_22135_();
    }

    public EpicFightDamageSource addRuntimeTag(TagKey<DamageType> tag) { tags.add(tag); return this; }
    public float calculateImpact() { return impact; }
}
