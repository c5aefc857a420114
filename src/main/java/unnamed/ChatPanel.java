/*
 * Holds a GuildData model whose rank, emblem and numeric fields start at fixed defaults, and
 * registers it with client through refresh, keeping the returned token. setLevel and setCapacity
 * each change one field and refresh at once while autoRefresh is true; with it false, several
 * changes can be made before one explicit refresh. dispose clears the image and unloads the
 * current token through client.
 */
package unnamed;

public final class ChatPanel extends ImageWidget implements Disposable {
   public ItemSlotLayout layout;
   public String token;
   public final ResourceHelper client;
   public final TextureRegionDrawable pending;
   public final GuildData settings;
   public final ActionState mode;
   public boolean autoRefresh;

   public ChatPanel(ResourceHelper client) {
      super(null);
      this.client = client;
      this.pending = new TextureRegionDrawable();
      GuildData settings = new GuildData();
      settings.rank = Tier.TIER_A;
      settings.emblem = RenderMode.DEFAULT;
      Integer zero = Integer.valueOf(0);
      settings.fifthByte = zero;
      settings.thirdByte = zero;
      settings.fourthByte = zero;
      MetadataPacket bank = new MetadataPacket();
      bank.first = zero;
      bank.second = zero;
      bank.third = zero;
      bank.fifth = zero;
      bank.fourth = zero;
      settings.extraRecord = bank;
      this.settings = settings;
      this.mode = ActionState.STAND;
      this.autoRefresh = true;
      this.scaling = ViewportScaler.NONE;
      this.visible = true;
      this.addListener(TextUtils.toListener(new DispatchConsumer4(9, this)));
   }

   @Override
   public final void dispose() {
      this.setImage(null);
      this.client.unload(this.token);
      this.token = null;
   }

   public final void refresh() {
      String token = this.token;
      // The token held before this call goes to the callback, while the field takes the token
      // registerModel returns; the old token is not unloaded here.
      CaseAction callback = new CaseAction(this, token, 4);
      this.token = this.client.registerModel(this.settings, callback);
   }

   public final void setLevel(Integer level) {
      this.settings.fourthByte = level;
      if(this.autoRefresh) {
         this.refresh();
      }

   }

   public final void setCapacity(Integer capacity) {
      this.settings.thirdByte = capacity;
      if(this.autoRefresh) {
         this.refresh();
      }

   }
}
