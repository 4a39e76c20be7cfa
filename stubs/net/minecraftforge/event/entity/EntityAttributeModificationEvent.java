// Stand-in for Forge's EntityAttributeModificationEvent.
package net.minecraftforge.event.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraftforge.eventbus.api.Event;

public class EntityAttributeModificationEvent extends Event {
    public void add(EntityType<?> type, Attribute attribute, double value) { type.attributes.put(attribute, value); }
    public void add(EntityType<?> type, Attribute attribute) { add(type, attribute, attribute.defaultValue()); }
}
