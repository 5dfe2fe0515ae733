/*
 * Stand-in for the game engine's parent of entities (org.andengine, not rebuilt here).
 */
package org.andengine.entity;

public interface IEntity {
    /** Detaches the child; false when it is not one of this parent's children. */
    boolean detachChild(Entity child);
}
