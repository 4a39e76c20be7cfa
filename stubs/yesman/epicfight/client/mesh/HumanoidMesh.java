// Stand-in for Epic Fight's HumanoidMesh: its parts can be hidden, and draw records what it was asked to draw.
package yesman.epicfight.client.mesh;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.*;
import net.minecraft.client.renderer.*;
import yesman.epicfight.api.model.Armature;
import yesman.epicfight.api.utils.math.OpenMatrix4f;

public class HumanoidMesh {
    public static class Part {
        private final String name;
        private boolean hidden;

        Part(String name) { this.name = name; }
        public void setHidden(boolean hidden) { this.hidden = hidden; }
        public boolean isHidden() { return hidden; }
    }

    public record Draw(RenderType renderType, float red, float green, float blue, float alpha, List<String> shown) {}

    public final Part head = new Part("head"), torso = new Part("torso"), leftArm = new Part("leftArm"), rightArm = new Part("rightArm"),
            leftLeg = new Part("leftLeg"), rightLeg = new Part("rightLeg"), hat = new Part("hat"), jacket = new Part("jacket"),
            leftSleeve = new Part("leftSleeve"), rightSleeve = new Part("rightSleeve"), leftPants = new Part("leftPants"), rightPants = new Part("rightPants");
    public final List<Part> parts = List.of(head, torso, leftArm, rightArm, leftLeg, rightLeg, hat, jacket, leftSleeve, rightSleeve, leftPants, rightPants);
    public final List<Draw> draws = new ArrayList<>();

    /**
     * Records the call and the names of visible parts; nothing is rendered.
     */
    public void draw(PoseStack poseStack, MultiBufferSource buffer, RenderType renderType, int packedLight,
            float red, float green, float blue, float alpha, int overlay, Armature armature, OpenMatrix4f[] poses) { draws.add(new Draw(renderType, red, green, blue, alpha, parts.stream().filter(part -> !part.hidden).map(part -> part.name).toList())); }
}
