/*
 * Routes callbacks from several UI, input and install interfaces to one owner object, and each
 * method casts owner to the type it needs. The owner's runtime type therefore decides which
 * callbacks can run: if a method's cast does not match, that call fails with ClassCastException.
 * Most handlers read game data through the owner's viewport or session. They respond by logging,
 * by showing a pooled dialog, or by sending an event or packet.
 */
package unnamed;

import android.util.Log;

import androidx.profileinstaller.ProfileInstallReceiver;

import net.limbeo.client.android.AndroidLauncher;

public final class CallbackBridge implements IndexCallback, ScreenListener, LifecycleListener, ErrorHandler, Decorator {

	/**
	 * Set by a constructor and expected to match the cast in whichever callback is invoked: for
	 * example, a ShortcutController for onSpellSelected or a ProfileInstallReceiver for onResult.
	 */
	public Object owner;

	@Override
	public void onSpellSelected(int index) {
		ShortcutController owner = (ShortcutController) this.owner;
		// Looks up the spell's name in the viewport data by index, then logs it under the SPELL
		// message in the main menu footer.
		final String name = owner.context.getViewport().getSpellData(index).name;
		owner.screen.mainMenu.footerPanel.logLabeled(ClientMessage.SPELL, name);
	}

	@Override
	public String getLabel(Object item) {
		final FourIngredientRecipe recipe = (FourIngredientRecipe) item;
		// Items are FourIngredientRecipe entries. The label is the name of the recipe's result
		// item, and getValue below returns that same item's code.
		return ((AbstractScreen) owner).getViewport().getItemData(recipe.resultId).name;
	}

	@Override
	public int getValue(Object item) {
		final FourIngredientRecipe recipe = (FourIngredientRecipe) item;
		return ((AbstractScreen) owner).getViewport().getItemData(recipe.resultId).code;
	}

	@Override
	public String formatTitle(Object item) {
		final FourIngredientRecipe recipe = (FourIngredientRecipe) item;
		// With three ingredients this yields the INGREDIENTS text, a colon and 3.
		return ((AbstractScreen) owner).getLocale().format("%s: %s", ClientMessage.INGREDIENTS, Integer.valueOf(recipe.ingredients.size()));
	}

	@Override
	public void onItemUse(int slotIndex) {
		((ShortcutController) owner).useItem(slotIndex);
	}

	@Override
	public void onBuyHairStyle(int index, int base) {
		final ListenerBinding state = (ListenerBinding) owner;
		final TradePanel table = state.listener;
		final AbstractScreen screen = state.context;
		final TaskRunner dialogs = screen.disposables;
		final ListSizer buyer = state.eventBus;
		// The price is checked against item 1 in the scheduler. If there is too little, a pooled
		// insufficient-funds dialog is shown and nothing else happens.
		final int currentAmount = buyer.getPrice();
		if (!buyer.game.match.scheduler.hasItem(1, currentAmount)) {
			final Dialog noItemsDialog = dialogs.obtain(Dialog.class);
			noItemsDialog.setInsufficientFunds();
			noItemsDialog.show(table.stage);
			return;
		}
		final String itemName = screen.getViewport().getItemData(1).name.toLowerCase();
		// Otherwise a two-button confirmation quotes the price and the lowercased name of item 1.
		// The purchase itself runs only through LevelUpdateSupplier once the dialog is confirmed.
		final Dialog confirmDialog = dialogs.obtain(Dialog.class);
		confirmDialog.setButtons(2);
		confirmDialog.setTitle(ClientMessage.BUY_HAIR_STYLE);
		confirmDialog.setMessage("%s %s %s?", ClientMessage.DIALOG_MESSAGE_BARBER_BUY, Integer.valueOf(buyer.getPrice()), itemName);
		confirmDialog.onConfirm = new LevelUpdateSupplier(state, index, base);
		confirmDialog.show(table.stage);
	}

	@Override
	public void onStatAllocate(int index, int direction) {
		((ShortcutController) owner).session.sendEvent(new IndexPair2(index, direction));
	}

	@Override
	public void onCreate() {
		final ScreenBinding record = (ScreenBinding) owner;
		// The two prompts here and in onDestroy share the 12-character limit and the
		// ObjectFactory(26) filter. They differ only in the prompt text and in StringConsumer's
		// second argument, which is 1 here and 0 in onDestroy.
		final ConfirmDialog3 confirmDialog = record.host.dialogs.obtain(ConfirmDialog3.class);
		confirmDialog.setPrompt(ClientMessage.INPUT_PROMPT_MARRIAGE_REQUEST_NAME);
		confirmDialog.summary.maxLength = 12;
		confirmDialog.summary.charFilter = new ObjectFactory(26);
		confirmDialog.selection = new StringConsumer(record, 1);
		confirmDialog.show(record.owner.stage);
	}

	@Override
	public void onCraftRequest(int itemId) {
		final GameContext context = ((ShortcutController) owner).session.game;
		// A craft packet is sent only while health is above zero, the item has a timer entry, and
		// that entry's end value is below 100. Otherwise the request is dropped without feedback.
		if (context.match.cache.health > 0 && (context.match.timers.map.has(itemId))) {
			if (((Span2) context.match.timers.map.get(itemId, SlotTable2.EMPTY)).end.intValue() < 100) {
				final PacketAction action = new PacketAction();
				action.actionType = ActionTypes.CRAFT;
				final ValueHolder3 data = new ValueHolder3();
				data.value = itemId;
				action.actionData = data;
				context.sendPacket(action);
			}
		}
	}

	@Override
	public void onDestroy() {
		final ScreenBinding record = (ScreenBinding) owner;
		final ConfirmDialog3 confirmDialog = record.host.dialogs.obtain(ConfirmDialog3.class);
		confirmDialog.setPrompt(ClientMessage.INPUT_PROMPT_MARRIAGE_DIVORCE_NAME);
		confirmDialog.summary.maxLength = 12;
		confirmDialog.summary.charFilter = new ObjectFactory(26);
		confirmDialog.selection = new StringConsumer(record, 0);
		confirmDialog.show(record.owner.stage);
	}

	public WindowInsetsCompat applyWindowInsets(WindowInsetsCompat windowInsets) {
		Localizer self = (Localizer) owner;
		// Without a keyboard callback the insets are returned untouched. With one, the callback is
		// refreshed whichever branch runs, and the same insets object is returned.
		if (((KeyboardCallback) self.keyboardCallback) == null) return windowInsets;

		int orientation = ((AndroidLauncher) self.launcher).getResources().getConfiguration().orientation;
		InsetsHolder insets = windowInsets.impl;
		int bottomInset;
		if (insets.isVisible(8)) {
			InsetsValue imeInsets = insets.getInsets(8);
			if (orientation == 1) {
				bottomInset = imeInsets.bottom;
			} else {
				bottomInset = imeInsets.bottom;
			}
			int leftInset = insets.getInsets(-1).left;
			int rightInset = insets.getInsets(-1).right;
			KeyboardCallback callback = (KeyboardCallback) self.keyboardCallback;
			bottomInset = imeInsets.bottom;
			callback.refresh();
		} else {
			((KeyboardCallback) self.keyboardCallback).refresh();
		}
		return windowInsets;
	}

	@Override
	public void onCompressedAsset() {
		Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
	}

	@Override
	public void onResult(int resultCode, Object e) {
		// Codes outside the listed cases, such as 9, leave msg empty.
		String msg = "";
		switch (resultCode) {
			case 1:
				msg = "RESULT_INSTALL_SUCCESS";
				break;
			case 2:
				msg = "RESULT_ALREADY_INSTALLED";
				break;
			case 3:
				msg = "RESULT_UNSUPPORTED_ART_VERSION";
				break;
			case 4:
				msg = "RESULT_NOT_WRITABLE";
				break;
			case 5:
				msg = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
				break;
			case 6:
				msg = "RESULT_BASELINE_PROFILE_NOT_FOUND";
				break;
			case 7:
				msg = "RESULT_IO_EXCEPTION";
				break;
			case 8:
				msg = "RESULT_PARSE_EXCEPTION";
				break;
			case 10:
				msg = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
				break;
			case 11:
				msg = "RESULT_DELETE_SKIP_FILE_SUCCESS";
				break;
		}
		// Codes 6, 7 and 8 are logged at error level with e cast to Throwable, and all other codes
		// go to debug. For example, 7 logs RESULT_IO_EXCEPTION together with its exception.
		if ((resultCode == 7) || (resultCode == 8) ||
				(resultCode == 6)) {
			Log.e("ProfileInstaller", msg, (Throwable) e);
		} else {
			Log.d("ProfileInstaller", msg);
		}
		// The code is also stored on the receiver, so owner must be a ProfileInstallReceiver on
		// this path.
		ProfileInstallReceiver receiver = (ProfileInstallReceiver) owner;
		receiver.setResultCode(resultCode);
	}

	public CallbackBridge(Object owner) {
		this.owner = owner;
	}

	/**
	 * 7 makes owner a LongRingQueue; any other value makes it a TextFilter with base CounterHolder(0).
	 */
	public CallbackBridge(int instance) {
		switch (instance) {
			case 7:
				owner = new LongRingQueue();
				break;
			default: {
				final CounterHolder config = new CounterHolder(0);
				final TextFilter filter = new TextFilter();
				filter.pattern = config;
				owner = filter;
			}
		}
	}

	/**
	 * Leaves owner null, so it must be assigned before any callback other than onCompressedAsset
	 * runs.
	 */
	public CallbackBridge() {
	}
}
