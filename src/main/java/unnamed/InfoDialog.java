package unnamed;

public final class InfoDialog extends AbstractScreen {

  public PageListener pageListener;

  public GameConnectionController connectionController;

  public InfoDialog(GameClient game, IterableItemSet context) {
    super(game, context);
  }

  @Override
  public void show() {
    this.pageListener = new PageListener(this);
    connectionController = new GameConnectionController(this);
    // Both are added to tempDisposables so they are tracked with the screen's temporary resources.
    tempDisposables.add(pageListener);
    tempDisposables.add(connectionController);
    OptionsPanel2 panel = new OptionsPanel2(this);
    byte[] bytes = getLocalizer().resource(1).readBytes();
    String[] lines;
    // The split accepts CRLF, LF or CR line ends.
    lines = new String(bytes, TextEncoding.defaultCharset).split("\\r\\n|\\n|\\r");
    // The first line becomes the title.
    panel.setTitle(lines[0]);
    StringBuilder builder = new StringBuilder();
    // Index 1 is skipped, so the body starts at the third line.
    for (int i = 2; i < lines.length; i++) {
      builder.append(lines[i])
          .append('\n');
    }
    // This drops the trailing newline. With fewer than three lines the builder is empty, and this
    // throws StringIndexOutOfBoundsException.
    builder.deleteCharAt(builder.length() - 1);
    panel.setContent(GameUtils.scrollable(panel.createTextButton(builder.toString())));
    panel.addActions(UiFactory.createWindowWithHandler(this, ButtonAction.CANCEL, panel));
    disposables.put(OptionsPanel2.class, panel);
    MusicPlayer display = ((GameClient) game).audioBridge;
    MusicTrack current = display.current;
    boolean changed;
    // changed is true only when a track is current and it is not (1, 1). A null current counts as
    // unchanged.
    if (current != null && (current.type != 1 || current.number != 1)) {
      changed = true;
    } else {
      changed = false;
    }
    // Picks how music track (1, 1) is queued; the last option stops the music and clears it.
    switch (MathUtil.decrementChecked(3)) {
      case 1:
        display.queueTrack(1, 1, false, changed);
        break;
      case 2:
        display.queueTrack(1, 1, false, true);
        break;
      case 3:
        display.queueTrack(1, 1, false, false);
        break;
      case 4:
        display.queueTrack(1, 1, true, changed);
        break;
      case 5:
        display.queueTrack(1, 1, true, true);
        break;
      case 6:
        display.queueTrack(1, 1, true, false);
        break;
      case 7:
        display.pause();
        display.current = null;
        display.pending = null;
        display.resume();
        break;
      default:
        break;
    }
    // The base show runs only after the panel and the music request are in place.
    super.show();
  }

  @Override
  public void hide() {
    MusicPlayer display = ((GameClient) game).audioBridge;
    MusicTrack current = display.current;
    boolean changed;
    // changed is true only when a track is current and it is not (1, 0). A null current counts as
    // unchanged.
    if (current != null && (current.type != 1 || current.number != 0)) {
      changed = true;
    } else {
      changed = false;
    }
    // Picks how music track (1, 0) is queued; the last option stops the music and clears it.
    switch (MathUtil.decrementChecked(8)) {
      case 1:
        display.queueTrack(1, 0, false, changed);
        break;
      case 2:
        display.queueTrack(1, 0, false, true);
        break;
      case 3:
        display.queueTrack(1, 0, false, false);
        break;
      case 4:
        display.queueTrack(1, 0, true, changed);
        break;
      case 5:
        display.queueTrack(1, 0, true, true);
        break;
      case 6:
        display.queueTrack(1, 0, true, false);
        break;
      case 7:
        display.pause();
        display.current = null;
        display.pending = null;
        display.resume();
        break;
      default:
        break;
    }
    // The screen finishes only after the music request has been made.
    super.hide();
  }

}
