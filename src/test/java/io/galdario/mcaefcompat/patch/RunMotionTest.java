/*
 * Checks that a villager's Epic Fight living motion follows its speed: at 0.3 it runs with the
 * biped run animation, at 0.1 it walks, and at rest it idles. The motion helper sets the z
 * velocity with m_20256_, ticks once and reads the patch's current motion.
 */
package io.galdario.mcaefcompat.patch;

import static org.junit.jupiter.api.Assertions.assertEquals;
import forge.net.mca.entity.VillagerEntityMCA;
import io.galdario.mcaefcompat.*;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;
import yesman.epicfight.api.animation.*;
import yesman.epicfight.gameasset.Animations;

class RunMotionTest extends Host {
    @Test
    void runsAtTheThresholdWalksBelowIt() {
        VillagerEntityMCA villager = villager(0, 0, null);
        assertEquals(Animations.BIPED_RUN, patch(villager).getAnimator().getLivingAnimation(LivingMotions.RUN));
        assertEquals(LivingMotions.RUN, motion(villager, 0.3D));
        assertEquals(LivingMotions.WALK, motion(villager, 0.1D));
        assertEquals(LivingMotions.IDLE, motion(villager, 0.0D));
        // Raising the threshold to 0.5 turns the same 0.3 speed into a walk, so the default
        // threshold lies above 0.1 and at most 0.3.
        CompatConfig.RUN_SPEED_THRESHOLD.set(0.5D);
        assertEquals(LivingMotions.WALK, motion(villager, 0.3D));
    }

    private LivingMotion motion(VillagerEntityMCA villager, double speed) {
        villager.m_20256_(new Vec3(0.0D, 0.0D, speed));
        tick(1);
        return patch(villager).getCurrentLivingMotion();
    }
}
