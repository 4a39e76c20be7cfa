// Stand-in for Epic Fight's EpicFightParticles.
package yesman.epicfight.particle;

import java.util.function.Supplier;

public final class EpicFightParticles {
    public static final Supplier<HitParticleType> HIT_BLUNT = HitParticleType::new;

    private EpicFightParticles() {}
}
