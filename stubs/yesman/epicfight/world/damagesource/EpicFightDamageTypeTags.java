// Stand-in for Epic Fight's EpicFightDamageTypeTags.
package yesman.epicfight.world.damagesource;

import net.minecraft.tags.TagKey;
import net.minecraft.world.damagesource.DamageType;

public final class EpicFightDamageTypeTags {
    public static final TagKey<DamageType> UNBLOCKALBE = new TagKey<>("epicfight:unblockable"),
            GUARD_PUNCTURE = new TagKey<>("epicfight:guard_puncture"), BYPASS_DODGE = new TagKey<>("epicfight:bypass_dodge");

    private EpicFightDamageTypeTags() {}
}
