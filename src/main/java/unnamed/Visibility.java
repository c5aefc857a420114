/*
 * Lists four audiences: all, friends, admins and guild.
 */
package unnamed;

public enum Visibility {
    ALL,
    FRIENDS,
    ADMINS,
    GUILD
}
