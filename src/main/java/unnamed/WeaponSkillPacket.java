package unnamed;

/**
 * The trainer's choice: the weapon type's id, then the skill to learn for it.
 */
public final class WeaponSkillPacket implements Packet {
    public Integer weapon;
    public Integer skill;

    public final FieldType getOpcode() {
        return FieldType.TRAINER;
    }

    public final void write(Writer out) {
        if (weapon == null || skill == null) {
            throw new MissingFieldException("");
        }
        out.writeInt8(weapon);
        out.writeInt8(skill);
    }

    public final Opcode getCategory() {
        return Opcode.REQUEST;
    }
}
