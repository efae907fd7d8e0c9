/* Stand-in for AndEngine (GLES1), which no package registry serves: no renderer, only what the screens call. */
package org.anddev.andengine.entity.scene;

import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.scene.background.SpriteBackground;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;

public class Scene extends Entity {
	public interface IOnSceneTouchListener {
		boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent);
	}

	private final List<Sprite> mTouchAreas = new ArrayList<Sprite>();
	private IOnSceneTouchListener mOnSceneTouchListener;
	private SpriteBackground mBackground;

	public Scene() {
		super(0, 0);
	}

	public void registerTouchArea(final Sprite pTouchArea) {
		this.mTouchAreas.add(pTouchArea);
	}

	public void unregisterTouchArea(final Sprite pTouchArea) {
		this.mTouchAreas.remove(pTouchArea);
	}

	public void setOnSceneTouchListener(final IOnSceneTouchListener pOnSceneTouchListener) {
		this.mOnSceneTouchListener = pOnSceneTouchListener;
	}

	public void setBackground(final SpriteBackground pBackground) {
		this.mBackground = pBackground;
	}

	/** The last registered area under the touch gets it first, shown or not, until one takes it. */
	public boolean onSceneTouchEvent(final TouchEvent pSceneTouchEvent) {
		final float x = pSceneTouchEvent.getX();
		final float y = pSceneTouchEvent.getY();
		for (int i = this.mTouchAreas.size() - 1; i >= 0; i--) {
			final Sprite area = this.mTouchAreas.get(i);
			final float[] origin = area.convertLocalToSceneCoordinates(0, 0);
			final float localX = x - origin[0];
			final float localY = y - origin[1];
			// The hit test uses an unrotated box at the area's origin, whereas AndEngine tests the
			// rotated and scaled shape.
			if (localX >= 0 && localX <= area.getWidth() && localY >= 0 && localY <= area.getHeight()
					&& area.onAreaTouched(pSceneTouchEvent, localX, localY)) {
				return true;
			}
		}
		return this.mOnSceneTouchListener != null && this.mOnSceneTouchListener.onSceneTouchEvent(this, pSceneTouchEvent);
	}
}
