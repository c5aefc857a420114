package unnamed;

/**
 * Reads the payload of a login reply of kind 3: the account's characters, laid out as ItemList
 * lays them out (an int8 count, then each character, 0xFF after the count and after each).
 */
public final class NestedHolder {
    public static CharacterListData read(BinaryReader reader) {
        CharacterListData data = new CharacterListData();
        data.characters = ItemList.parse(reader).items;
        return data;
    }
}
