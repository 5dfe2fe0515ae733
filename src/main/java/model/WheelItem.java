/*
 * A mutable holder filled field by field, as createWheelItems does.
 */
package model;

/**
 * One entry of a settings wheel: its icon and its name, which is what the settings store.
 */
public class WheelItem {
    public int iconRes;
    public String name;
}
