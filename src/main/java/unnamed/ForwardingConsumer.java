/*
 * Handler that attaches target to the screen's layout manager in mode 0 and detaches it in any
 * other mode.
 */
package unnamed;

public final class ForwardingConsumer implements Handler2 {

  public final int mode;

  public final ItemListScreen screen;

  public final Object target;

  public ForwardingConsumer(ItemListScreen screen, Object target, int mode) {
    this.mode = mode;
    this.screen = screen;
    this.target = target;
  }

  @Override
  public void accept(Object value) {
    switch (mode) {
      case 0:
        // The cast only checks the value's type and throws ClassCastException if the value is not
        // a ChatEvent; the same holds for SimpleNode below.
        ChatEvent event = (ChatEvent) value;
        screen.layoutManager.attach(target);
        break;
      default:
        SimpleNode node = (SimpleNode) value;
        screen.layoutManager.detach(target);
        break;
    }

  }

}
