// Part of a plain stand-in for Minecraft/Forge (stubs/).
package net.minecraft.client.model.geom;

import java.util.Map;
import java.util.Optional;
import java.util.stream.Stream;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

/** A baked part: its pose, its cubes and its named children. */
public class ModelPart {
	// x, y, z, xRot, yRot, zRot
	public float f_104200_, f_104201_, f_104202_, f_104203_, f_104204_, f_104205_;
	public boolean visible = true;
	public final int cubes;
	public final Map<String, ModelPart> children;
	private final PartPose initialPose;

	public ModelPart(int cubes, Map<String, ModelPart> children, PartPose pose) {
		this.cubes = cubes;
		this.children = children;
		this.initialPose = pose;
		m_233569_();
	}

	// getChild
	public ModelPart m_171324_(String name) {
		ModelPart part = children.get(name);
		if (part == null)
			throw new java.util.NoSuchElementException("Can't find part " + name);
		return part;
	}

	/** The part of that name among the descendants. */
	public Optional<ModelPart> find(String name) {
		if (children.containsKey(name))
			return Optional.of(children.get(name));
		return children.values().stream().map(c -> c.find(name)).flatMap(Optional::stream).findFirst();
	}

	// getAllParts
	public Stream<ModelPart> m_171331_() {
		return Stream.concat(Stream.of(this), children.values().stream().flatMap(ModelPart::m_171331_));
	}

	// resetPose
	public void m_233569_() {
		f_104200_ = initialPose.x();
		f_104201_ = initialPose.y();
		f_104202_ = initialPose.z();
		f_104203_ = initialPose.xRot();
		f_104204_ = initialPose.yRot();
		f_104205_ = initialPose.zRot();
	}

	// render (tinted): the visible part and its children
	public void m_104306_(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		if (visible)
			children.values().forEach(c -> c.m_104306_(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha));
	}
}
