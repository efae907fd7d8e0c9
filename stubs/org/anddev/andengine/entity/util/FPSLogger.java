/* Stand-in for AndEngine (GLES1), which no package registry serves: no renderer, only what the screens call. */
package org.anddev.andengine.entity.util;

import org.anddev.andengine.engine.handler.IUpdateHandler;

/** Nothing is rendered here, so there are no frames to count. */
public class FPSLogger implements IUpdateHandler {
}
