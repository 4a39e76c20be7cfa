// Stand-in for MCA's VillagerLike.
package forge.net.mca.entity;

import net.minecraft.world.entity.Entity;

public interface VillagerLike<E extends Entity & VillagerLike<E>> {
    /** The textures and hair tint MCA's genetics would give; a custom skin replaces the layers. */
    class Appearance {
        public String skin = "mca:skins/skin/male/0.png";
        public String face = "mca:skins/face/male/0.png";
        public String clothes = "mca:skins/clothing/normal/male/peasant/0.png";
        public String hair = "mca:skins/hair/male/0.png";
        public float[] hairColor = {1.0F, 1.0F, 1.0F};
        public boolean customSkin;
    }

    Appearance appearance();

    default boolean hasCustomSkin() { return appearance().customSkin; }
    default String getHair() { return appearance().hair; }
}
