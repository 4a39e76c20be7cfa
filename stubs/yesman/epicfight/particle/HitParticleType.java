// Stand-in for Epic Fight's HitParticleType: particles are not drawn here, so spawning one does nothing.
package yesman.epicfight.particle;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;

public class HitParticleType {
    public static final Object FRONT_OF_EYES = "front_of_eyes", ZERO = "zero";

    public void spawnParticleWithArgument(ServerLevel level, Object position, Object direction, Entity entity, Entity attacker) {
    }
}
