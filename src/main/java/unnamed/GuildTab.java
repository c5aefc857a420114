package unnamed;

/**
 * The pages of the guild screen, in the order TeamRoleAction's back button reads: the lookup's
 * pages (2, 3) go back to LOOKUP, the administration's (5 to 8) to ADMIN, the management's (10 to
 * 13) to MANAGE, and the others, the bank on the home page among them, to HOME.
 */
public enum GuildTab {
   HOME,
   LOOKUP,
   LOOKUP_INFO,
   LOOKUP_MEMBERS,
   ADMIN,
   JOIN,
   LEAVE,
   CREATE,
   CREATE_LIST,
   MANAGE,
   MODIFY_DESCRIPTION,
   ASSIGN_RANKS,
   REMOVE_MEMBER,
   DISBAND,
   BANK
}
