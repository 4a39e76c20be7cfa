// Stand-in for Epic Fight's Armatures.
package yesman.epicfight.gameasset;

import java.util.*;
import net.minecraft.world.entity.EntityType;
import yesman.epicfight.api.model.Armature;

public final class Armatures {
    public static final Armature BIPED = new Armature("biped");
    private static final Map<EntityType<?>, Armature> BY_TYPE = new HashMap<>();

    private Armatures() {}

    public static void registerEntityTypeArmature(EntityType<?> type, Armature armature) { BY_TYPE.put(type, armature); }
    public static Armature getArmatureFor(EntityType<?> type) { return BY_TYPE.get(type); }
}
