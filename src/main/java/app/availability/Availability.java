/*
 * Enumerates the four availability states that values of this type can take.
 */
package app.availability;

public enum Availability {
    Available,
    Unavailable,
    Loosing,
    Lost,
}
