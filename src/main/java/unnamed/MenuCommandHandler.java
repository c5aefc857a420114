/*
 * Consumer for account-screen commands, with the command chosen by the id fixed at construction.
 * Commands 1 and 5 send packets built from match state. Command 2 runs the owner's current exit
 * action. Commands 3 and 4 rebuild the menu bar as subscribe or unsubscribe info, with a link that
 * runs command 6 or 5. Any other id, including 6, opens the registration option list or an
 * already-registered dialog.
 */
package unnamed;

import java.util.ArrayList;

public final class MenuCommandHandler implements Consumer2 {
  public final int commandId;
  public final AccountScreen2 owner;

  public MenuCommandHandler(AccountScreen2 owner, int commandId) {
    this.commandId = commandId;
    this.owner = owner;
  }

  @Override
  public final void accept(Object o) {
    int commandId = this.commandId;
    AccountScreen2 owner = this.owner;
    // o must be an Event, or a ClassCastException is thrown before any command runs.
    Event event = (Event) o;
    switch (commandId) {
      case 0:
        owner.buildSubscriptionButtons();
        return;
      case 1: {
        // The bus is reached through the panel state's owner, which must be a ChoiceMenu.
        GameContext context = ((ChoiceMenu) owner.panelState.owner).store.bus;
        ServiceRegistry2 match = context.match;
        int status = match.status;
        int trackerStatus = match.tracker.start;
        // The packet carries the match status first and the tracker's start second.
        TwoIntPacket packet = new TwoIntPacket();
        packet.firstValue = status;
        packet.secondValue = trackerStatus;
        context.sendPacket(packet);
        return;
      }
      case 2:
        owner.onExit.run();
        return;
      case 3: {
        AbstractScreen screen = owner.owner;
        // One text block: the title and two info paragraphs, each followed by a blank line.
        Layout text = owner.createTextButton(screen.getLocale().format("%s\n\n%s\n\n%s\n", ClientMessage.BUTTON_TITLE_CITIZEN_SUBSCRIBE, ClientMessage.DIALOG_MESSAGE_CITIZEN_SUBSCRIBE_INFO_1, ClientMessage.DIALOG_MESSAGE_CITIZEN_SUBSCRIBE_INFO_2));
        ClientMessage linkKey = ClientMessage.CITIZEN_SUBSCRIBE_LINK;
        Actor link = UiFactory.createTitledWindow(screen, screen.getLocale().translate(linkKey));
        // Clicking the link later runs id 6, which falls to the default branch and opens
        // registration.
        MenuCommandHandler onLink = new MenuCommandHandler(owner, 6);
        link.addHandler(new ActionHandler5(1, onLink));
        NodeGroup menuBar = owner.menuBar;
        // Clearing first leaves the bar holding only the text and the link.
        menuBar.clear();
        menuBar.addChild(text);
        menuBar.addChild(new ClickAction(screen, link));
        owner.setupButtons(owner.backButton, owner.cancelButton);
        // Replaces the exit action, so a later command 2 runs this CallbackRunner.
        owner.onExit = new CallbackRunner(owner, 1);
        return;
      }
      case 4: {
        AbstractScreen screen = owner.owner;
        Layout text = owner.createTextButton(screen.getLocale().format("%s\n\n%s\n", ClientMessage.BUTTON_TITLE_CITIZEN_UNSUBSCRIBE, ClientMessage.DIALOG_MESSAGE_CITIZEN_UNSUBSCRIBE_INFO));
        ClientMessage linkKey = ClientMessage.CITIZEN_UNSUBSCRIBE_LINK;
        Actor link = UiFactory.createTitledWindow(screen, screen.getLocale().translate(linkKey));
        // The unsubscribe link leads to command 5, which sends the tracker start in a VoidPacket.
        MenuCommandHandler onLink = new MenuCommandHandler(owner, 5);
        link.addHandler(new ActionHandler5(1, onLink));
        NodeGroup menuBar = owner.menuBar;
        menuBar.clear();
        menuBar.addChild(text);
        menuBar.addChild(new ClickAction(screen, link));
        owner.setupButtons(owner.backButton, owner.cancelButton);
        owner.onExit = new CallbackRunner(owner, 1);
        return;
      }
      case 5: {
        GameContext context = ((ChoiceMenu) owner.panelState.owner).store.bus;
        int trackerStatus = context.match.tracker.start;
        VoidPacket packet = new VoidPacket();
        packet.value = trackerStatus;
        context.sendPacket(packet);
        return;
      }
      default: {
        ChoiceMenu menu = (ChoiceMenu) owner.panelState.owner;
        AbstractScreen screen = menu.context;
        ListPage tracker = menu.store.bus.match.tracker;
        // An empty tracker opens the option list from index 0 with no preselected entries;
        // otherwise a one-button dialog is shown on the choices' stage.
        if (tracker.count == 0) {
          menu.showOption(tracker.items, new ArrayList<>(), 0);
        } else {
          Dialog dialog = screen.disposables.get(Dialog.class);
          dialog.setButtonCount(1);
          String title = screen.getLocale().translate(ClientMessage.BUTTON_TITLE_CITIZEN_REGISTRATION);
          dialog.titleLabel.setText(title);
          String message = screen.getLocale().translate(ClientMessage.DIALOG_MESSAGE_CITIZEN_ALREADY);
          dialog.messageLabel.setText(message);
          dialog.showAt(menu.choices.stage);
        }
        return;
      }
    }
  }
}
