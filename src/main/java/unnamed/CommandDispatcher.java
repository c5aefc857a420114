/*
 * Holds four captured values and a kind; accept casts them to the types that kind needs and runs
 * one of two handlers. Kind 0 reacts to a toggle button by swapping a panel's content and moving
 * keyboard focus. Any other kind takes the text of a chat input, clears it, and routes it by the
 * channel that getChannelByPrefix picks: plain chat, whisper, slash command, or one of several
 * prefixed channels. Whisper and channel branches accent the text, check the flood limit, run the
 * text filter, echo to every chat listener and send a packet. Commands act locally or send their
 * own packets.
 */
package unnamed;

public final class CommandDispatcher implements Handler2 {
   /**
    * Selects the handler in accept: 0 runs the mode toggle, and any other value runs chat sending.
    */
   public final int kind;
   /**
    * The run-time types of these four fields depend on kind. accept casts them without checking,
    * so a mismatch throws ClassCastException.
    */
   public final Object target;
   public final Actor context;
   public final Object argument;
   public final LayoutElement source;

   public CommandDispatcher(Object target, Actor context, Object argument, LayoutElement source, int kind) {
      this.kind = kind;
      this.target = target;
      this.context = context;
      this.argument = argument;
      this.source = source;
   }

   @Override
   public final void accept(Object arg) {
      switch (this.kind) {
         case 0:
            this.onModeChanged((MenuScreen2) this.target, (StyledButton) this.context, (IconWidget) this.argument, (FlowLayout) this.source, (Event) arg);
            break;
         default:
            this.onSend((ChatListener) this.target, (TextInputWidget) this.context, (Bounds) this.argument, (GameScreen4) this.source, (ChatEvent) arg);
      }
   }

   /**
    * Does nothing unless the button is checked, so unchecking leaves the panel as it was. Keyboard
    * focus moves to the layout only when the screen has a stage.
    */
   private final void onModeChanged(MenuScreen2 screen, StyledButton button, IconWidget icon, FlowLayout layout, Event event) {
      if (button.checked) {
         screen.panel.setContent(icon);
         Bounds channel = screen.stage;
         if (channel != null) {
            channel.setKeyboardFocus(layout);
         }
      }
   }

   private final void onSend(ChatListener owner, TextInputWidget input, Bounds channel, GameScreen4 screen, ChatEvent event) {
      // The text is read, the input cleared and scroll focus returned to the screen before any
      // check, so a hidden or empty input is still cleared.
      String message = input.content;
      input.setText(null);
      channel.setScrollFocus(screen);
      // A hidden input or an empty message stops here and nothing is sent.
      if (!input.hidden && !message.isEmpty()) {
         ChatFilterManager filterManager = owner.filterManager;
         DataStore listeners = filterManager.listeners;
         GameContext state = filterManager.context;
         TextFilter portFilter = state.sequence;
         if (!message.isEmpty()) {
            ChatChannel mode = filterManager.getChannelByPrefix(message);
            // Ordinal 0 is plain chat, 1 a whisper and 7 a slash command. All other ordinals share
            // the default branch, which drops the one-character prefix.
            switch (mode.ordinal()) {
               case 0:
                  // Plain chat only gets the accent here; this branch calls no flood check or
                  // filter before sendChat.
                  message = filterManager.applyAccent(message);
                  filterManager.sendChat(message);
                  break;
               case 1: {
                  // Dropping the prefix character and splitting at the first space turns "bob hi
                  // there" into ["bob", "hi there"]; the limit of 2 keeps later spaces in the
                  // text. A message with no space gives one part.
                  String[] parts = message.substring(1).split(" ", 2);
                  if (parts.length != 2) {
                     // With no space there is no text to whisper, so every listener's footer shows
                     // INVALID_WHISPER.
                     ObjectMapIterator iterator = ((ListenerSet) listeners.store).iterator();
                     while (iterator.hasNext()) {
                        ChatListener listener = (ChatListener) iterator.next();
                        listener.panel.mainMenu.footerPanel.showMessage(ClientMessage.INVALID_WHISPER);
                     }
                  } else {
                     String recipient = parts[0].toLowerCase();
                     // A whisper to one's own name, compared ignoring case, is dropped without
                     // notice. Because of &&, checkFloodLimit is then not called.
                     if (!recipient.equalsIgnoreCase(state.match.cache.name) && filterManager.checkFloodLimit()) {
                        String text = filterManager.applyAccent(parts[1]);
                        // A null result means the filter rejected the text, and every listener is
                        // told through onMessageBlocked.
                        String filtered = portFilter.filter(text);
                        if (filtered == null) {
                           ObjectMapIterator iterator = ((ListenerSet) listeners.store).iterator();
                           while (iterator.hasNext()) {
                              ChatListener listener = (ChatListener) iterator.next();
                              listener.onMessageBlocked();
                           }
                        } else {
                           ObjectMapIterator iterator = ((ListenerSet) listeners.store).iterator();
                           while (iterator.hasNext()) {
                              ((ChatListener) iterator.next()).onWhisper(recipient, filtered, true);
                           }
                           // Listeners were shown the filtered text, but the packet carries the
                           // accented text from before filtering, with the recipient in prefix.
                           NamedStringPacket packet = new NamedStringPacket();
                           packet.prefix = recipient;
                           packet.value = text;
                           state.sendPacket(packet);
                        }
                     }
                  }
                  break;
               }
               case 7: {
                  // match "/name args" against the known commands; an unknown name or wrong argument count falls back to kind 1
                  String[] parts = message.substring(1).split(" ", 2);
                  int[] kinds = MathUtil.copyOfSequence(7);
                  TextFilter command = null;
                  // Kind 1 is the fallback and is skipped, so it never matches by name. The loop
                  // ends at the first matching name even when its argument count does not fit,
                  // which leaves command null.
                  for (int i = 0; i < kinds.length; ++i) {
                     int commandKind = kinds[i];
                     if (commandKind == 1) {
                        continue;
                     }
                     String name;
                     switch (commandKind) {
                        case 1:
                           name = "";
                           break;
                        case 2:
                           name = "engine";
                           break;
                        case 3:
                           name = "find";
                           break;
                        case 4:
                           name = "loc";
                           break;
                        case 5:
                           name = "nowall";
                           break;
                        case 6:
                           name = "ping";
                           break;
                        case 7:
                           name = "usage";
                           break;
                        default:
                           throw null;
                     }
                     // find takes exactly one argument and the other names take none.
                     int argCount = 0;
                     switch (commandKind) {
                        case 1:
                           argCount = -1;
                           break;
                        case 2:
                        case 4:
                        case 5:
                        case 6:
                        case 7:
                           break;
                        case 3:
                           argCount = 1;
                           break;
                        default:
                           throw null;
                     }
                     if (!name.equals(parts[0])) {
                        continue;
                     }
                     if (parts.length == 1) {
                        if (argCount == 0) {
                           command = new TextFilter(commandKind);
                        }
                     } else {
                        // With a limit of 1 the whole rest stays one argument, so "find a b"
                        // yields ["a b"] and matches find. With a limit of 0, "ping x" yields
                        // ["x"], whose length 1 is not 0, so it is rejected.
                        String[] args = parts[1].split(" ", argCount);
                        if (argCount == args.length) {
                           command = new TextFilter(commandKind, args);
                        }
                     }
                     break;
                  }
                  // An unknown name or a wrong argument count becomes kind 1, so it still goes
                  // through the switch below.
                  if (command == null) {
                     command = new TextFilter(1);
                  }

                  // The cases are ordinals from MathUtil.decrementChecked, not the raw command kinds above.
                  switch (MathUtil.decrementChecked(command.mode)) {
                     case 1:
                        // Reports through every listener with ErrorMessage(7) and sends nothing to
                        // the server.
                        listeners.forEach(new ErrorMessage(7));
                        return;
                     case 2: {
                        // Sends the first captured argument of the command as the packet text.
                        String name = ((String[]) command.pattern)[0];
                        StringPacketField packet = new StringPacketField();
                        packet.text = name;
                        state.sendPacket(packet);
                        return;
                     }
                     case 3: {
                        GuildData info = state.match.events.getCurrent();
                        // Nothing is shown when there is no current guild data.
                        if (info != null) {
                           int founderId = info.founderId;
                           IntRangeRecord loc = info.leaderInfo;
                           int x = loc.first;
                           int y = loc.second;
                           listeners.forEach(new LocationNotice(founderId, x, y));
                        }
                        return;
                     }
                     case 4:
                        // Flips a local flag only; no packet is sent.
                        state.match.debug.noWalls ^= true;
                        return;
                     case 5: {
                        CallbackBridge pings = state.match.timeline;
                        // The current time is added to the queue before the packet is sent.
                        long now = Clock.now().nanos;
                        ((LongRingQueue) pings.owner).add(now);
                        state.sendPacket(new ConstantMessage());
                        return;
                     }
                     case 6: {
                        CoordinateCache playTime = state.match.cache.stats;
                        int totalMinutes = playTime.totalMinutes;
                        // Elapsed nanoseconds are cut to whole minutes and added to the stored
                        // total. For example, 150 000 000 000 ns since start is 2 minutes, so a
                        // total of 10 shows 12.
                        int minutes = (int) ((Clock.now().nanos - playTime.startNanos) / 60000000000L) + totalMinutes;
                        listeners.forEach(new ChatMessageHandler2(minutes, 8));
                        return;
                     }
                     default:
                        // Any other result sends the whole message, prefix included, as plain
                        // chat.
                        filterManager.sendChat(message);
                        return;
                  }
               }
               default: {
                  // Every remaining channel uses the text without its first character. Ordinals
                  // with no case below do nothing.
                  String text = message.substring(1);
                  switch (mode.ordinal()) {
                     case 2: {
                        String accented = filterManager.applyAccent(text);
                        // Party chat needs a non-empty lookup map. Otherwise the message is
                        // dropped without notice and checkFloodLimit is not called.
                        if (((OrderedObjectMap) state.match.lookup.context).size != 0 && filterManager.checkFloodLimit()) {
                           String filtered = portFilter.filter(accented);
                           if (filtered == null) {
                              ObjectMapIterator iterator = ((ListenerSet) listeners.store).iterator();
                              while (iterator.hasNext()) {
                                 ChatListener listener = (ChatListener) iterator.next();
                                 listener.onMessageBlocked();
                              }
                           } else {
                              WorldSession session = state.match.events;
                              int localId = session.selectedId;
                              // When markAdded returns false, the unit found for the selected id
                              // through each client listener shows the filtered text as a party
                              // chat bubble. A null unit is skipped.
                              if (!session.markAdded(localId)) {
                                 ObjectMapIterator iterator = ((ListenerSet) session.listeners.store).iterator();
                                 while (iterator.hasNext()) {
                                    ActorBase unit = ((ClientListener) iterator.next()).screen.gameScreen.game.getSpell(localId);
                                    if (unit != null) {
                                       unit.showChat(PartyMode.PARTY, filtered);
                                    }
                                 }
                              }
                              String sender = state.match.cache.name;
                              ObjectMapIterator iterator = ((ListenerSet) listeners.store).iterator();
                              while (iterator.hasNext()) {
                                 ((ChatListener) iterator.next()).onPartyMessage(sender, filtered, true);
                              }
                              PartyChatPacket packet = new PartyChatPacket();
                              packet.text = accented;
                              state.sendPacket(packet);
                           }
                        }
                        break;
                     }
                     case 3: {
                        String accented = filterManager.applyAccent(text);
                        // Guild chat needs a description that is not blank after trimming;
                        // otherwise the message is dropped without notice.
                        if (!state.match.cache.description.trim().isEmpty() && filterManager.checkFloodLimit()) {
                           String filtered = portFilter.filter(accented);
                           if (filtered == null) {
                              ObjectMapIterator iterator = ((ListenerSet) listeners.store).iterator();
                              while (iterator.hasNext()) {
                                 ChatListener listener = (ChatListener) iterator.next();
                                 listener.onMessageBlocked();
                              }
                           } else {
                              String sender = state.match.cache.name;
                              ObjectMapIterator iterator = ((ListenerSet) listeners.store).iterator();
                              while (iterator.hasNext()) {
                                 ((ChatListener) iterator.next()).onGuildMessage(sender, filtered, true);
                              }
                              StringArg packet = new StringArg();
                              packet.text = accented;
                              state.sendPacket(packet);
                           }
                        }
                        break;
                     }
                     case 4: {
                        String accented = filterManager.applyAccent(text);
                        int jailZoneId = ((ChunkHeader) state.match.spawnConfig.value).index;
                        // When the player's extra value equals the jail zone index, global chat is
                        // refused. Each listener's title text is cleared and its footer shows
                        // JAIL_GLOBAL_PROTECTION, and the flood limit is not checked.
                        if (state.match.cache.extra == jailZoneId) {
                           ObjectMapIterator iterator = ((ListenerSet) listeners.store).iterator();
                           while (iterator.hasNext()) {
                              ChatListener listener = (ChatListener) iterator.next();
                              listener.panel.mainMenu.titleBar.textView.setText(null);
                              listener.panel.mainMenu.footerPanel.showMessage(ClientMessage.JAIL_GLOBAL_PROTECTION);
                           }
                        } else if (filterManager.checkFloodLimit()) {
                           String filtered = portFilter.filter(accented);
                           if (filtered == null) {
                              ObjectMapIterator iterator = ((ListenerSet) listeners.store).iterator();
                              while (iterator.hasNext()) {
                                 ChatListener listener = (ChatListener) iterator.next();
                                 listener.onMessageBlocked();
                              }
                           } else {
                              String sender = state.match.cache.name;
                              ObjectMapIterator iterator = ((ListenerSet) listeners.store).iterator();
                              while (iterator.hasNext()) {
                                 ((ChatListener) iterator.next()).onGlobalMessage(sender, filtered, true);
                              }
                              BanNotice packet = new BanNotice();
                              packet.text = accented;
                              state.sendPacket(packet);
                           }
                        }
                        break;
                     }
                     case 5: {
                        String accented = filterManager.applyAccent(text);
                        if (filterManager.checkFloodLimit()) {
                           String filtered = portFilter.filter(accented);
                           if (filtered == null) {
                              ObjectMapIterator iterator = ((ListenerSet) listeners.store).iterator();
                              while (iterator.hasNext()) {
                                 ChatListener listener = (ChatListener) iterator.next();
                                 listener.onMessageBlocked();
                              }
                           } else {
                              WorldSession session = state.match.events;
                              // Local chat also applies the filtered text as a label on the
                              // selected id before listeners are told.
                              session.applyLabel(session.selectedId, filtered);
                              String sender = state.match.cache.name;
                              ObjectMapIterator iterator = ((ListenerSet) listeners.store).iterator();
                              while (iterator.hasNext()) {
                                 ((ChatListener) iterator.next()).onLocalMessage(sender, filtered);
                              }
                              StringTaggedRecord packet = new StringTaggedRecord();
                              packet.text = accented;
                              state.sendPacket(packet);
                           }
                        }
                        break;
                     }
                     case 6: {
                        String accented = filterManager.applyAccent(text);
                        // Channel chat has no condition beyond the flood limit and the filter.
                        if (filterManager.checkFloodLimit()) {
                           String filtered = portFilter.filter(accented);
                           if (filtered == null) {
                              ObjectMapIterator iterator = ((ListenerSet) listeners.store).iterator();
                              while (iterator.hasNext()) {
                                 ChatListener listener = (ChatListener) iterator.next();
                                 listener.onMessageBlocked();
                              }
                           } else {
                              String sender = state.match.cache.name;
                              ObjectMapIterator iterator = ((ListenerSet) listeners.store).iterator();
                              while (iterator.hasNext()) {
                                 ((ChatListener) iterator.next()).onChannelMessage(sender, filtered);
                              }
                              StringPayload packet = new StringPayload();
                              packet.text = accented;
                              state.sendPacket(packet);
                           }
                        }
                        break;
                     }
                  }
               }
            }
         }
      }
   }
}
