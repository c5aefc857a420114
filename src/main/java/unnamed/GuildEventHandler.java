/*
 * Dispatches one kind of guild-related event, chosen at construction by kind, to the game state
 * and to every open connection's screens. accept casts the event object to the type that kind
 * expects and updates shared state on context.app.match, such as the status, the guild bank or the
 * cached scoreboard. It then shows or refreshes GuildScreen tabs and Dialogs for each connection
 * in context.handlers. The status stored by kind 0 is what the default kind later sends in its
 * IntPairArg, so kind 0 must have run for that request to carry the current page. Kind 7 branches
 * further on a reply code.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;

public final class GuildEventHandler implements Handler2 {
  /**
   * Selects the branch in accept and fixes which event class is expected; any value outside 0 to
   * 12 falls to the default branch, which expects an Integer.
   */
  public final int         kind;
  /**
   * Supplies the game state (app) and the set of connections (handlers) that every branch updates.
   */
  public final MessageHandlerRegistry context;

  public GuildEventHandler(MessageHandlerRegistry context, int kind) {
    this.kind = kind;
    this.context = context;
  }

  @Override
  public final void accept(Object event) {
    switch (kind) {
      case 0:
        // The event must be a NullableIntValue; any other class throws ClassCastException here, as
        // with the cast in every other branch.
        final int pageId = ((NullableIntValue) event).boxedValue;
        final GameContext game = context.app;

        // Kept in match.status so that the default branch can send it as firstValue of its
        // request.
        game.match.status = pageId;
        for (Connection connection : (ListenerSet<Connection>) context.handlers.store)
          connection.ui.components.get(GuildScreen.class).show(connection.view.stage);
        return;

      case 1:
        final FillByteOp fillByte = (FillByteOp) event;
        final PlayerStats2 scoreboard = context.app.match.cache;

        // Resets the scoreboard in the same order as kind 11: set the title, write the
        // still-current description to each listener, then replace the description and write the
        // new one. Each label therefore sees the previous text before the empty one.
        scoreboard.title = "   ";
        for (Emitter label : (ListenerSet<Emitter>) scoreboard.listeners.store)
          label.writeLabel(scoreboard.description);
        scoreboard.description = "";

        for (Emitter label : (ListenerSet<Emitter>) scoreboard.listeners.store)
          label.writeLabel("");
        scoreboard.onTextChanged("");
        scoreboard.setStrength(0);
        return;
      case 2: {
        final PacketRegister packet = (PacketRegister) event;
        context.getClass();
        break;
      }

      case 3:
        final String text = ((TextValue) event).text;

        for (Connection connection : (ListenerSet<Connection>) context.handlers.store) {
          GuildScreen screen = connection.ui.components.get(GuildScreen.class);
          // Switches each connection to the description tab and puts the localized info line above
          // the received text, separated by a newline.
          screen.showTab(GuildTab.MODIFY_DESCRIPTION);
          ((BulletLabel) screen.modifyDescriptionField.content).setInfo(
            screen.owner.localizer().format("%s\n%s", ClientMessage.GUILD_MODIFY_DESCRIPTION_INFO, text));
        }
        return;

      case 4:
        final ArrayList entries = (ArrayList) ((FixedStringList) event).items;

        // Each handler gets a BoardUpdater in mode 1 that holds the received list; kind 9 uses
        // mode 2 after sorting.
        context.handlers.forEach(new BoardUpdater(1, entries));
        return;

      case 5:
        final int points = ((SingleIntegerPacket) event).value;

        // Overwrites the bank with the received total, then shows that same number on each
        // connection's BANK tab.
        context.app.match.guild.bank = points;
        for (Connection connection : (ListenerSet<Connection>) context.handlers.store) {
          GuildScreen screen = connection.ui.components.get(GuildScreen.class);
          screen.showTab(GuildTab.BANK);
          ((BulletLabel) screen.bankField.content).setInfo(
            screen.owner.localizer().format("%s %s", ClientMessage.GUILD_BANK_INFO_1, points));
        }
        return;

      case 6:
        final int rank = ((Int32Record) event).value;
        final GameContext game2 = context.app;
        final ArrayIterable memberIds = game2.match.scheduler;

        // The old amount must be read before setAmount overwrites it. Example: an old amount of
        // 500 and a new value of 300 add 200 to the bank; a new value of 700 takes 200 away.
        final int oldRank = memberIds.getAmount(1);
        memberIds.setAmount(rank);

        // the difference between the old and the new amount goes to the guild bank
        game2.match.guild.bank += oldRank - rank;
        // Handlers are notified with the already adjusted bank and the constant 3.
        context.handlers.forEach(new ChatMessageHandler2(game2.match.guild.bank, 3));
        return;
      case 7:
        final GuildReplyPacket reply = (GuildReplyPacket) event;
        final GameContext gameContext = context.app;
        final DataStore connections = context.handlers;
        final GuildReplyData message = reply.payload;
        // The derived code picks the branch below; any code without a case falls to default and
        // does nothing.
        final int       messageCode = MathUtil.decrementChecked(reply.level.id);

        // Most codes show a modal Dialog in mode 1 carrying one ServerMessage on every connection;
        // the rest close, reload, refresh tabs or dispatch to handlers.
        switch (messageCode) {
          case 1: {
            for (Connection connection : (ListenerSet<Connection>) connections.store) {
              Dialog           dialog = connection.ui.components.get(Dialog.class);
              ServerMessage clientMessage = ServerMessage.GUILD_BUSY;

              dialog.setMode(1);
              dialog.setMessage(clientMessage);
              dialog.show(connection.view.stage);
            }
            break;
          }
          case 2: {
            for (Connection connection : (ListenerSet<Connection>) connections.store) {
              Dialog           dialog = connection.ui.components.get(Dialog.class);
              ServerMessage clientMessage = ServerMessage.GUILD_NAME_NOT_APPROVED;

              dialog.setMode(1);
              dialog.setMessage(clientMessage);
              dialog.show(connection.view.stage);
            }
            break;
          }
          case 3: {
            // Closes every open connection and shows no dialog.
            for (Connection connection : (ListenerSet<Connection>) connections.store)
              connection.close();
            break;
          }
          case 4: {
            for (Connection connection : (ListenerSet<Connection>) connections.store) {
              Dialog           dialog = connection.ui.components.get(Dialog.class);
              ServerMessage clientMessage = ServerMessage.GUILD_NO_CANDIDATES;

              dialog.setMode(1);
              dialog.setMessage(clientMessage);
              dialog.show(connection.view.stage);
            }
            break;
          }
          case 5: {
            for (Connection connection : (ListenerSet<Connection>) connections.store) {
              Dialog           dialog = connection.ui.components.get(Dialog.class);
              ServerMessage clientMessage = ServerMessage.GUILD_EXISTS;

              dialog.setMode(1);
              dialog.setMessage(clientMessage);
              dialog.show(connection.view.stage);
            }
            break;
          }
          case 6: {
            for (Connection connection : (ListenerSet<Connection>) connections.store) {
              GuildScreen screen = connection.ui.components.get(GuildScreen.class);

              // Refreshes the create list first, then shows the guild named by the cached
              // scoreboard description rather than by the reply payload.
              screen.showTab(GuildTab.CREATE_LIST);
              screen.createListItems.refresh();
            }

            String guildName = gameContext.match.cache.description;
            for (Connection connection : (ListenerSet<Connection>) connections.store)
              connection.showGuild(guildName);
            break;
          }

          case 7: {
            // The payload must be a NameReply for code 7 and an IdNameKey for code 8; only the
            // name of IdNameKey is used.
            NameReply      packet2        = (NameReply) message;
            String guildName = packet2.name;
            for (Connection connection : (ListenerSet<Connection>) connections.store)
              connection.showGuild(guildName);

            // After showing the guild name, code 7 also hands every handler an EventDispatcher
            // built with 12; code 8 stops after the name.
            connections.forEach(new EventDispatcher(12));
            break;
          }
          case 8: {
            IdNameKey packet3        = ((IdNameKey) message);
            String guildName = packet3.name;
            for (Connection connection : (ListenerSet<Connection>) connections.store)
              connection.showGuild(guildName);

            break;
          }

          case 9: {
            for (Connection connection : (ListenerSet<Connection>) connections.store) {
              Dialog           dialog = connection.ui.components.get(Dialog.class);
              ServerMessage clientMessage = ServerMessage.GUILD_RECRUITER_OFFLINE;

              dialog.setMode(1);
              dialog.setMessage(clientMessage);
              dialog.show(connection.view.stage);
            }
            break;
          }
          case 10: {
            for (Connection connection : (ListenerSet<Connection>) connections.store) {
              Dialog           dialog = connection.ui.components.get(Dialog.class);
              ServerMessage clientMessage = ServerMessage.GUILD_RECRUITER_NOT_PRESENT;

              dialog.setMode(1);
              dialog.setMessage(clientMessage);
              dialog.show(connection.view.stage);
            }
            break;
          }
          case 11: {
            for (Connection connection : (ListenerSet<Connection>) connections.store) {
              Dialog           dialog = connection.ui.components.get(Dialog.class);
              ServerMessage clientMessage = ServerMessage.GUILD_RECRUITER_WRONG_GUILD;

              dialog.setMode(1);
              dialog.setMessage(clientMessage);
              dialog.show(connection.view.stage);
            }
            break;
          }

          case 12: {
            for (Connection connection : (ListenerSet<Connection>) connections.store) {
              Dialog           dialog = connection.ui.components.get(Dialog.class);
              ServerMessage clientMessage = ServerMessage.GUILD_NOT_RECRUITER;

              dialog.setMode(1);
              dialog.setMessage(clientMessage);
              dialog.show(connection.view.stage);
            }
            break;
          }
          case 13: {
            NamedId        packet2      = (NamedId) message;
            int      guildId = packet2.id;
            String guildName   = packet2.name;

            // Passes the payload's id and name to each handler through a RequestAction, with 0 as
            // its middle argument.
            connections.forEach(new RequestAction(guildId, 0, guildName));
            break;
          }

          case 14: {
            for (Connection connection : (ListenerSet<Connection>) connections.store) {
              Dialog           dialog = connection.ui.components.get(Dialog.class);
              // Code 14 shows the same message as code 10.
              ServerMessage clientMessage = ServerMessage.GUILD_RECRUITER_NOT_PRESENT;

              dialog.setMode(1);
              dialog.setMessage(clientMessage);
              dialog.show(connection.view.stage);
            }
            break;
          }
          case 15: {
            for (Connection connection : (ListenerSet<Connection>) connections.store) {
              Dialog           dialog = connection.ui.components.get(Dialog.class);
              ServerMessage clientMessage = ServerMessage.GUILD_ACCOUNT_LOW;

              dialog.setMode(1);
              dialog.setMessage(clientMessage);
              dialog.show(connection.view.stage);
            }
            break;
          }
          case 16: {
            for (Connection connection : (ListenerSet<Connection>) connections.store) {
              Dialog           dialog = connection.ui.components.get(Dialog.class);
              ServerMessage clientMessage = ServerMessage.GUILD_ACCEPTED;

              dialog.setMode(1);
              dialog.setMessage(clientMessage);
              dialog.show(connection.view.stage);
            }
            break;
          }
          case 17: {
            for (Connection connection : (ListenerSet<Connection>) connections.store)
              connection.reload();
            break;
          }
          case 18: {
            for (Connection connection : (ListenerSet<Connection>) connections.store) {
              TaskRunner handler = connection.ui.components;

              // Code 18 switches to the MANAGE tab before showing the same GUILD_UPDATED dialog
              // that code 19 shows without the tab change.
              handler.get(GuildScreen.class).showTab(GuildTab.MANAGE);
              Dialog dialog = handler.get(Dialog.class);
              ServerMessage clientMessage = ServerMessage.GUILD_UPDATED;

              dialog.setMode(1);
              dialog.setMessage(clientMessage);
              dialog.show(connection.view.stage);
            }
            break;
          }
          case 19: {
            for (Connection connection : (ListenerSet<Connection>) connections.store) {
              Dialog dialog = connection.ui.components.get(Dialog.class);
              ServerMessage clientMessage = ServerMessage.GUILD_UPDATED;

              dialog.setMode(1);
              dialog.setMessage(clientMessage);
              dialog.show(connection.view.stage);
            }
            break;
          }
          case 20: {
            gameContext.match.guild.getClass();
            for (Connection connection : (ListenerSet<Connection>) connections.store) {
              Dialog           dialog = connection.ui.components.get(Dialog.class);
              ServerMessage clientMessage = ServerMessage.GUILD_REMOVE_LEADER;

              dialog.setMode(1);
              dialog.setTitle(clientMessage);
              // The body is the capitalized guild tag, a space, then the server message. Codes 20
              // to 22 differ only in which message fills both the title and the body.
              dialog.setMessageFormat("%s %s", TextUtils.capitalize(gameContext.match.guild.tag), clientMessage);
              dialog.show(connection.view.stage);
            }
            break;
          }
          case 21: {
            gameContext.match.guild.getClass();
            for (Connection connection : (ListenerSet<Connection>) connections.store) {
              Dialog           dialog = connection.ui.components.get(Dialog.class);
              ServerMessage clientMessage = ServerMessage.GUILD_REMOVE_NOT_MEMBER;

              dialog.setMode(1);
              dialog.setTitle(clientMessage);
              dialog.setMessageFormat("%s %s", TextUtils.capitalize(gameContext.match.guild.tag), clientMessage);
              dialog.show(connection.view.stage);
            }
            break;
          }
          case 22: {
            gameContext.match.guild.getClass();
            for (Connection connection : (ListenerSet<Connection>) connections.store) {
              Dialog           dialog = connection.ui.components.get(Dialog.class);
              ServerMessage clientMessage = ServerMessage.GUILD_REMOVED;

              dialog.setMode(1);
              dialog.setTitle(clientMessage);
              dialog.setMessageFormat("%s %s", TextUtils.capitalize(gameContext.match.guild.tag), clientMessage);
              dialog.show(connection.view.stage);
            }
            break;
          }
          case 23: {
            // Codes 23 and 24 reuse the messages of 20 and 21. Instead they set a RANKING heading;
            // all five prefix the capitalized member's name, which the kick and the rank keep.
            final String message2 = gameContext.match.guild.tag;
            for (Connection connection : (ListenerSet<Connection>) connections.store) {
              Dialog           dialog   = connection.ui.components.get(Dialog.class);
              ServerMessage clientMessage = ServerMessage.GUILD_REMOVE_LEADER;

              dialog.setMode(1);
              dialog.setHeading(ClientMessage.RANKING);
              dialog.setMessageFormat("%s %s", TextUtils.capitalize(message2), clientMessage);
              dialog.show(connection.view.stage);
            }
            break;
          }
          case 24: {
            final String message2 = gameContext.match.guild.tag;
            for (Connection connection : (ListenerSet<Connection>) connections.store) {
              Dialog           dialog   = connection.ui.components.get(Dialog.class);
              ServerMessage clientMessage = ServerMessage.GUILD_REMOVE_NOT_MEMBER;

              dialog.setMode(1);
              dialog.setHeading(ClientMessage.RANKING);
              dialog.setMessageFormat("%s %s", TextUtils.capitalize(message2), clientMessage);
              dialog.show(connection.view.stage);
            }
            break;
          }
          default:
            break;
        }
        return;
      case 8:
        final BlockRecord detailsPacket   = (BlockRecord) event;
            // Copies the six fields of the record into a GuildDetails, which each handler receives
            // through a DispatchConsumer4 built with 19.
            final GuildDetails details       =
              new GuildDetails(detailsPacket.first, detailsPacket.second, detailsPacket.third, detailsPacket.fourth,
                detailsPacket.fifth, detailsPacket.names);
            context.handlers.forEach(new DispatchConsumer4(19, details));
        return;
      case 9:
        final ArrayList observers = (ArrayList) ((TaggedNameList) event).entries;

        // Collections.sort reorders the received list itself, so the event's own entries are left
        // sorted by EntryComparator(0).
        Collections.sort(observers, new EntryComparator(0));
        context.handlers.forEach(new BoardUpdater(2, observers));
        return;
      case 10:
        final PacketNamedEntry mult                 = (PacketNamedEntry) event;
            final int                  multiplier = mult.count;
            final String       multText   = mult.label;

            // Unlike kind 6, this uses the ChatMessageHandler2 constructor that takes a count and
            // a label.
            context.handlers.forEach(new ChatMessageHandler2(multiplier, multText));
        return;
      case 11:
        final PageKeyV2 pageKey = (PageKeyV2) event;
        final PlayerStats2 scoreboard2 = context.app.match.cache;

        // Follows the same sequence as kind 1 but with received values: title, old description to
        // listeners, new description taken from author, then publisher through onTextChanged.
        scoreboard2.title = pageKey.title;
        for (Emitter label : (ListenerSet<Emitter>) scoreboard2.listeners.store)
          label.writeLabel(scoreboard2.description);

        final String text2   = pageKey.author;
        scoreboard2.description = text2;
        for (Emitter label : (ListenerSet<Emitter>) scoreboard2.listeners.store)
          label.writeLabel(text2);

        scoreboard2.onTextChanged(pageKey.publisher);
        return;
      case 12:
        final int strength = ((SingleIntPacket) event).value;

        context.app.match.cache.setStrength(strength);
        return;
      default:
        // Reached for any kind outside 0 to 12; the event must be an Integer, and a null event
        // throws on unboxing.
        final int species = (int) event;

        final GameContext gameState = context.app;
        // Stops silently when requireGuildMembership returns false or when hasAmount(1, species)
        // is false on the scheduler.
        if (!context.requireGuildMembership() || !gameState.match.scheduler.hasAmount(1, species))
          return;
        // Example: 999 shows the too-low notice on every connection and sends nothing, while 1000
        // or more goes on to the request.
        if (species < 1000) {
          for (Connection connection : (ListenerSet<Connection>) context.handlers.store)
            connection.showAmountTooLow();
          return;
        }
        // Pairs the status stored by kind 0 with the requested value and sends the pair through
        // the game context.
        final IntPairArg pair = new IntPairArg();
        pair.firstValue = gameState.match.status;
        pair.secondValue = species;
        gameState.sendPacket(pair);
    }
  }
}
