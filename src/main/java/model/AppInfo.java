/*
 * An immutable value: display name, option label and package name, all fixed when it is
 * constructed.
 */
package model;

/**
 * One entry of the "more apps" list.
 */
public class AppInfo {
    public final String name;
    public final String option;
    public final String packageName;

    public AppInfo(String name, String option, String packageName) {
        this.name = name;
        this.option = option;
        this.packageName = packageName;
    }
}
