// Stand-in for MCA's GiftType: holds what its constructor is given; REGISTRY holds them all.
package forge.net.mca.entity.interaction.gifts;

import java.util.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;

public class GiftType {
    /**
     * Starts with one fixed flowers entry and nothing adds more, whereas MCA loads gift types from
     * data packs.
     */
    private static final List<GiftType> REGISTRY = new ArrayList<>(List.of(
            new GiftType(new ResourceLocation("mca", "flowers"), 0, List.of(), Map.of(), Map.of(), 0, 10, 20, Map.of())));

    private final ResourceLocation id;
    public final int priority;
    public final List<String> conditions;
    public final Map<Item, Integer> items;
    public final Map<TagKey<Item>, Integer> tags;
    public final int fail;
    public final int good;
    public final int perfect;
    public final Map<Response, String> responses;

    public GiftType(ResourceLocation id, int priority, List<String> conditions, Map<Item, Integer> items, Map<TagKey<Item>, Integer> tags,
            int fail, int good, int perfect, Map<Response, String> responses) {
        this.id = id;
        this.priority = priority;
        this.conditions = conditions;
        this.items = items;
        this.tags = tags;
        this.fail = fail;
        this.good = good;
        this.perfect = perfect;
        this.responses = responses;
    }

    public ResourceLocation getId() { return id; }
}
