/*
 * Stand-in for the game engine's list (org.andengine, not rebuilt here).
 */
package gc;

import java.util.ArrayList;

public class b_2<E> extends ArrayList<E> {
    public b_2(int capacity) {
        super(capacity);
    }
}
