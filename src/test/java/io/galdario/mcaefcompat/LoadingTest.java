/*
 * Checks what loading sets up. The common config must be registered, and every MCA entity type
 * must come out with Epic Fight's impact attributes, an MCAHumanoidPatch with the faction for its
 * kind, and the biped armature.
 */
package io.galdario.mcaefcompat;

import static org.junit.jupiter.api.Assertions.*;
import forge.net.mca.entity.*;
import io.galdario.mcaefcompat.patch.MCAHumanoidPatch;
import net.minecraft.world.entity.*;
import org.junit.jupiter.api.Test;
import yesman.epicfight.gameasset.Armatures;
import yesman.epicfight.world.capabilities.entitypatch.Factions;
import yesman.epicfight.world.entity.ai.attribute.EpicFightAttributes;

class LoadingTest extends Host {
    @Test
    void mcaTypesGetEpicFightAttributesPatchAndBipedArmature() {
        assertTrue(loader.context.configs.stream().anyMatch(config -> config.getSpec() == CompatConfig.SPEC));
        // Each type is built through the class that matches its kind, using membership in
        // zombies(), so the unchecked cast fits.
        for (EntityType<? extends PathfinderMob> type : MCATypes.all()) {
            boolean zombie = MCATypes.zombies().contains(type);
            @SuppressWarnings("unchecked")
            PathfinderMob mob = zombie ? new ZombieVillagerEntityMCA((EntityType<ZombieVillagerEntityMCA>) type, level)
                    : new VillagerEntityMCA((EntityType<VillagerEntityMCA>) type, level);
            level.m_7967_(mob);
            // Base impact must be 1.0; the off-hand impact attribute only has to exist.
            assertEquals(1.0D, mob.m_21051_(EpicFightAttributes.IMPACT.get()).m_22135_());
            assertNotNull(mob.m_21051_(EpicFightAttributes.OFFHAND_IMPACT.get()));
            MCAHumanoidPatch<?> patch = patch(mob);
            // Zombie types must be UNDEAD and all others VILLAGER.
            assertEquals(zombie ? Factions.UNDEAD : Factions.VILLAGER, patch.getFaction());
            assertSame(Armatures.BIPED, patch.getArmature());
        }
    }
}
