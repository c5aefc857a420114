/*
 * Names four account operations, in declaration order: create, cancel, connect and password.
 */
package unnamed;

public enum AccountAction {
	CREATE,
	CANCEL,
	CONNECT,
	PASSWORD;

	private AccountAction() {}
}
