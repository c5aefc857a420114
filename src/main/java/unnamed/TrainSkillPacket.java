package unnamed;

/**
 * The jukebox's song request: the chosen index (0 to 20), paid with 25 of item 1.
 */
public final class TrainSkillPacket implements Packet {
    public Integer skill;

    public final FieldType getOpcode() {
        return FieldType.JUKEBOX;
    }

    public final void write(Writer out) {
        if (skill == null) {
            throw new MissingFieldException("");
        }
        out.writeInt8(skill);
    }

    public final Opcode getCategory() {
        return Opcode.REQUEST;
    }
}
