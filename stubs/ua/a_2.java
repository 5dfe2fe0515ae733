/*
 * Stand-in for the game engine's entity (org.andengine, not rebuilt here): a position (y, z), a
 * parent t and a list of children u.
 */
package ua;

public class a_2 implements b_2 {
    public float y;
    public float z;
    public b_2 t;
    public gc.b_2<a_2> u;

    public boolean U() {
        return t != null;
    }

    public void v(float x, float y) {
        this.y = x;
        this.z = y;
    }

    /** Checks a child before it is attached: one that already has a parent is refused. */
    public void O(a_2 child) {
        if (child.U()) {
            throw new IllegalStateException("The entity already has a parent");
        }
    }

    @Override
    public boolean j(a_2 child) {
        if (u == null || !u.remove(child)) {
            return false;
        }
        child.t = null;
        return true;
    }
}
