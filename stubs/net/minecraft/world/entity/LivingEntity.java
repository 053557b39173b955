// Stand-in.
package net.minecraft.world.entity;

public abstract class LivingEntity {
	private float yRot;

	public float getYRot() { return yRot; }
	public void setYRot(float yRot) { this.yRot = yRot; }
}
