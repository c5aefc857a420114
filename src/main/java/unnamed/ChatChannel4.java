/*
 * Eight channel constants; ordinals follow the declared order, starting at EMPTY.
 */
package unnamed;

public enum ChatChannel4 {
    EMPTY,
    PUBLIC,
    PRIVATE,
    GLOBAL,
    PARTY,
    ADMIN,
    MUTED,
    GUILD,
}
