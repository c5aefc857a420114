/*
 * Two-valued mode with the constants DEFAULT and PARTY.
 */
package unnamed;

public enum PartyMode {

    DEFAULT,
    PARTY
}
