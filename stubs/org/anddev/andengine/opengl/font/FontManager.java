/* Stand-in for AndEngine (GLES1), which no package registry serves: no renderer, only what the screens call. */
package org.anddev.andengine.opengl.font;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FontManager {
	private final List<Font> mFonts = new ArrayList<Font>();

	public void loadFonts(final Font... pFonts) {
		// Fonts are only listed; AndEngine would also build their glyph textures.
		this.mFonts.addAll(Arrays.asList(pFonts));
	}
}
