// Stand-in for MCA's ZombieVillagerEntityMCA.
package forge.net.mca.entity;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.Level;

/**
 * MCA's class extends Minecraft's ZombieVillager, not PathfinderMob.
 */
public class ZombieVillagerEntityMCA extends PathfinderMob implements VillagerLike<ZombieVillagerEntityMCA> {
    private final Appearance appearance = new Appearance();

    public ZombieVillagerEntityMCA(EntityType<ZombieVillagerEntityMCA> type, Level level) { super(type, level); }
    @Override
    public MobType m_6336_() { return MobType.UNDEAD; }
    @Override
    public Appearance appearance() { return appearance; }
}
