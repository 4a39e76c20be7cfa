// Stand-in for Minecraft's Player.
package net.minecraft.world.entity.player;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.AttackEntityEvent;

public abstract class Player extends LivingEntity {
    private final String name;

    protected Player(Level level, String name) {
        super(EntityType.PLAYER, level);
        this.name = name;
        m_21051_(Attributes.f_22281_).m_22100_(1.0D);
    }

    public boolean attack(Entity target) {
        if (MinecraftForge.EVENT_BUS.post(new AttackEntityEvent(this, target))) {
            return false;
        }
        // Damage is the raw attribute value here, with no cooldown, critical hit or sweep as in
        // Minecraft.
        return target.m_6469_(DamageSource.playerAttack(this), (float) m_21051_(Attributes.f_22281_).m_22135_());
    }

    @Override
    public String toString() { return name; }
}
