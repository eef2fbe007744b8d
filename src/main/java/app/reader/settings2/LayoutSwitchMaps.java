/*
 * Builds at class load a table indexed by LayoutMode ordinal that gives each mode a case number
 * for switch statements. Ordinal 1 maps to 1, ordinal 0 maps to 2, and any other ordinal stays 0.
 */
package app.reader.settings2;

import app.reader.settings.ReadingProgression;
import layout.LayoutMode;

/** Ordinal lookup tables for switches over enum values. */
public abstract class LayoutSwitchMaps {
    public static final int[] layoutModeMap;

    static {
        // Sized from values() so every ordinal has a slot, and a slot left unset keeps 0, which
        // matches no case.
        int[] layoutMap = new int[LayoutMode.values().length];
        // Each store has its own try, so a NoSuchFieldError leaves only that slot at 0 and the
        // other stores still run.
        try {
            layoutMap[1] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            LayoutMode.Companion companion = LayoutMode.Companion;
            layoutMap[0] = 2;
        } catch (NoSuchFieldError e) {
        }
        layoutModeMap = layoutMap;
        int[] toggleMap = new int[ToggleMode.values().length];
        try {
            toggleMap[1] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            toggleMap[0] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            toggleMap[2] = 3;
        } catch (NoSuchFieldError e) {
        }
        int[] progressionMap = new int[ReadingProgression.values().length];
        try {
            progressionMap[1] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ReadingProgression.Companion companion = ReadingProgression.Companion;
            progressionMap[0] = 2;
        } catch (NoSuchFieldError e) {
        }
    }
}
