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

    /** One draw call: render type, colour, and the parts shown then. */
    public record Draw(RenderType renderType, float red, float green, float blue, float alpha, List<String> shown) {}

    public final Part head = new Part("head");
    public final Part torso = new Part("torso");
    public final Part leftArm = new Part("leftArm");
    public final Part rightArm = new Part("rightArm");
    public final Part leftLeg = new Part("leftLeg");
    public final Part rightLeg = new Part("rightLeg");
    public final Part hat = new Part("hat");
    public final Part jacket = new Part("jacket");
    public final Part leftSleeve = new Part("leftSleeve");
    public final Part rightSleeve = new Part("rightSleeve");
    public final Part leftPants = new Part("leftPants");
    public final Part rightPants = new Part("rightPants");
    public final List<Part> parts = List.of(head, torso, leftArm, rightArm, leftLeg, rightLeg, hat, jacket, leftSleeve, rightSleeve, leftPants, rightPants);
    public final List<Draw> draws = new ArrayList<>();

    public void draw(PoseStack poseStack, MultiBufferSource buffer, RenderType renderType, int packedLight,
            float red, float green, float blue, float alpha, int overlay, Armature armature, OpenMatrix4f[] poses) { draws.add(new Draw(renderType, red, green, blue, alpha, parts.stream().filter(part -> !part.hidden).map(part -> part.name).toList())); }
}
