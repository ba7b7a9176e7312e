// Stand-in for Minecraft's HumanoidModel: prints the shown parts, texture and tint instead of drawing them.
package net.minecraft.client.model;

import com.mojang.blaze3d.vertex.*;
import java.util.*;
import net.minecraft.client.model.geom.*;
import net.minecraft.world.entity.*;

public class HumanoidModel<T extends LivingEntity> {
    private final ModelPart root;
    public final ModelPart f_102808_, f_102809_, f_102810_, f_102811_, f_102812_, f_102813_, f_102814_;

    public HumanoidModel(ModelPart root) {
        this.root = root;
        f_102808_ = root.m_171324_("head");
        f_102809_ = root.m_171324_("hat");
        f_102810_ = root.m_171324_("body");
        f_102811_ = root.m_171324_("right_arm");
        f_102812_ = root.m_171324_("left_arm");
        f_102813_ = root.m_171324_("right_leg");
        f_102814_ = root.m_171324_("left_leg");
    }

    /**
     * Copies nothing, while vanilla copies pose and part rotations onto the other model.
     */
    public void m_102872_(HumanoidModel<T> other) {}

    /**
     * No animation runs, so part rotations never change.
     */
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {}

    public void m_7695_(PoseStack pose, VertexConsumer buffer, int light, int overlay, float r, float g, float b, float a) {
        List<ModelPart> shown = List.of(f_102808_, f_102809_, f_102810_, f_102811_, f_102812_, f_102813_, f_102814_)
                .stream().filter(p -> p.f_104207_).toList();
        System.out.printf("model %s %s %s tint %.2f %.2f %.2f%n", root, shown, buffer, r, g, b);
    }
}
