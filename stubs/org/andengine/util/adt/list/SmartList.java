/*
 * Stand-in for the game engine's list (org.andengine, not rebuilt here).
 */
package org.andengine.util.adt.list;

import java.util.ArrayList;

public class SmartList<E> extends ArrayList<E> {
    public SmartList(int capacity) {
        super(capacity);
    }
}
