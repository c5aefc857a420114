/*
 * Runs one of three actions, chosen by kind, when get is called, and always returns true. Kind 0
 * and kind 1 each send a packet that carries the current match status, as a NullableIntNode and as
 * an IntTagS. Any other kind opens the ConfirmDialog3 for partner input.
 */
package unnamed;

public final class DeferredAction implements ValueSupplier {
	public final int kind;
	public final ComponentBinding owner;

	public DeferredAction(final ComponentBinding owner, final int kind) {
		this.kind = kind;
		this.owner = owner;
	}

	@Override
	public final Object get() {
		switch (kind) {
			case 0:
				sendNullableIntNode();
				break;
			case 1:
				sendIntTag();
				break;
			default:
				createAltarDialog();
				break;
		}
		return true;
	}

	private void sendNullableIntNode() {
		GameContext game = owner.service.bus;
		ServiceRegistry2 settings = game.match;
		int status = settings.status;
		NullableIntNode packet = new NullableIntNode();
		packet.value = status;
		game.sendPacket(packet);
	}

	private void sendIntTag() {
		GameContext game = owner.service.bus;
		ServiceRegistry2 settings = game.match;
		int status = settings.status;
		IntTagS packet = new IntTagS();
		packet.value = status;
		game.sendPacket(packet);
	}

	private void createAltarDialog() {
		final ComponentBinding context = owner;
		AbstractScreen parent = context.owner;
		// The dialog is fetched by class from the screen's disposables. Its filter, length limit
		// and selection handler are therefore assigned again on each call and replace the earlier
		// ones.
		final ConfirmDialog3 dialog = parent.disposables.get(ConfirmDialog3.class);
		dialog.showResult(ClientMessage.PRIEST_INPUT_PARTNER);

		final ObjectFactory validator = new ObjectFactory(26);
		final TextInputWidget input = dialog.summary;
		input.charFilter = validator;
		input.maxLength = 12;

		dialog.selection = new CommandHandler(context, 0);
		dialog.attachToTarget(context.parent.stage);
	}
}
