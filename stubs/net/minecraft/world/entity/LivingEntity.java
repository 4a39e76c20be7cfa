// Stand-in for Minecraft's LivingEntity: health, attributes, hands, effects, item use, the hurt flow.
package net.minecraft.world.entity;

import java.util.*;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.util.RandomSource;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.*;
import yesman.epicfight.api.utils.AttackResult;
import yesman.epicfight.world.capabilities.EpicFightCapabilities;
import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;

public abstract class LivingEntity extends Entity {
    private final Map<Attribute, AttributeInstance> attributes = new HashMap<>();
    private final Map<MobEffect, MobEffectInstance> effects = new HashMap<>();
    private final RandomSource random = new RandomSource();
    private float health;
    private ItemStack mainHand = ItemStack.f_41583_;
    private ItemStack offHand = ItemStack.f_41583_;
    private ItemStack useItem = ItemStack.f_41583_;
    private int useItemRemaining;
    public boolean baby;
    public boolean sleeping;

    protected LivingEntity(EntityType<?> type, Level level) {
        super(type, level);
        // Every living entity gets attack damage here, while in Minecraft many lack that
        // attribute, so looking it up gives null.
        for (Attribute attribute : new Attribute[] {Attributes.f_22276_, Attributes.f_22281_}) {
            attributes.put(attribute, new AttributeInstance(attribute.defaultValue()));
        }
        type.attributes.forEach((attribute, value) -> attributes.put(attribute, new AttributeInstance(value)));
        health = m_21233_();
    }

    public AttributeInstance m_21051_(Attribute attribute) { return attributes.get(attribute); }
    public float m_21223_() { return health; }
    public void m_21153_(float health) { this.health = Math.max(0.0F, Math.min(health, m_21233_())); }
    public float m_21233_() { return (float) m_21051_(Attributes.f_22276_).m_22135_(); }
    public void m_5634_(float amount) { m_21153_(health + amount); }
    @Override
    public boolean m_6084_() { return super.m_6084_() && health > 0.0F; }
    public MobType m_6336_() { return MobType.UNDEFINED; }
    public boolean m_21222_() { return m_6336_() == MobType.UNDEAD; }
    public RandomSource m_217043_() { return random; }
    public boolean m_6162_() { return baby; }
    public boolean m_5803_() { return sleeping; }

    /** hasLineOfSight: nothing stands between entities here, so same level and within 128 blocks. */
    public boolean m_142582_(Entity other) { return other.m_9236_() == m_9236_() && m_20280_(other) < 128.0D * 128.0D; }
    public boolean m_21023_(MobEffect effect) { return effects.containsKey(effect); }
    public boolean m_7301_(MobEffectInstance effect) { return !(m_6336_() == MobType.UNDEAD && (effect.m_19544_() == MobEffects.f_19605_ || effect.m_19544_() == MobEffects.POISON)); }

    public boolean m_7292_(MobEffectInstance effect) {
        if (!m_7301_(effect)) {
            return false;
        }
        // An existing effect is simply replaced, whereas Minecraft merges the new instance into
        // the old one.
        effects.put(effect.m_19544_(), effect);
        return true;
    }

    public ItemStack m_21205_() { return mainHand; }
    public ItemStack m_21206_() { return offHand; }
    public ItemStack m_21120_(InteractionHand hand) { return hand == InteractionHand.MAIN_HAND ? mainHand : offHand; }

    /** setItemInHand: the main hand's item sets the attack damage modifier, and the Epic Fight patch is told. */
    public void m_21008_(InteractionHand hand, ItemStack stack) {
        ItemStack old = m_21120_(hand);
        if (hand == InteractionHand.MAIN_HAND) {
            mainHand = stack;
            m_21051_(Attributes.f_22281_).modifiers.put("mainhand", stack.m_41720_().attackDamage());
        } else {
            offHand = stack;
        }
        LivingEntityPatch<?> patch = EpicFightCapabilities.getEntityPatch(this, LivingEntityPatch.class);
        if (patch != null && old != stack) {
            patch.updateHeldItem(EpicFightCapabilities.getItemStackCapability(old), EpicFightCapabilities.getItemStackCapability(stack), old, stack, hand);
        }
    }

    public boolean m_6117_() { return !useItem.m_41619_(); }
    public ItemStack m_21211_() { return useItem; }

    public void m_6672_(InteractionHand hand) {
        ItemStack stack = m_21120_(hand);
        if (!stack.m_41619_() && !m_6117_() && stack.m_41779_() > 0) {
            useItem = stack;
            useItemRemaining = stack.m_41779_();
        }
    }

    public void m_5810_() { useItem = ItemStack.f_41583_; useItemRemaining = 0; }

    /**
     * hurt: Forge's LivingAttackEvent (cancelled stops it), the Epic Fight patch's tryHurt (BLOCKED or MISSED stop it),
     * Forge's LivingHurtEvent, whose amount comes off the health.
     */
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // There is no invulnerability window here, so hits landing within Minecraft's post-hurt
        // cooldown all count, and armor does not reduce the amount.
        if (!m_6084_() || MinecraftForge.EVENT_BUS.post(new LivingAttackEvent(this, source, amount))) {
            return false;
        }
        LivingEntityPatch<?> patch = EpicFightCapabilities.getEntityPatch(this, LivingEntityPatch.class);
        if (patch != null) {
            AttackResult.ResultType result = patch.tryHurt(source, amount).resultType;
            if (result == AttackResult.ResultType.BLOCKED || result == AttackResult.ResultType.MISSED) {
                return false;
            }
        }
        LivingHurtEvent hurt = new LivingHurtEvent(this, source, amount);
        if (MinecraftForge.EVENT_BUS.post(hurt)) {
            return false;
        }
        m_21153_(health - hurt.getAmount());
        return true;
    }

    /** The tick: the Epic Fight patch (on Forge's living tick), then item use, then the mob's AI. */
    @Override
    public void tick() {
        super.tick();
        LivingEntityPatch<?> patch = EpicFightCapabilities.getEntityPatch(this, LivingEntityPatch.class);
        if (patch != null && !m_9236_().f_46443_) {
            patch.serverTick(new LivingEvent.LivingTickEvent(this));
        }
        if (m_6117_()) {
            InteractionHand hand = useItem == mainHand ? InteractionHand.MAIN_HAND : InteractionHand.OFF_HAND;
            if (m_21120_(hand) != useItem) {
                m_5810_();
            } else if (--useItemRemaining <= 0) {
                ItemStack result = useItem.m_41720_().finishUsingItem(useItem, this);
                if (result != useItem) {
                    m_21008_(hand, result);
                }
                m_5810_();
            }
        }
        aiStep();
    }

    protected void aiStep() {
    }
}
