/*
 * Stand-in for the game engine's scene layer (org.andengine, not rebuilt here): an entity whose
 * children are drawn in order, the background first.
 */
package org.andengine.entity.scene;

import org.andengine.entity.Entity;

public class Scene extends Entity {
}
