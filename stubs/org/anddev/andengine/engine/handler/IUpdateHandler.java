/* Stand-in for AndEngine (GLES1), which no package registry serves: no renderer, only what the screens call. */
package org.anddev.andengine.engine.handler;

/**
 * Declares neither onUpdate nor reset, unlike AndEngine's interface.
 */
public interface IUpdateHandler {
}
