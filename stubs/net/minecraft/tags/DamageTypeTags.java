// Stand-in for Minecraft's DamageTypeTags.
package net.minecraft.tags;

import net.minecraft.world.damagesource.DamageType;

public final class DamageTypeTags {
    public static final TagKey<DamageType> f_268738_ = new TagKey<>("bypasses_invulnerability");
    public static final TagKey<DamageType> f_268490_ = new TagKey<>("bypasses_armor");
    public static final TagKey<DamageType> f_268524_ = new TagKey<>("bypasses_shield");
    public static final TagKey<DamageType> f_268415_ = new TagKey<>("is_explosion");
    public static final TagKey<DamageType> f_268745_ = new TagKey<>("is_fall");

    private DamageTypeTags() {}
}
