/*
 * Stand-in for the game engine's entity (org.andengine, not rebuilt here): a position (x, y), a
 * parent and a list of children.
 */
package org.andengine.entity;

import org.andengine.util.adt.list.SmartList;

public class Entity implements IEntity {
    public float x;
    public float y;
    public IEntity parent;
    public SmartList<Entity> children;

    public boolean hasParent() {
        return parent != null;
    }

    public void setPosition(float x, float y) {
        this.x = x;
        this.y = y;
    }

    /** Checks a child before it is attached: one that already has a parent is refused. */
    public void assertEntityHasNoParent(Entity child) {
        if (child.hasParent()) {
            throw new IllegalStateException("The entity already has a parent");
        }
    }

    @Override
    public boolean detachChild(Entity child) {
        if (children == null || !children.remove(child)) {
            return false;
        }
        // Only clears the parent; AndEngine also calls the child's onDetached here.
        child.parent = null;
        return true;
    }
}
