package com.alnelin.library.benas;

/**
 * A platform of the share sheet: its id (PlatformConst), name and icon.
 */
public class Platform {
    public final String id;
    public final CharSequence name;
    public final int icon;

    public Platform(String id, String name, int icon) {
        this.id = id;
        this.name = name;
        this.icon = icon;
    }
}
