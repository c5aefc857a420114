package unnamed;

import java.util.List;

/**
 * A guild as the lookup tab shows it: name and tag, creation date, description, bank and the
 * rank names in order.
 */
public final class GuildDetails {
    public final String createDate;
    public final String guildName;
    public final String tag;
    public final String description;
    public final String bankInfo;
    public final List names;

    public GuildDetails(String createDate, String guildName, String tag, String description, String bankInfo,
                        List names) {
        this.createDate = createDate;
        this.guildName = guildName;
        this.tag = tag;
        this.description = description;
        this.bankInfo = bankInfo;
        this.names = names;
    }
}
