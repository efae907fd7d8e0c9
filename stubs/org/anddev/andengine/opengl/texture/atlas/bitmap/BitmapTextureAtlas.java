/* Stand-in for AndEngine (GLES1), which no package registry serves: no renderer, only what the screens call. */
package org.anddev.andengine.opengl.texture.atlas.bitmap;

import org.anddev.andengine.opengl.texture.TextureOptions;

/** Nothing is uploaded to a GPU here; a region takes its size from its image. */
public class BitmapTextureAtlas {
	/**
	 * Arguments ignored; AndEngine rejects non-power-of-two sizes.
	 */
	public BitmapTextureAtlas(final int pWidth, final int pHeight, final TextureOptions pTextureOptions) {
	}
}
