// Stand-in for Epic Fight's LivingEntityPatch.
package yesman.epicfight.world.capabilities.entitypatch;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.living.LivingEvent;
import yesman.epicfight.api.animation.*;
import yesman.epicfight.api.animation.types.*;
import yesman.epicfight.api.model.Armature;
import yesman.epicfight.api.utils.AttackResult;
import yesman.epicfight.gameasset.Armatures;
import yesman.epicfight.world.capabilities.EpicFightCapabilities;
import yesman.epicfight.world.capabilities.item.CapabilityItem;

public abstract class LivingEntityPatch<T extends LivingEntity> extends EntityPatch<T> {
    protected Animator animator;
    protected LivingMotion currentLivingMotion = LivingMotions.IDLE;
    private Armature armature;
    private Entity lastAttackEntity;

    @Override
    public void onConstructed(T entity) {
        super.onConstructed(entity);
        armature = Armatures.getArmatureFor(entity.getType());
        animator = new Animator(this);
        initAnimator(animator);
    }

    public abstract void initAnimator(Animator animator);

    public abstract void updateMotion(boolean considerInaction);

    public abstract LivingEntity getTarget();

    public Animator getAnimator() { return animator; }
    public LivingMotion getCurrentLivingMotion() { return currentLivingMotion; }
    public Armature getArmature() { return armature; }
    public EntityState getEntityState() { return animator.getEntityState(); }
    public void serverTick(LivingEvent.LivingTickEvent event) { animator.tick(); updateMotion(true); }
    public AttackResult tryHurt(DamageSource damageSource, float amount) { return new AttackResult(AttackResult.ResultType.SUCCESS, amount); }
    /**
     * This stub only plays the animation on this side, where Epic Fight's also sends it to the
     * clients.
     */
    public void playAnimationSynchronized(AnimationManager.AnimationAccessor<? extends StaticAnimation> animation, float transitionTime) { animator.playAnimation(animation, transitionTime); }
    public void playSound(SoundEvent sound, float pitchModifierMin, float pitchModifierMax) { playSound(sound, 1.0F, pitchModifierMin, pitchModifierMax); }
    /**
     * This stub ignores the maximum and uses a fixed pitch of 1 plus the minimum, where Epic
     * Fight's picks a random pitch from the range.
     */
    public void playSound(SoundEvent sound, float volume, float pitchModifierMin, float pitchModifierMax) { original.m_9236_().m_6263_(null, original.m_20185_(), original.m_20186_(), original.m_20189_(), sound, original.m_5720_(), volume, 1.0F + pitchModifierMin); }

    public void knockBackEntity(Vec3 sourceLocation, float power) {
        Vec3 away = original.m_20182_().m_82546_(sourceLocation).m_82542_(1.0D, 0.0D, 1.0D).m_82541_();
        original.m_20256_(original.m_20184_().m_82549_(away.m_82542_(power, power, power)));
    }

    public CapabilityItem getHoldingItemCapability(InteractionHand hand) { return EpicFightCapabilities.getItemStackCapability(original.m_21120_(hand)); }
    public boolean isOffhandItemValid() { return getHoldingItemCapability(InteractionHand.MAIN_HAND).checkOffhandValid(this); }

    public void updateHeldItem(CapabilityItem fromCap, CapabilityItem toCap, ItemStack from, ItemStack to, InteractionHand hand) {
    }

    public void setLastAttackEntity(Entity entity) { lastAttackEntity = entity; }
    public Entity getLastAttackEntity() { return lastAttackEntity; }

    public void onAttackBlocked(DamageSource damageSource, LivingEntityPatch<?> opponent) {
    }
}
