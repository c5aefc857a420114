/*
 * Enumeration of four constants with no fields or behaviour.
 */
package unnamed;

public enum HelpTab {

    HOME, LEARN, INFO, RESET
}
