/*
 * Stand-in for the game engine's texture options (org.andengine, not rebuilt here); DEFAULT is the
 * one BackgroundLoader passes.
 */
package org.andengine.opengl.texture;

public enum TextureOptions {
    /**
     * A bare constant; AndEngine's TextureOptions are objects that carry GL filter and wrap
     * settings.
     */
    DEFAULT
}
