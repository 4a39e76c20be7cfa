// Stand-in for Epic Fight's capabilities: the entity patch registry and attachment, and item capabilities.
package yesman.epicfight.world.capabilities;

import java.util.*;
import java.util.function.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import yesman.epicfight.gameasset.Animations;
import yesman.epicfight.world.capabilities.entitypatch.EntityPatch;
import yesman.epicfight.world.capabilities.item.*;
import yesman.epicfight.world.capabilities.item.CapabilityItem.*;

public final class EpicFightCapabilities {
    private static final String ENTITY_PATCH = "epicfight:entity_patch";
    public static final Map<EntityType<?>, Function<Entity, Supplier<EntityPatch<?>>>> ENTITY_PATCHES = new HashMap<>();
    public static final Map<Item, CapabilityItem> ITEM_CAPABILITIES = new HashMap<>();
    public static final CapabilityItem SWORD = new WeaponCapability(WeaponCategories.SWORD, Styles.ONE_HAND, 1.0F, Map.of(
            Styles.ONE_HAND, List.of(Animations.SWORD_AUTO1, Animations.SWORD_AUTO2, Animations.SWORD_AUTO3, Animations.SWORD_DASH, Animations.SWORD_AIR_SLASH),
            Styles.TWO_HAND, List.of(Animations.SWORD_DUAL_AUTO1, Animations.SWORD_DUAL_AUTO2, Animations.SWORD_DUAL_AUTO3, Animations.SWORD_DUAL_DASH, Animations.SWORD_DUAL_AIR_SLASH)),
            Set.of(WeaponCategories.SWORD));
    public static final CapabilityItem SHIELD = new WeaponCapability(WeaponCategories.SHIELD, Styles.ONE_HAND, 0.0F, Map.of(), Set.of()),
            BOW = new WeaponCapability(WeaponCategories.BOW, Styles.TWO_HAND, 0.0F, Map.of(), Set.of());

    private EpicFightCapabilities() {}

    public static <T extends EntityPatch<?>> T getEntityPatch(Entity entity, Class<T> type) {
        Object patch = entity == null ? null : entity.capabilities.get(ENTITY_PATCH);
        return type.isInstance(patch) ? type.cast(patch) : null;
    }

    public static CapabilityItem getItemStackCapability(ItemStack stack) {
        Item item = stack.m_41720_();
        if (ITEM_CAPABILITIES.containsKey(item)) {
            return ITEM_CAPABILITIES.get(item);
        }
        return item instanceof SwordItem ? SWORD : item instanceof ShieldItem ? SHIELD : item instanceof BowItem ? BOW : CapabilityItem.EMPTY;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void attach(Entity entity) {
        Function<Entity, Supplier<EntityPatch<?>>> provider = ENTITY_PATCHES.get(entity.getType());
        if (provider != null) {
            EntityPatch patch = provider.apply(entity).get();
            patch.onConstructed(entity);
            entity.capabilities.put(ENTITY_PATCH, patch);
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void joined(Entity entity, EntityJoinLevelEvent event) {
        EntityPatch patch = getEntityPatch(entity, EntityPatch.class);
        if (patch != null) {
            patch.onJoinWorld(entity, event);
        }
    }
}
