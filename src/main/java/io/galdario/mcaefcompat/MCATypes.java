/*
 * Groups the four MCA humanoid entity types and feeds them to three Epic Fight setup hooks.
 * villagers() and zombies() each return two types, and all() returns the four together.
 * onAttributeModification gives every type the Epic Fight combat attributes, onPatchRegistry
 * attaches an MCAHumanoidPatch per entity (VILLAGER faction for villagers, UNDEAD with the flag
 * set for zombies), and registerArmatures binds each type to the biped armature. Each list is
 * rebuilt on every call by resolving the EntitiesMCA entries.
 */
package io.galdario.mcaefcompat;

import forge.net.mca.entity.EntitiesMCA;

import io.galdario.mcaefcompat.patch.MCAHumanoidPatch;

import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraftforge.event.entity.EntityAttributeModificationEvent;

import yesman.epicfight.api.forgeevent.EntityPatchRegistryEvent;
import yesman.epicfight.gameasset.Armatures;
import yesman.epicfight.world.capabilities.entitypatch.EntityPatch;
import yesman.epicfight.world.capabilities.entitypatch.Factions;
import yesman.epicfight.world.entity.ai.attribute.EpicFightAttributes;

/**
 * Centraliza os tipos de entidade do MCA (4 humanoides) usados pelo Epic Fight:
 * villagers/zumbis masculinos e femininos. O registro de atributos, patch e
 * armature passa por aqui.
 */
public final class MCATypes {
    private MCATypes() {}

    /**
     * Male and female villagers; onPatchRegistry gives these the VILLAGER faction.
     */
    public static List<EntityType<? extends PathfinderMob>> villagers() {
        return List.of(EntitiesMCA.MALE_VILLAGER.get(), EntitiesMCA.FEMALE_VILLAGER.get());
    }

    /**
     * Male and female zombie villagers; onPatchRegistry gives these the UNDEAD faction.
     */
    public static List<EntityType<? extends PathfinderMob>> zombies() {
        return List.of(EntitiesMCA.MALE_ZOMBIE_VILLAGER.get(), EntitiesMCA.FEMALE_ZOMBIE_VILLAGER.get());
    }

    /**
     * Both lists combined, so attributes and armature apply to all four types alike.
     */
    public static List<EntityType<? extends PathfinderMob>> all() {
        return List.of(
                EntitiesMCA.MALE_VILLAGER.get(), EntitiesMCA.FEMALE_VILLAGER.get(),
                EntitiesMCA.MALE_ZOMBIE_VILLAGER.get(), EntitiesMCA.FEMALE_ZOMBIE_VILLAGER.get());
    }

    /**
     * Atributos do Epic Fight (WEIGHT, ARMOR_NEGATION, IMPACT, MAX_STRIKES,
     * STUN_ARMOR, OFFHAND_*) adicionados a todos os tipos MCA.
     */
    public static void onAttributeModification(EntityAttributeModificationEvent event) {
        for (EntityType<? extends PathfinderMob> type : all()) {
            event.add(type, EpicFightAttributes.WEIGHT.get());
            event.add(type, EpicFightAttributes.ARMOR_NEGATION.get());
            // IMPACT is the only attribute here given an explicit base of 1.0; the others keep
            // their attribute's own default.
            event.add(type, EpicFightAttributes.IMPACT.get(), 1.0D);
            event.add(type, EpicFightAttributes.MAX_STRIKES.get());
            event.add(type, EpicFightAttributes.STUN_ARMOR.get());
            event.add(type, EpicFightAttributes.OFFHAND_ATTACK_SPEED.get());
            event.add(type, EpicFightAttributes.OFFHAND_MAX_STRIKES.get());
            event.add(type, EpicFightAttributes.OFFHAND_ARMOR_NEGATION.get());
            event.add(type, EpicFightAttributes.OFFHAND_IMPACT.get());
        }
    }

    /** Registra o patch do Epic Fight para todos os tipos MCA. */
    public static void onPatchRegistry(EntityPatchRegistryEvent event) {
        // Keyed by entity type, so put replaces any factory already registered for that type.
        Map<EntityType<?>, Function<Entity, Supplier<EntityPatch<?>>>> map = event.getTypeEntry();
        for (EntityType<? extends PathfinderMob> type : villagers()) {
            // The entity argument is ignored; each supplier call creates a fresh patch, with false
            // for villagers and true for zombies.
            map.put(type, e -> () -> new MCAHumanoidPatch<>(Factions.VILLAGER, false));
        }
        for (EntityType<? extends PathfinderMob> type : zombies()) {
            map.put(type, e -> () -> new MCAHumanoidPatch<>(Factions.UNDEAD, true));
        }
    }

    /** Liga cada tipo MCA à armature humanoide. */
    public static void registerArmatures() {
        // Each MCA type uses the standard biped armature.
        for (EntityType<? extends PathfinderMob> type : all()) {
            Armatures.registerEntityTypeArmature(type, Armatures.BIPED);
        }
    }
}
