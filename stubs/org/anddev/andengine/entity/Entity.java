/* Stand-in for AndEngine (GLES1), which no package registry serves: no renderer, only what the screens call. */
package org.anddev.andengine.entity;

import java.util.ArrayList;
import java.util.List;

/** Position, visibility, rotation and children; a child's position is relative to its parent. */
public class Entity {
	protected float mX;
	protected float mY;
	private boolean mVisible = true;
	private float mRotation;
	private float mRotationCenterX;
	private float mRotationCenterY;
	private Entity mParent;
	private final List<Entity> mChildren = new ArrayList<Entity>();

	public Entity(final float pX, final float pY) {
		this.mX = pX;
		this.mY = pY;
	}

	public float getX() {
		return this.mX;
	}

	public float getY() {
		return this.mY;
	}

	public void setPosition(final float pX, final float pY) {
		this.mX = pX;
		this.mY = pY;
	}

	public boolean isVisible() {
		return this.mVisible;
	}

	public void setVisible(final boolean pVisible) {
		this.mVisible = pVisible;
	}

	public float getRotation() {
		return this.mRotation;
	}

	public void setRotation(final float pRotation) {
		this.mRotation = pRotation;
	}

	public void setRotationCenter(final float pRotationCenterX, final float pRotationCenterY) {
		this.mRotationCenterX = pRotationCenterX;
		this.mRotationCenterY = pRotationCenterY;
	}

	public void attachChild(final Entity pEntity) {
		pEntity.mParent = this;
		this.mChildren.add(pEntity);
	}

	public Entity getLastChild() {
		return this.mChildren.isEmpty() ? null : this.mChildren.get(this.mChildren.size() - 1);
	}

	/** The scene's coordinates of a point given in this entity's own (unrotated) ones. */
	public float[] convertLocalToSceneCoordinates(final float pX, final float pY) {
		float x = pX;
		float y = pY;
		// Only the position offsets of this entity and its parents are summed; AndEngine's version
		// also applies rotation and scale, so the values set by setRotation and setRotationCenter
		// have no effect here.
		for (Entity entity = this; entity != null; entity = entity.mParent) {
			x += entity.mX;
			y += entity.mY;
		}
		return new float[] { x, y };
	}
}
