package unnamed;

public final class ActionHandler implements Handler2 {
    public final int action;
    public final OptionsPanel owner;

    public ActionHandler(OptionsPanel owner2, final int action2) {
        this.action = action2;
        this.owner = owner2;
    }

    @Override
    public final void accept(final Object argAlias0) {
        final ResettableState event = (UiEvent) argAlias0;
        switch (this.action) {
            case 0:
                OptionsPanel owner = this.owner;
                // The compose view opens only when posting is allowed; otherwise the event is
                // cancelled.
                if (owner.state.isReady()) {
                    CreatePostDialog dialog = owner.thirdSection;
                    // Both text fields and the scroll position are reset, so a new post never
                    // starts with old content.
                    dialog.body.setText(null);
                    dialog.scrollList.setText(null);
                    dialog.listView.setScroll(0.0f);
                    NodeGroup group = owner.buttonBar;
                    group.reset2();
                    group.addChild(dialog.okButton);
                    group.addChild(owner.thirdSection.cancelButton);
                    owner.contentTable.setContent(owner.thirdSection);
                    owner.setBackground(owner.style.primaryTexture);
                    Bounds channel = owner.stage;
                    // channel may be null; focusing is then skipped.
                    if (channel != null) channel.setKeyboardFocus(owner.thirdSection.body);
                    return;
                }
                event.setAllFlags();
                return;
            case 1:
                this.owner.state.setMode(this.owner.secondSection.scrollOffset);
                return;
            // Case 2 and any unknown action only refresh the layout.
            case 2:
            default:
                this.owner.refreshLayout();
                return;
            case 3:
                OptionsPanel widget = this.owner;
                CreatePostDialog dialog = widget.thirdSection;
                String opCode = dialog.body.content;
                String content = dialog.scrollList.content;
                // The body text goes first and the second field's text second.
                widget.state.showMessage(opCode, content);
        }
    }
}
