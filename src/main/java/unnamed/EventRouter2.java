/*
 * Handles key-style callbacks from a ShapeListener and routes them to one of several UI
 * controllers; kind picks the target's type and which keycodes it handles. onKey returns true when
 * its branch consumed the keycode and false otherwise. In most branches value carries a player or
 * entry id; in kind 1 it is a settings selection. The branches act through the target's
 * GameContext: sending a shift task, toggling friend and ignore lists, scheduling a spell cast,
 * requesting a trade, or showing a player's name.
 */
package unnamed;

public final class EventRouter2 extends ShapeListener {
   public final int kind;
   public final Object target;

   /**
    * target is cast in each branch to that kind's type: PartyListener2 for 0, SettingsController
    * for 1, PartyPresenter for 2, FriendsPanelController for 3, SpellTargetNotifier for 4,
    * TradeObserver for 5, and ClientListener for any other kind.
    */
   public EventRouter2(Object target, int kind) {
      super(1);
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final boolean onKey(int keycode, int value) {
      switch (this.kind) {
         case 0: {
            // Kind 0 reacts only to keycode 4, sending a ShiftTask whose target id is value.
            if (keycode != 4) {
               return false;
            }

            GameContext context = ((PartyListener2)this.target).context.getScreenManager();
            ShiftTask task = new ShiftTask();
            task.targetId = value;
            context.send(task);
            return true;
         }
         case 1: {
            if (keycode != 3) {
               return false;
            }

            // Kind 1 reacts only to keycode 3 and passes value straight to the settings selection.
            SettingsController settings = (SettingsController)this.target;
            settings.settingsState.select(value);
            return true;
         }
         case 2: {
            PartyPresenter presenter = (PartyPresenter)this.target;
            PartyEventHandler partyManager = presenter.partyManager;
            // Keycodes 5 and 6 send the FIRST and SECOND party actions for value. Any other
            // keycode is left unconsumed.
            switch (keycode) {
               case 5:
                  partyManager.sendAction(IndexPair.FIRST, value);
                  return true;
               case 6:
                  partyManager.sendAction(IndexPair.SECOND, value);
                  return true;
               default:
                  return false;
            }
         }
         case 3: {
            CharacterQuery socialState = ((FriendsPanelController)this.target).socialState;
            // Only the decremented results 8 (friend) and 9 (ignore) are handled. Both return true
            // even when value matches no record.
            switch (MathUtil.decrementChecked(keycode)) {
               case 8: {
                  GameContext game = socialState.context;
                  GuildData record = game.match.events.getEntry(value);
                  if (record != null) {
                     // Names are lowercased before checks and removals. A listed friend is
                     // removed, and listeners get onLeave only if the removal succeeded; an
                     // unlisted name is passed to enable.
                     String name = record.name.toLowerCase();
                     DataFiles social = game.match.social;
                     if (((ListenerSet)social.enabledNames).contains(name.toLowerCase())) {
                        String key = name.toLowerCase();
                        if (((ListenerSet)social.enabledNames).remove(key)) {
                           ObjectMapIterator listeners = ((ListenerSet)((DataStore)social.listeners).store).iterator();

                           while(listeners.hasNext()) {
                              ((PartyListener)listeners.next()).onLeave(key);
                           }
                        }
                     } else {
                        social.enable(name);
                     }
                  }

                  return true;
               }
               case 9: {
                  GameContext game = socialState.context;
                  GuildData record = game.match.events.getEntry(value);
                  if (record != null) {
                     String name = record.name.toLowerCase();
                     DataFiles social = game.match.social;
                     // Toggles ignore the same way, and the key is consumed as in the friend
                     // branch.
                     if (social.isDisabled(name)) {
                        String key = name.toLowerCase();
                        if (((ListenerSet)social.disabledNames).remove(key)) {
                           ObjectMapIterator listeners = ((ListenerSet)((DataStore)social.listeners).store).iterator();

                           while(listeners.hasNext()) {
                              ((PartyListener)listeners.next()).onKick(key);
                           }
                        }
                     } else {
                        social.disable(name);
                     }
                  }

                  return true;
               }
               default:
                  return false;
            }
         }
         case 4: {
            // Kind 4 reacts only to keycode 1 and consumes it even when no cast results.
            if (keycode != 1) {
               return false;
            }

            SpellCastController events = ((SpellTargetNotifier)this.target).events;
            GameContext game = events.game;
            // A cast needs three things: targeting mode is on, value names a known entry, and a
            // spell is selected (nonzero). setMode(0) then leaves targeting mode before either
            // outcome.
            if (events.isTargeting()) {
               PlayerList players = game.match.players;
               if (game.match.events.getEntry(value) != null) {
                  int spellId = game.match.stats.limiter.selectedSpell;
                  if (spellId != 0) {
                     events.setMode(0);
                     // For a spell of rarity THREE_ONE, when a target kind is already set or value
                     // is the selected id, targeting is cancelled on every listener instead of
                     // casting.
                     if (game.playerRoster.getSpellData(spellId).rarity == VersionPair.THREE_ONE && (players.target.kind != TargetKind.NONE || value == game.match.events.selectedId)) {
                        ObjectMapIterator listeners = ((ListenerSet)events.listeners.store).iterator();

                        while(listeners.hasNext()) {
                           ((SpellTargetNotifier)listeners.next()).cancelTargeting();
                        }
                     } else if (events.canCast(spellId)) {
                        // The cast is wrapped in a RepeatingTimerTask using castDelay and the
                        // current tick. It is stored as pendingCast before being scheduled on the
                        // outgoing queue.
                        int delay = events.castDelay(spellId);
                        int time = Clock.now().tick;
                        RepeatingTimerTask timerTask = new RepeatingTimerTask(new SendRecordTask(events, spellId, ScaleStep.STEP_2_1, value, time), delay, 0, 0);
                        game.match.stats.limiter.pendingCast = timerTask;
                        game.outgoing.schedule(timerTask);
                     }
                  }
               }
            }

            return true;
         }
         case 5: {
            // Kind 5 checks its trade conditions in this order: jail map, trade limit, cooldown.
            // Only when all pass is a request sent.
            if (keycode != 7) {
               return false;
            }

            ListenerContext handler = ((TradeObserver)this.target).handler;
            DataStore observers = handler.dataStore;
            GameContext game = handler.gameContext;
            int jailMapId = ((ChunkHeader)game.match.spawnConfig.value).index;
            PlayerStats2 self = game.match.cache;
            // When the player's extra value equals the spawn config index, every observer shows a
            // one-button warning dialog.
            if (self.extra == jailMapId) {
               ObjectMapIterator iterator = ((ListenerSet)observers.store).iterator();

               while(iterator.hasNext()) {
                  TradeObserver tradeObserver = (TradeObserver)iterator.next();
                  Dialog dialog = tradeObserver.screen.components.get(Dialog.class);
                  dialog.setButtons(1);
                  dialog.setTitle(ClientMessage.WARNING);
                  dialog.setMessage(ClientMessage.JAIL_TRADE_PROTECTION);
                  dialog.show(tradeObserver.view.stage);
               }
            } else if (self.sync.first.intValue() >= self.sync.second.intValue()) {
               ObjectMapIterator iterator = ((ListenerSet)observers.store).iterator();

               while(iterator.hasNext()) {
                  ((TradeObserver)iterator.next()).showTradeLimit();
               }
            } else if (!game.match.tradeCooldown.tryStart(5000)) {
               // A failed tryStart(5000) is reported both in the status bar and as an error chat
               // entry.
               ObjectMapIterator iterator = ((ListenerSet)observers.store).iterator();

               while(iterator.hasNext()) {
                  TradeObserver tradeObserver = (TradeObserver)iterator.next();
                  TradePanel view = tradeObserver.view;
                  LogScreen statusBar = view.mainMenu.footerPanel;
                  ClientMessage message = ClientMessage.TRADE_REQUEST_ALREADY_SENT;
                  statusBar.showMessage(message);
                  MenuScreen2 chat = view.mainMenu.toolbar;
                  ServerLoginScreen entry = new ServerLoginScreen(tradeObserver.screen);
                  entry.setMode(ChatChannel2.ERROR);
                  entry.setSelectedItem(PlayerIconType.NOTE_DISCARD);
                  entry.setAddressFor(message);
                  chat.post(ResourceScope.SYS, entry);
               }
            } else {
               // Only after all checks pass is the request sent, followed by a TRADE_REQUESTED
               // status on each observer.
               TradeRequest request = new TradeRequest();
               request.targetId = value;
               game.sendPacket(request);
               ObjectMapIterator iterator = ((ListenerSet)observers.store).iterator();

               while(iterator.hasNext()) {
                  ((TradeObserver)iterator.next()).view.mainMenu.footerPanel.showMessage(ClientMessage.TRADE_REQUESTED);
               }
            }

            return true;
         }
         default: {
            ClientListener menu = (ClientListener)this.target;
            TradePanel view = menu.screen;
            GameContext actions = menu.idLookup.host;
            // Keycode 2 writes the localized context-menu text with the player's name, through
            // UiText.toText, to the footer. Keycode 8 shows the raw name in the title bar.
            switch (keycode) {
               case 2: {
                  GuildData record = actions.match.events.getEntry(value);
                  String name = UiText.toText(record != null ? record.name : null);
                  String text = menu.game.getLocale().format("%s %s", ClientMessage.CHARACTER_CONTEXT_MENU_OPENED, name);
                  view.mainMenu.footerPanel.showText(text);
                  return true;
               }
               case 8: {
                  GuildData record = actions.match.events.getEntry(value);
                  // Passes null to showText when the player is unknown.
                  String name = record != null ? record.name : null;
                  view.mainMenu.titleBar.showText(name);
                  return true;
               }
               default:
                  return false;
            }
         }
      }
   }
}
