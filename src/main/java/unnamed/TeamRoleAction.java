/*
 * Action for a guild screen that picks a GuildTab from the code fixed at construction and shows it
 * through owner.showTab. Code 0 maps the current tab's position in GuildTab to one of four tabs;
 * codes 1 to 8 each open one fixed tab, and any other code opens DISBAND.
 */
package unnamed;

public final class TeamRoleAction implements Handler2 {
    public final int action;
    public final GuildScreen owner;
    public TeamRoleAction(GuildScreen guildScreen, int action) {
        this.action = action;
        this.owner = guildScreen;
    }

    @Override
    public final void accept(Object o) {
        switch(action) {
            case 0: {
                GuildTab which;
                // Switching on the ordinal means reordering GuildTab's constants changes the
                // result: ordinals 2–3 give LOOKUP, 5–8 ADMIN, 10–13 MANAGE and all others,
                // including 0, 1, 4 and 9, HOME; e.g. ordinal 7 opens ADMIN.
                switch (owner.currentTab.ordinal()) {
                    case 2:
                    case 3: {
                        which = GuildTab.LOOKUP;
                        break;
                    }
                    case 5:
                    case 6:
                    case 7:
                    case 8: {
                        which = GuildTab.ADMIN;
                        break;
                    }
                    case 10:
                    case 11:
                    case 12:
                    case 13: {
                        which = GuildTab.MANAGE;
                        break;
                    }
                    default: {
                        which = GuildTab.HOME;
                        break;
                    }
                }
                owner.showTab(which);
                break;
            }
            case 1: {
                GuildTab which = GuildTab.LOOKUP;
                owner.showTab(which);
                break;
            }
            case 2: {
                GuildTab which = GuildTab.ADMIN;
                owner.showTab(which);
                break;
            }
            case 4: {
                GuildTab which = GuildTab.LEAVE;
                owner.showTab(which);
                break;
            }
            case 5: {
                GuildTab which = GuildTab.CREATE;
                owner.showTab(which);
                break;
            }
            case 6: {
                GuildTab which = GuildTab.MANAGE;
                owner.showTab(which);
                break;
            }
            case 7: {
                GuildTab which = GuildTab.ASSIGN_RANKS;
                owner.showTab(which);
                break;
            }
            case 8: {
                GuildTab which = GuildTab.REMOVE_MEMBER;
                owner.showTab(which);
                break;
            }
            // Cases match by value, not by order in the source, so code 3 opens JOIN.
            case 3: {
                GuildTab which = GuildTab.JOIN;
                owner.showTab(which);
                break;
            }
            // Every code outside 0–8, negatives included, opens DISBAND.
            default: {
                GuildTab which = GuildTab.DISBAND;
                owner.showTab(which);
                break;
            }
        }
    }
}
