// Stand-in for Minecraft's EntityType.
package net.minecraft.world.entity;

import java.util.*;
import net.minecraft.world.entity.ai.attributes.Attribute;

public final class EntityType<T extends Entity> {
    public static final EntityType<Entity> PLAYER = new EntityType<>("minecraft:player");
    public static final EntityType<Entity> ARROW = new EntityType<>("minecraft:arrow");
    public static final EntityType<Entity> POTION = new EntityType<>("minecraft:potion");
    public static final EntityType<Entity> ITEM = new EntityType<>("minecraft:item");

    private final String id;
    public final Map<Attribute, Double> attributes = new LinkedHashMap<>();

    public EntityType(String id) { this.id = id; }
    @Override
    public String toString() { return id; }
}
