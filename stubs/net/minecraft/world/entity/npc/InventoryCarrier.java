// Stand-in for Minecraft's InventoryCarrier.
package net.minecraft.world.entity.npc;

import net.minecraft.world.SimpleContainer;

public interface InventoryCarrier {
    SimpleContainer m_35311_();
}
