/*
 * Shop dialog with four pages kept in a map keyed by ShopTab: a home page holding buy, sell and
 * craft buttons, plus one item list for each of them. Each of the buy, sell, craft and back
 * buttons gets a TabSelectListener with its own index from 0 to 3, wrapped in ActionHandler5.
 * showPage swaps the content and sets the buttons: cancel alone on the home page, back and cancel
 * everywhere else. The set*Items methods fill a list, give it a new layout manager and write the
 * item count on the matching button. On detach the screen goes back home and every list is
 * emptied.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class ShopScreen extends OptionsPanel2 implements Disposable {
   public final HintWidget buyButton;
   public final HintWidget sellButton;
   public final HintWidget craftButton;
   public final StyledButton backButton;
   public final StyledButton cancelButton;
   public final ItemListScreen buyList;
   public final ItemListScreen sellList;
   public final ItemListScreen craftList;
   public final ObjectMap pages;
   public static final int INITIAL_PAGE;

   static {
      INITIAL_PAGE = 0;
   }

   public ShopScreen(AbstractScreen context) {
      super(context);
      // Capacity 4 matches the four pages put into the map below.
      this.pages = new ObjectMap(4);
      this.buyList = new ItemListScreen(context, new ActionHandler4(8, context));
      this.sellList = new ItemListScreen(context, new LabelFormatter(context, 0));
      this.craftList = new ItemListScreen(context, new CallbackBridge(context));
      DialogBuilder buyBuilder = DialogBuilder.obtain(this.owner);
      buyBuilder.setTitle(ClientMessage.BUY_ITEMS);
      buyBuilder.setVariant(ActionType.BUY);
      this.buyButton = buyBuilder.build();
      DialogBuilder sellBuilder = DialogBuilder.obtain(this.owner);
      sellBuilder.setTitle(ClientMessage.SELL_ITEMS);
      sellBuilder.setVariant(ActionType.SELL);
      this.sellButton = sellBuilder.build();
      DialogBuilder craftBuilder = DialogBuilder.obtain(this.owner);
      craftBuilder.setTitle(ClientMessage.CRAFT_ITEMS);
      craftBuilder.setVariant(ActionType.CRAFT);
      this.craftButton = craftBuilder.build();
      this.backButton = UiFactory.createWindowFromDefault(context, ButtonAction.BACK);
      // Cancel gets this screen as its handler, while back receives a listener further down.
      this.cancelButton = UiFactory.createWindowWithHandler(context, ButtonAction.CANCEL, this);
      FlowLayout homePage = GameUtils.createCompactTable(this.buyButton, this.sellButton, this.craftButton);
      ShopTab homeTab = ShopTab.HOME;
      this.pages.put(homeTab, homePage);
      this.pages.put(ShopTab.BUY, this.buyList);
      this.pages.put(ShopTab.SELL, this.sellList);
      this.pages.put(ShopTab.CRAFT, this.craftList);
      // Indices 0 to 3 tell TabSelectListener apart for the buy, sell, craft and back buttons.
      TabSelectListener buyListener = new TabSelectListener(this, 0);
      this.buyButton.addListener(new ActionHandler5(1, buyListener));
      TabSelectListener sellListener = new TabSelectListener(this, 1);
      this.sellButton.addListener(new ActionHandler5(1, sellListener));
      TabSelectListener craftListener = new TabSelectListener(this, 2);
      this.craftButton.addListener(new ActionHandler5(1, craftListener));
      TabSelectListener backListener = new TabSelectListener(this, 3);
      this.backButton.addListener(new ActionHandler5(1, backListener));
      // Starting on home also sets the cancel-only button row.
      this.showPage(homeTab);
   }

   @Override
   public final void onDetached() {
      this.showPage(ShopTab.HOME);
      // Empty lists reset every page and set each button's count text to zero. Craft gets
      // ErrorMessage(3) where buy and sell get ErrorMessage(2).
      List items = Collections.EMPTY_LIST;
      this.setBuyItems(items, new ErrorMessage(2), new ErrorMessage(2));
      this.setSellItems(items, new ErrorMessage(2), new ErrorMessage(2));
      this.setCraftItems(items, new ErrorMessage(3), new ErrorMessage(3));
      // super.onDetached runs last, after this screen's pages and buttons are reset.
      super.onDetached();
   }

   public final void setBuyItems(List items, Handler2 primaryHandler, Handler2 secondaryHandler) {
      ItemListScreen list = this.buyList;
      list.setItems(items);
      // The handlers reach ItemLayoutManager in reverse order, secondary first. The last argument
      // is 0 for buy, 1 for sell and 2 for craft.
      list.layoutManager = new ItemLayoutManager(secondaryHandler, primaryHandler, 0);
      // Example: three items format "%s %s" with 3 and the buy message key, and the result becomes
      // the button's secondary text.
      String text = this.owner.getLocale().format("%s %s", items.size(), ClientMessage.BUTTON_MESSAGE_SHOP_BUY);
      this.buyButton.setSecondaryText(text);
   }

   public final void setCraftItems(List items, Handler2 primaryHandler, Handler2 secondaryHandler) {
      ItemListScreen list = this.craftList;
      list.setItems(items);
      list.layoutManager = new ItemLayoutManager(secondaryHandler, primaryHandler, 2);
      String text = this.owner.getLocale().format("%s %s", items.size(), ClientMessage.BUTTON_MESSAGE_SHOP_CRAFT);
      HintWidget button = this.craftButton;
      button.setSecondaryText(text);
      // Unlike buy and sell, the craft button is hidden while its list is empty, for example after
      // onDetached.
      button.visible = !items.isEmpty();
   }

   public final void setSellItems(List items, Handler2 primaryHandler, Handler2 secondaryHandler) {
      ItemListScreen list = this.sellList;
      list.setItems(items);
      list.layoutManager = new ItemLayoutManager(secondaryHandler, primaryHandler, 1);
      String text = this.owner.getLocale().format("%s %s", items.size(), ClientMessage.BUTTON_MESSAGE_SHOP_SELL);
      this.sellButton.setSecondaryText(text);
   }

   public final void showPage(ShopTab tab) {
      ShopTab homeTab = ShopTab.HOME;
      StyledButton cancel = this.cancelButton;
      if(tab == homeTab) {
         this.setButtons(cancel);
      } else {
         this.setButtons(this.backButton, cancel);
      }

      // The page comes from the map filled in the constructor, so each tab put there can be shown.
      this.setContent((NodeGroup)this.pages.get(tab));
   }
}
