/*
 * Stand-in for the game engine's texture options (org.andengine, not rebuilt here); g is the one
 * BackgroundLoader passes.
 */
package pb;

public enum e_2 {
    g
}
