// Stand-in for Epic Fight's EpicFightSounds.
package yesman.epicfight.gameasset;

import java.util.function.Supplier;
import net.minecraft.sounds.SoundEvent;

public final class EpicFightSounds {
    public static final Supplier<SoundEvent> CLASH = () -> new SoundEvent("epicfight:entity.hit.clash"),
            NEUTRALIZE_MOBS = () -> new SoundEvent("epicfight:neutralize_mobs");

    private EpicFightSounds() {}
}
