/*
 * Panel pairing an optional image with two text fields: the constructor sets layout defaults and
 * pads the image cell, and the setters fill the fields and add their cells. setAddress adds
 * nameField's cell, and setLoginName adds addressField's and ends the row.
 */
package unnamed;

public final class ServerLoginScreen extends BaseScreen {
    public final AbstractScreen app;
    public final Binding2 skin;
    public final ImageWidget root;
    public final DialogWindow nameField;
    public final DialogWindow addressField;

    public ServerLoginScreen(AbstractScreen app) {
        this.app = app;
        skin = (Binding2) app.uiRoot.get(Binding2.class, "default");
        root = new ImageWidget(null, ViewportScaler.NONE, 0);
        nameField = new DialogWindow(null, skin.playerRecord);
        addressField = new DialogWindow(null, skin.playerRecord);
        addressField.setWrap(true);

        StyleParams params = defaults;
        params.expand();
        params.fill();
        params.pad(5.0F);
        // The root cell gets 13 for ax, ay, bx, by, cx and cy, all sharing one FloatConstant, plus
        // 5 of right spacing.
        StyleParams cell = addCell(root);
        FloatConstant padding = FloatConstant.of(13.0F);
        cell.ax = padding;
        cell.ay = padding;
        cell.bx = padding;
        cell.by = padding;
        cell.cx = padding;
        cell.cy = padding;
        cell.spaceRight = FloatConstant.of(5.0F);
        cell.expand();
        setMode(ChatChannel2.DEFAULT);
    }

    public void setSelectedItem(PlayerIconType characterType) {
        // A null characterType clears the image instead of looking up a drawable.
        PaddedDrawable sprite = characterType != null ? (PaddedDrawable) skin.skinStyle.drawables.get(characterType) : null;
        root.setImage(sprite);
    }

    public void setMode(ChatChannel2 mode) {
        nameField.applyMode(mode.channelId);
        addressField.applyMode(mode.channelId);
    }

    public void useServerAddress() {
        setAddress(app.getLocale().getText(ClientMessage.SERVER));
    }

    public void setAddress(String address) {
        // Every call runs addCell for nameField again.
        nameField.setText(TextUtils.capitalize(address));
        addCell(nameField);
    }

    public void setAddressFor(ClientMessage message) {
        setLoginName(app.getLocale().getText(message));
    }

    public void setLoginName(String loginName) {
        // Every call runs addCell for addressField again and ends the row after it.
        addressField.setText(loginName);
        addCell(addressField).endRow();
    }
}
