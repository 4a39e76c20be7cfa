// Stand-in for Epic Fight's EpicFightAttributes.
package yesman.epicfight.world.entity.ai.attribute;

import java.util.function.Supplier;
import net.minecraft.world.entity.ai.attributes.Attribute;

public final class EpicFightAttributes {
    public static final Supplier<Attribute> WEIGHT = of("weight", 0.0D), ARMOR_NEGATION = of("armor_negation", 0.0D), IMPACT = of("impact", 0.5D),
            MAX_STRIKES = of("max_strikes", 1.0D), STUN_ARMOR = of("stun_armor", 0.0D), OFFHAND_ATTACK_SPEED = of("offhand_attack_speed", 4.0D),
            OFFHAND_MAX_STRIKES = of("offhand_max_strikes", 1.0D), OFFHAND_ARMOR_NEGATION = of("offhand_armor_negation", 0.0D),
            OFFHAND_IMPACT = of("offhand_impact", 0.5D);

    private EpicFightAttributes() {}

    private static Supplier<Attribute> of(String name, double defaultValue) {
        Attribute attribute = new Attribute("epicfight:" + name, defaultValue);
        return () -> attribute;
    }
}
