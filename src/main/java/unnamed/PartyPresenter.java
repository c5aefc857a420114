package unnamed;

/**
 * Keeps a TradePanel's party view in step with PartyEventHandler. It holds one StatusPanel per
 * player id in partyView.markers.
 */
public final class PartyPresenter implements Disposable {
   public final AbstractScreen context;
   public final TradePanel screen;
   public final PartyEventHandler partyManager;

   /**
    * Registers this presenter on the party member list and on the session store listeners. Sidebar
    * events go through EventRouter2 with code 2. The PartyEventHandler service must be registered,
    * or the lookup and the calls after it fail.
    */
   public PartyPresenter(AbstractScreen context, TradePanel forumPage) {
      this.context = context;
      this.screen = forumPage;
      this.partyManager = (PartyEventHandler)context.getScreenManager().serviceLocator.get(PartyEventHandler.class);
      this.partyManager.members.add(this);
      ((DataStore)this.partyManager.eventBus.match.lookup.store).add(this);
      forumPage.gameScreen.addListener(new EventRouter2(this, 2));
   }

   /**
    * Detaches this presenter from the party member list.
    */
   @Override
   public final void dispose() {
      PartyEventHandler partyManager = this.partyManager;
      partyManager.members.remove(this);
      ((DataStore)partyManager.eventBus.match.lookup.store).remove(this);
   }

   /**
    * The first marker for a player id creates and adds a panel, whose click (DispatchConsumer 4)
    * asks to remove the member, and later ones refresh that panel.
    * The list count follows the session store's entry count either way. The portrait is disabled
    * when the player is not in the party.
    */
   public final void showMarker(StatusMessage marker) {
      TradePanel panel = this.screen;
      PartyView partyView = panel.mainMenu.view;
      PartyEventHandler partyManager = this.partyManager;
      int size = ((OrderedObjectMap)partyManager.eventBus.match.lookup.context).size;
      partyView.list.setCount(size);
      int playerId = marker.id;
      IntObjectMap arr = partyView.markers;
      StatusPanel marker2;
      if(!arr.containsKey(playerId)) {
         marker2 = new StatusPanel(partyView, marker);
         partyView.root.add(marker2);
         arr.put(playerId, marker2);
         marker2.addListener(new ActionHandler5(1, new DispatchConsumer(this, playerId, 4)));
      } else {
         marker2 = (StatusPanel)arr.get(playerId);
         marker2.refresh(marker);
      }

      boolean disabled = !partyManager.isInParty(playerId);
      marker2.portrait.disabled = disabled;
   }

   /**
    * An unknown id is allowed and only skips the panel removal. The list count is resynced
    * regardless.
    */
   public final void removeMarker(Integer markerID) {
      TradePanel panel = this.screen;
      Actor marker = (StatusPanel)panel.mainMenu.view.markers.remove(markerID);
      if(marker != null) {
         marker.remove();
      }

      PartyView partyView = panel.mainMenu.view;
      int size = ((OrderedObjectMap)this.partyManager.eventBus.match.lookup.context).size;
      partyView.list.setCount(size);
   }

   /**
    * Shows the capitalized name followed by the localized IS_ALREADY_IN_YOUR_PARTY text. It
    * appears both as an ERROR-channel system entry and in the chat input.
    */
   public final void showAlreadyInPartyMessage(String recipient) {
      String name = TextUtils.capitalize(recipient);
      AbstractScreen screen = this.context;
      String label = TextUtils.format("%s %s", new Object[]{name, screen.getLocale().get(ClientMessage.IS_ALREADY_IN_YOUR_PARTY)});
      TradePanel panel = this.screen;
      MenuScreen2 secondaryLayer = panel.mainMenu.toolbar;
      ServerLoginScreen entry = new ServerLoginScreen(screen);
      entry.setMode(ChatChannel2.ERROR);
      entry.setSelectedItem(PlayerIconType.NOTE_DISCARD);
      entry.setLoginName(label);
      secondaryLayer.bindEntry(ResourceScope.SYS, entry);
      panel.mainMenu.footerPanel.show(label);
   }

   // The name some callers use for showAlreadyInPartyMessage.
   public final void showNotice(String recipient) {
      this.showAlreadyInPartyMessage(recipient);
   }

   // The name some callers use for showMarker.
   public final void onMemberChanged(StatusMessage member) {
      this.showMarker(member);
   }

   // The name some callers use for removeMarker.
   public final void onMemberRemoved(Integer memberId) {
      this.removeMarker(memberId);
   }
}
