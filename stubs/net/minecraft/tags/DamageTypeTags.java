// Stand-in for Minecraft's DamageTypeTags.
package net.minecraft.tags;

import net.minecraft.world.damagesource.DamageType;

public final class DamageTypeTags {
    /**
     * Name only; Minecraft's keys also name their registry.
     */
    public static final TagKey<DamageType> f_268738_ = new TagKey<>("bypasses_invulnerability"), f_268490_ = new TagKey<>("bypasses_armor"),
            f_268524_ = new TagKey<>("bypasses_shield"), f_268415_ = new TagKey<>("is_explosion"), f_268745_ = new TagKey<>("is_fall");

    private DamageTypeTags() {}
}
