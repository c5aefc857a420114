/*
 * Dialog for browsing song names loaded from localizer resource 4, with the current choice shown
 * on the browse button, plus play and cancel buttons. The constructor loads the names and builds
 * the widgets. Its layout stacks a header, a vertical pair of buttons and a cancel row.
 * updateSelection stores an index and refreshes the browse button's second line, and detaching the
 * dialog resets the index to 0.
 */
package unnamed;

public final class SettingsDialog extends DraggableWidget {


  public int selection;

  public final DialogWindow header;

  public final HintWidget browseButton;

  public final HintWidget playButton;

  public final String[] songNames;

  public SettingsDialog(AbstractScreen context) {
    super(context);
    StyleConfig style = (StyleConfig) context.uiRoot.get(StyleConfig.class, "default");
    header = new DialogWindow(null, style.playerRecord);
    HintWidgetBuilder browseBuilder = HintWidgetBuilder.create(owner);
    browseBuilder.text(ClientMessage.BROWSE_THROUGH_SONGS);
    browseBuilder.action(ActionType.SELL);
    browseButton = browseBuilder.build();
    HintWidgetBuilder playBuilder = HintWidgetBuilder.create(owner);
    playBuilder.text(ClientMessage.PLAY_THE_SELECTED_SONG);
    playBuilder.action(ActionType.OK);
    playButton = playBuilder.build();
    StyledButton cancelButton = UiFactory.createWindowWithHandler(context, ButtonAction.CANCEL, this);
    Localizer localizer = context.getLocale();
    songNames = new WordTrie(localizer.resource(4)).loadWords();
    setBackground(style.background);
    PaddedDrawable background = (PaddedDrawable) style.background;
    setSize(background.minWidth, background.minHeight);
    pad(21, 17, 0, 19);
    // This runs only after songNames is loaded; an empty list would make index 0 throw
    // ArrayIndexOutOfBoundsException.
    updateSelection(0);
    StyleParams headerCell = add(header);
    headerCell.padTop = FloatConstant.of(8);
    headerCell.padLeft = FloatConstant.of(15);
    headerCell.expandX();
    headerCell.row();
    LinearLayout2 buttons = GameUtils.group(browseButton, playButton);
    buttons.weight = 1;
    buttons.vertical();
    buttons.alignment = 1;
    StyleParams buttonsCell = add(buttons);
    buttonsCell.padLeft = FloatConstant.of(3);
    buttonsCell.setWidth(236);
    buttonsCell.setHeight(88);
    buttonsCell.row();
    StyleParams cancelCell = add(cancelButton);
    cancelCell.padTop = FloatConstant.of(5);
    cancelCell.top();
    cancelCell.row();
    // Only the browse button gets a listener here, a DispatchConsumer4 with code 26.
    DispatchConsumer4 consumer = new DispatchConsumer4(26, this);
    browseButton.addListener(new ActionHandler5(1, consumer));
  }

  @Override
  public void onDetached() {
    updateSelection(0);
  }

  /**
   * The index must lie within songNames.
   */
  public void updateSelection(int index) {
    selection = index;
    // Joins the localized CURRENT text, " : " and the song name at that index.
    String text = TextUtils.format("%s : %s",
        owner.getLocale().text(ClientMessage.CURRENT),
        songNames[index]);
    browseButton.setSecondaryText(text);
  }

}
