/*
 * Runs one of three locker operations on the owner panel's state, chosen by the action code fixed
 * at construction. The accepted object is only cast to Event, so any other argument throws
 * ClassCastException.
 */
package unnamed;

public final class ActionListener implements Handler2 {
	public final int action;
	public final BankPanel owner;

	public ActionListener(BankPanel owner, int action)
	{
		super();
		this.action = action;
		this.owner = owner;
	}
	@Override
	public void accept(Object o)
	{
		int ordinal = this.action;
		@SuppressWarnings("unused")
		Event event = (Event) o;
		// Action 0 deposits, 1 withdraws, and any other value upgrades the locker.
		switch (ordinal)
		{
		case 0:
			this.owner.state.depositAll();
			break;
		case 1:
			this.owner.state.withdrawAll();
			break;
		default:
			this.owner.state.upgradeLocker();
			break;
		}
	}
}
