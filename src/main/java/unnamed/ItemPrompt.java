/*
 * Maps each item action to the ClientMessage used as its prompt; LOCKER shares DEPOSIT's message,
 * so a prompt does not identify a single action.
 */
package unnamed;

public enum ItemPrompt {
	DROP(ClientMessage.WOULD_YOU_LIKE_TO_DROP),
	JUNK(ClientMessage.WOULD_YOU_LIKE_TO_JUNK),
	GIVE(ClientMessage.WOULD_YOU_LIKE_TO_GIVE),
	TRADE(ClientMessage.WOULD_YOU_LIKE_TO_OFFER),
	BUY(ClientMessage.WOULD_YOU_LIKE_TO_BUY),
	SELL(ClientMessage.WOULD_YOU_LIKE_TO_SELL),
	DEPOSIT(ClientMessage.WOULD_YOU_LIKE_TO_DEPOSIT),
	WITHDRAW(ClientMessage.WOULD_YOU_LIKE_TO_WITHDRAW),
	LOCKER(ClientMessage.WOULD_YOU_LIKE_TO_DEPOSIT),
	CHEST(ClientMessage.WOULD_YOU_LIKE_TO_PUT_CHEST);

	public final ClientMessage prompt;

	ItemPrompt(ClientMessage prompt) {
		this.prompt = prompt;
	}
}
