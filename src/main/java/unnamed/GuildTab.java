package unnamed;

/**
 * The pages of the guild screen.
 */
public enum GuildTab {
   HOME,
   LOOKUP,
   LOOKUP_INFO,
   LOOKUP_MEMBERS,
   JOIN,
   LEAVE,
   CREATE,
   CREATE_LIST,
   MANAGE,
   ADMIN,
   ASSIGN_RANKS,
   REMOVE_MEMBER,
   MODIFY_DESCRIPTION,
   BANK,
   DISBAND
}
