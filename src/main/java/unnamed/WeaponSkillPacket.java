package unnamed;

/**
 * A note played on the instrument the player holds (the notes' window, MenuScreen): the
 * instrument (SoundEffect's code), then the note. It takes the family and the action of what the
 * others hear, TieredRecord (the jukebox's family, CODE_19, and CODE_16).
 */
public final class WeaponSkillPacket implements Packet {
    public Integer weapon;
    public Integer skill;

    public final FieldType getOpcode() {
        return FieldType.JUKEBOX;
    }

    public final void write(Writer out) {
        if (weapon == null || skill == null) {
            throw new MissingFieldException("");
        }
        out.writeInt8(weapon);
        out.writeInt8(skill);
    }

    public final Opcode getCategory() {
        return Opcode.CODE_16;
    }
}
