/*
 * A plain static flag, false by default, read and written directly with no synchronisation.
 */
package config;

/**
 * Switches read by the settings pages. darkMode recolours the pages for a dark theme.
 */
public final class FeatureFlags {
    public static boolean darkMode = false;
}
