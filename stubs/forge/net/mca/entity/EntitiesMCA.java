// Stand-in for MCA's EntitiesMCA.
package forge.net.mca.entity;

import java.util.function.Supplier;
import net.minecraft.world.entity.EntityType;

public final class EntitiesMCA {
    /**
     * Bare types built from ids and never registered, unlike MCA's.
     */
    public static final Supplier<EntityType<VillagerEntityMCA>> MALE_VILLAGER = of("mca:male_villager"), FEMALE_VILLAGER = of("mca:female_villager");
    public static final Supplier<EntityType<ZombieVillagerEntityMCA>> MALE_ZOMBIE_VILLAGER = of("mca:male_zombie_villager"),
            FEMALE_ZOMBIE_VILLAGER = of("mca:female_zombie_villager");

    private EntitiesMCA() {}

    private static <T extends net.minecraft.world.entity.Entity> Supplier<EntityType<T>> of(String id) {
        EntityType<T> type = new EntityType<>(id);
        return () -> type;
    }
}
