// Stand-in for MCA's Traits.
package forge.net.mca.entity.ai;

import java.util.*;

public class Traits {
    public record Trait(String name) {}

    public static final Trait WEAK = new Trait("weak"), TOUGH = new Trait("tough");

    private final Set<Trait> traits = new HashSet<>();

    public boolean hasTrait(Trait trait) { return traits.contains(trait); }
    public void addTrait(Trait trait) { traits.add(trait); }
}
