// Stand-in for Minecraft's DamageTypes.
package net.minecraft.world.damagesource;

import net.minecraft.resources.ResourceKey;

public final class DamageTypes {
    public static final ResourceKey<DamageType> f_268566_ = new ResourceKey<>("mob_attack");
    public static final ResourceKey<DamageType> f_268515_ = new ResourceKey<>("fell_out_of_world");
    public static final ResourceKey<DamageType> PLAYER_ATTACK = new ResourceKey<>("player_attack");
    public static final ResourceKey<DamageType> ARROW = new ResourceKey<>("arrow");
    public static final ResourceKey<DamageType> MAGIC = new ResourceKey<>("magic");

    private DamageTypes() {}
}
