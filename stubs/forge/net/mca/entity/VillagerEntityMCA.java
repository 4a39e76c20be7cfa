// Stand-in for MCA's VillagerEntityMCA.
package forge.net.mca.entity;

import forge.net.mca.entity.ai.Traits;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.npc.InventoryCarrier;
import net.minecraft.world.level.Level;

/**
 * Extends PathfinderMob, whereas MCA's villager extends Minecraft's Villager.
 */
public class VillagerEntityMCA extends PathfinderMob implements VillagerLike<VillagerEntityMCA>, InventoryCarrier {
    private final SimpleContainer inventory = new SimpleContainer(27);
    private final Traits traits = new Traits();
    private final Appearance appearance = new Appearance();
    public boolean hostile;

    public VillagerEntityMCA(EntityType<VillagerEntityMCA> type, Level level) { super(type, level); }
    @Override
    public SimpleContainer m_35311_() { return inventory; }
    public Traits getTraits() { return traits; }
    public boolean isHostile() { return hostile; }
    @Override
    public Appearance appearance() { return appearance; }
}
