// Stand-in for Minecraft's EntityType.
package net.minecraft.world.entity;

import java.util.*;
import net.minecraft.world.entity.ai.attributes.Attribute;

public final class EntityType<T extends Entity> {
    public static final EntityType<Entity> PLAYER = new EntityType<>("minecraft:player"), ARROW = new EntityType<>("minecraft:arrow"),
            POTION = new EntityType<>("minecraft:potion"), ITEM = new EntityType<>("minecraft:item");

    private final String id;
    /**
     * Minecraft keeps default attributes in a separate registry.
     */
    public final Map<Attribute, Double> attributes = new LinkedHashMap<>();

    public EntityType(String id) { this.id = id; }
    @Override
    public String toString() { return id; }
}
