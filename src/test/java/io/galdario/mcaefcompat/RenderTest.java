/*
 * Checks the patched renderer MCA types get: each MCA layer is drawn onto Epic Fight's biped mesh
 * with its texture, tint and the parts it shows. render flattens each draw to "render type, red
 * then alpha, shown parts" so draws compare as strings. Layers drop out when their texture is not
 * in VillagerLayer.TEXTURES, for a custom skin, or when the villager is invisible.
 */
package io.galdario.mcaefcompat;

import static org.junit.jupiter.api.Assertions.*;
import forge.net.mca.client.render.layer.*;
import forge.net.mca.entity.VillagerEntityMCA;
import io.galdario.mcaefcompat.client.MCAPatchedRenderer;
import java.util.*;
import net.minecraft.resources.ResourceLocation;
import org.junit.jupiter.api.Test;
import yesman.epicfight.api.client.model.Meshes;
import yesman.epicfight.client.mesh.HumanoidMesh;

class RenderTest extends Host {
    private static final String BODY = "[head, torso, leftArm, rightArm, ";

    private List<String> render(VillagerEntityMCA villager) {
        HumanoidMesh mesh = Meshes.BIPED.get();
        // The biped mesh is shared, so its draw list is cleared first to keep only this render's
        // draws.
        mesh.draws.clear();
        loader.patchedRenderers.get(villager.getType()).render(villager, patch(villager),
                List.of(new SkinLayer<>(), new FaceLayer<>(), new ClothingLayer<>(), new HairLayer<>()), 0.0F);
        // After rendering no part may stay hidden, so the per-layer part visibility must be
        // restored.
        assertTrue(mesh.parts.stream().noneMatch(HumanoidMesh.Part::isHidden));
        return mesh.draws.stream().map(draw -> draw.renderType() + " " + draw.red() + draw.alpha() + " " + draw.shown()).toList();
    }

    @Test
    void eachLayerDrawnOnTheMeshWithItsParts() {
        assertTrue(MCATypes.all().stream().allMatch(type -> loader.patchedRenderers.get(type) instanceof MCAPatchedRenderer));
        VillagerEntityMCA villager = villager(0, 0, null);
        villager.appearance().hairColor = new float[] {0.5F, 0.4F, 0.3F};
        // Only textures added to TEXTURES count as present; these five cover skin, face, clothing,
        // hair and hair overlay.
        for (String texture : List.of("mca:skins/skin/male/0.png", "mca:skins/face/male/0.png", "mca:skins/clothing/normal/male/peasant/0.png",
                "mca:skins/hair/male/0.png", "mca:skins/hair/male/0_overlay.png")) {
            VillagerLayer.TEXTURES.add(new ResourceLocation(texture));
        }
        List<String> draws = render(villager);
        assertEquals("RenderType[name=entity_cutout_no_cull, texture=mca:skins/skin/male/0.png] 1.01.0 " + BODY + "leftLeg, rightLeg]", draws.get(0));
        assertEquals("RenderType[name=entity_translucent, texture=mca:skins/face/male/0.png] 1.01.0 [head]", draws.get(1));
        assertTrue(draws.get(2).endsWith(" " + BODY + "leftLeg, rightLeg, hat, jacket, leftSleeve, rightSleeve, leftPants, rightPants]"));
        // The hair layer is tinted by hairColor: "0.51.0" is red 0.5 followed by alpha 1.0. It
        // shows the body and outer parts but no legs. The overlay that follows is drawn untinted.
        assertTrue(draws.get(3).endsWith("0.png] 0.51.0 " + BODY + "hat, jacket, leftSleeve, rightSleeve]"));
        assertTrue(draws.get(4).endsWith("0_overlay.png] 1.01.0 " + BODY + "hat, jacket, leftSleeve, rightSleeve]"));
        VillagerLayer.TEXTURES.remove(new ResourceLocation("mca:skins/hair/male/0_overlay.png"));
        // Without its overlay texture the hair overlay is not drawn, which leaves 4 draws.
        assertEquals(4, render(villager).size());
        villager.appearance().hair = "immersive_library:hair/0.png";
        VillagerLayer.TEXTURES.add(new ResourceLocation("immersive_library:hair/0_overlay.png"));
        // With hair from another namespace only skin, face and clothing remain, even though that
        // hair's overlay is registered.
        assertEquals(3, render(villager).size());
        villager.appearance().customSkin = true;
        // A custom skin draws no layer at all, and neither does an invisible villager.
        assertEquals(0, render(villager).size());
        villager.appearance().customSkin = false;
        villager.invisible = true;
        assertEquals(0, render(villager).size());
    }
}
