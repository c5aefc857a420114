package unnamed;

/**
 * Shows another character's equipment: the profile (name and texts), the record, and the
 * equipment set, each shown when it is set.
 */
public final class PaperdollWindow extends DraggableWidget {
    public final DialogWindow nameLabel;
    public final DialogWindow infoLabel;
    public ProfileData profile;
    public ProfileRecord record;
    public EquipmentSet equipment;

    public PaperdollWindow(AbstractScreen owner) {
        super(owner);
        this.nameLabel = new DialogWindow(null, owner.uiRoot);
        this.infoLabel = new DialogWindow(null, owner.uiRoot);
        this.infoLabel.setWrap(true);
        this.add(this.nameLabel);
        this.row();
        this.add(this.infoLabel).expand();
    }

    public final void setProfile(ProfileData profile) {
        this.profile = profile;
        this.nameLabel.setText(profile != null ? profile.firstText : null);
        this.infoLabel.setText(profile != null ? profile.secondText : null);
    }

    public final void setRecord(ProfileRecord record) {
        this.record = record;
    }

    public final void setEquipment(EquipmentSet equipment) {
        this.equipment = equipment;
    }
}
