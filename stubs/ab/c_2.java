/*
 * Stand-in for the game engine's scene layer (org.andengine, not rebuilt here): an entity whose
 * children are drawn in order, the background first.
 */
package ab;

public class c_2 extends ua.a_2 {
}
