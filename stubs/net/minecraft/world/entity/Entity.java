// Stand-in for Minecraft's Entity: position, motion, rotation, ticks, Forge's data and capabilities.
package net.minecraft.world.entity;

import java.util.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.*;

public abstract class Entity {
    private static int nextId;

    private final int id = ++nextId;
    private final EntityType<?> type;
    private final Level level;
    public int f_19797_;
    private Vec3 position = Vec3.ZERO;
    private Vec3 motion = Vec3.ZERO;
    private float yRot;
    private float xRot;
    public boolean onGround = true;
    public boolean invisible;
    public Entity vehicle;
    private boolean removed;
    private final CompoundTag persistentData = new CompoundTag();
    public final Map<String, Object> capabilities = new HashMap<>();

    protected Entity(EntityType<?> type, Level level) { this.type = type; this.level = level; }
    public EntityType<?> getType() { return type; }
    public int m_19879_() { return id; }
    public Level m_9236_() { return level; }
    public Vec3 m_20182_() { return position; }
    public void setPos(double x, double y, double z) { position = new Vec3(x, y, z); }
    public Vec3 m_20184_() { return motion; }
    public void m_20256_(Vec3 motion) { this.motion = motion; }
    public double m_20185_() { return position.f_82479_; }
    public double m_20186_() { return position.f_82480_; }
    public double m_20189_() { return position.f_82481_; }
    /**
     * Eye height is fixed at 1.62 for all entities, while Minecraft takes it from each type's
     * dimensions.
     */
    public double m_20188_() { return position.f_82480_ + 1.62D; }
    /**
     * The box is always 0.6 by 1.8 here, while Minecraft sizes it per entity type.
     */
    public AABB m_20191_() { return new AABB(m_20185_() - 0.3D, m_20186_(), m_20189_() - 0.3D, m_20185_() + 0.3D, m_20186_() + 1.8D, m_20189_() + 0.3D); }
    public double m_20280_(Entity other) { return position.m_82546_(other.position).m_82556_(); }
    public float m_146908_() { return yRot; }
    public void m_146922_(float yRot) { this.yRot = yRot; }
    public float m_146909_() { return xRot; }
    public void m_146926_(float xRot) { this.xRot = xRot; }
    public boolean m_20096_() { return onGround; }
    public boolean m_20159_() { return vehicle != null; }
    public boolean m_20145_() { return invisible; }
    public boolean m_6084_() { return !removed; }
    public void discard() { removed = true; }

    /** spawnAtLocation: drops the stack as an item entity where this entity stands. */
    public ItemEntity m_19983_(ItemStack stack) {
        // Minecraft returns null for an empty stack or on the client, but this always drops.
        ItemEntity drop = new ItemEntity(level, stack);
        drop.setPos(m_20185_(), m_20186_(), m_20189_());
        level.m_7967_(drop);
        return drop;
    }

    public SoundSource m_5720_() { return SoundSource.NEUTRAL; }
    public CompoundTag getPersistentData() { return persistentData; }
    public boolean m_6469_(DamageSource source, float amount) { return false; }
    public void tick() { f_19797_++; }
}
