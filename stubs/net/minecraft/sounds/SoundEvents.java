// Stand-in for Minecraft's SoundEvents.
package net.minecraft.sounds;

public final class SoundEvents {
    /**
     * Unregistered records, unlike Minecraft's.
     */
    public static final SoundEvent f_11911_ = new SoundEvent("entity.generic.drink"), f_12019_ = new SoundEvent("entity.item.pickup"),
            f_12091_ = new SoundEvent("entity.lingering_potion.throw"), f_12437_ = new SoundEvent("entity.splash_potion.throw");

    private SoundEvents() {}
}
