// Stand-in for Minecraft's DamageSource.
package net.minecraft.world.damagesource;

import java.util.*;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class DamageSource {
    private final ResourceKey<DamageType> type;
    private final Entity direct;
    private final Entity causing;
    protected final Set<TagKey<DamageType>> tags = new HashSet<>();

    @SafeVarargs
    public DamageSource(ResourceKey<DamageType> type, Entity direct, Entity causing, TagKey<DamageType>... tags) {
        this.type = type;
        this.direct = direct;
        this.causing = causing;
        this.tags.addAll(List.of(tags));
    }

    public static DamageSource mobAttack(Entity mob) { return new DamageSource(DamageTypes.f_268566_, mob, mob); }
    public static DamageSource playerAttack(Entity player) { return new DamageSource(DamageTypes.PLAYER_ATTACK, player, player); }
    public Entity m_7640_() { return direct; }
    public Entity m_7639_() { return causing; }
    public boolean m_276093_(ResourceKey<DamageType> key) { return type.equals(key); }
    /**
     * Tags come only from the constructor here, so both factory sources carry none, whereas
     * Minecraft reads the damage type's tags from its registry.
     */
    public boolean m_269533_(TagKey<DamageType> tag) { return tags.contains(tag); }

    public Vec3 m_7270_() { return direct != null ? direct.m_20182_() : null; }
    @Override
    public String toString() { return type.name(); }
}
