/*
 * Three-way toggle with the values AUTO, OFF and ON, whose ordinals are 0, 1 and 2.
 */
package app.reader.settings2;

public enum ToggleMode {
    AUTO,
    OFF,
    ON
}
