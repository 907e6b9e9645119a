// Stand-in for Minecraft 1.20.1: keeps only the (uniform) scale of each pushed pose.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

public class PoseStack {
	private final Deque<Float> scales = new ArrayDeque<>();
	private float scale = 1.0F;

	public void m_85836_() {
		scales.push(scale);
	}

	/**
	 * Only x counts here; Minecraft scales x, y and z apart.
	 */
	public void m_85841_(float x, float y, float z) {
		scale *= x;
	}

	public void m_85849_() {
		scale = scales.pop();
	}

	public float scale() {
		return scale;
	}
}
