/*
 * Stand-in for the game engine's parent of entities (org.andengine, not rebuilt here).
 */
package ua;

public interface b_2 {
    /** Detaches the child; false when it is not one of this parent's children. */
    boolean j(a_2 child);
}
