// Stand-in for Minecraft's DamageTypes.
package net.minecraft.world.damagesource;

import net.minecraft.resources.ResourceKey;

public final class DamageTypes {
    /**
     * Only five of Minecraft's damage type keys.
     */
    public static final ResourceKey<DamageType> f_268566_ = new ResourceKey<>("mob_attack"), f_268515_ = new ResourceKey<>("fell_out_of_world"),
            PLAYER_ATTACK = new ResourceKey<>("player_attack"), ARROW = new ResourceKey<>("arrow"), MAGIC = new ResourceKey<>("magic");

    private DamageTypes() {}
}
