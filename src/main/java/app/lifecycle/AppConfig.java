/*
 * Holds a single mutable static string used as a build setting.
 */
package app.lifecycle;

/**
 * Build settings. Characters 8 to 23 of resourceKey name the string-table file.
 */
public final class AppConfig {
    public static String resourceKey = "gamekey-strtab00000000.d";
}
