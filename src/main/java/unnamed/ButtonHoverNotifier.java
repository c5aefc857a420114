/*
 * Shared handler for many buttons: the index fixed at construction picks one ClientMessage, and
 * accept reports it to the LogScreen. Indexes 6, 9 and 14 report through logAction, and every
 * other index reports through logButton. Each branch casts the incoming event to the type it
 * expects, ChatEvent or UiEvent, and never reads the cast value. The cast therefore acts only as a
 * type check, and it throws ClassCastException when the event has another type.
 */
package unnamed;

public final class ButtonHoverNotifier implements Handler2
{
    /**
     * Chosen once by whoever creates the handler, with one instance per button, so a single class
     * can serve all of them.
     */
    public final int index;
    public final LogScreen panel;

    public ButtonHoverNotifier(LogScreen panel, int index)
    {
        this.index = index;
        this.panel = panel;
    }

    @Override
    public final void accept(Object event)
    {
        // Every branch ends after one call, so exactly one message is logged per event.
        switch(this.index)
        {
            case 0:
            {
                ChatEvent chatEvent = (ChatEvent)event;
                ClientMessage message = ClientMessage.BUTTON_OVER_EXIT_GAME;
                this.panel.logButton(message);
                break;
            }
            case 1:
            {
                ChatEvent chatEvent = (ChatEvent)event;
                ClientMessage message = ClientMessage.BUTTON_OVER_INVENTORY;
                this.panel.logButton(message);
                break;
            }
            case 2:
            {
                ChatEvent chatEvent = (ChatEvent)event;
                ClientMessage message = ClientMessage.BUTTON_OVER_MAP;
                this.panel.logButton(message);
                break;
            }
            case 3:
            {
                ChatEvent chatEvent = (ChatEvent)event;
                ClientMessage message = ClientMessage.BUTTON_OVER_ACTIVE_SKILLS;
                this.panel.logButton(message);
                break;
            }
            case 4:
            {
                ChatEvent chatEvent = (ChatEvent)event;
                ClientMessage message = ClientMessage.BUTTON_OVER_PASSIVE_SKILLS;
                this.panel.logButton(message);
                break;
            }
            case 5:
            {
                ChatEvent chatEvent = (ChatEvent)event;
                ClientMessage message = ClientMessage.BUTTON_OVER_CHAT;
                this.panel.logButton(message);
                break;
            }
            case 6:
            {
                // This case and cases 9 and 14 use logAction with a UiEvent, while the others use
                // logButton.
                UiEvent event2 = (UiEvent)event;
                ClientMessage message = ClientMessage.OPENED_CHAT;
                this.panel.logAction(message);
                break;
            }
            case 7:
            {
                ChatEvent chatEvent = (ChatEvent)event;
                ClientMessage message = ClientMessage.BUTTON_OVER_STATS;
                this.panel.logButton(message);
                break;
            }
            case 8:
            {
                ChatEvent chatEvent = (ChatEvent)event;
                ClientMessage message = ClientMessage.BUTTON_OVER_PLAYERS_LIST;
                this.panel.logButton(message);
                break;
            }
            case 9:
            {
                UiEvent event2 = (UiEvent)event;
                ClientMessage message = ClientMessage.OPENED_PLAYERS_LIST;
                this.panel.logAction(message);
                break;
            }
            case 10:
            {
                // Casts to UiEvent like the logAction cases, but still reports through logButton.
                UiEvent event2 = (UiEvent)event;
                ClientMessage message = ClientMessage.BUTTON_OVER_PARTY;
                this.panel.logButton(message);
                break;
            }
            case 11:
            {
                ChatEvent chatEvent = (ChatEvent)event;
                ClientMessage message = ClientMessage.BUTTON_OVER_KEYBINDS;
                this.panel.logButton(message);
                break;
            }
            case 12:
            {
                ChatEvent chatEvent = (ChatEvent)event;
                ClientMessage message = ClientMessage.BUTTON_OVER_SETTINGS;
                this.panel.logButton(message);
                break;
            }
            case 13:
            {
                ChatEvent chatEvent = (ChatEvent)event;
                ClientMessage message = ClientMessage.BUTTON_OVER_HELP;
                this.panel.logButton(message);
                break;
            }
            case 14:
            {
                // Same message as case 13, but here it is sent through logAction and expects a
                // UiEvent instead of a ChatEvent.
                UiEvent event2 = (UiEvent)event;
                ClientMessage message = ClientMessage.BUTTON_OVER_HELP;
                this.panel.logAction(message);
                break;
            }
            case 15:
            {
                ChatEvent chatEvent = (ChatEvent)event;
                ClientMessage message = ClientMessage.FRIENDS_LIST;
                this.panel.logButton(message);
                break;
            }
            default:
                // Any index outside 0 to 15, such as 16 or -1, falls here and reports IGNORE_LIST.
                ChatEvent chatEvent = (ChatEvent)event;
                ClientMessage message = ClientMessage.IGNORE_LIST;
                this.panel.logButton(message);
        }

    }
}
