package unnamed;

import java.util.ArrayList;

/**
 * Payload of a successful login reply: the account's characters.
 */
public final class CharacterListData implements Valued {
    public ArrayList characters;
}
