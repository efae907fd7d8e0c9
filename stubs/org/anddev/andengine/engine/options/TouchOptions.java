/* Stand-in for AndEngine (GLES1), which no package registry serves: no renderer, only what the screens call. */
package org.anddev.andengine.engine.options;

/** Touches are handled on the UI thread here whatever this says; the screens post their UI work there anyway. */
public class TouchOptions {
	public TouchOptions setRunOnUpdateThread(final boolean pRunOnUpdateThread) {
		return this;
	}
}
