/* Stand-in for AndEngine (GLES1), which no package registry serves: no renderer, only what the screens call. */
package org.anddev.andengine.engine.camera;

public class BoundCamera extends Camera {
	public BoundCamera(final float pX, final float pY, final float pWidth, final float pHeight) {
		super(pX, pY, pWidth, pHeight);
	}
}
