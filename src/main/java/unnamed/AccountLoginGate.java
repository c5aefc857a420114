/*
 * Checks a username and password for length and either sends them together in a TwoStringPacket
 * through the game context or tells every registered GameConnectionController which field failed.
 * The constructor also registers a dispatch handler for VariantPacket on the same context.
 */
package unnamed;

public final class AccountLoginGate {
  public final GameContext bus;
  public final DataStore listeners;

  public AccountLoginGate(GameContext bus) {
    this.bus = bus;
    bus.registerHandler(VariantPacket.class, new DispatchConsumer4(28, this));
    listeners = new DataStore(16);
  }

  public final void onCredentialsChanged(String username, String password) {
    // When anyEmpty reports a blank field, the method returns without notifying any listener and
    // without sending anything.
    if (TextUtils.anyEmpty(username, password)) {
      return;
    }
    // The username is checked before the password, so when both are out of range only the
    // wrong-user error is shown.
    boolean isValidUsername = TextUtils.isLengthBetween(4, 16, username);
    DataStore store = this.listeners;
    if (!isValidUsername) {
      ObjectMapIterator it = ((ListenerSet) store.store).iterator();
      while (it.hasNext()) {
        ((GameConnectionController) it.next()).showWrongUserError();
      }
      return;
    }
    boolean isValidPassword = TextUtils.isLengthBetween(6, 16, password);
    if (!isValidPassword) {
      ObjectMapIterator it = ((ListenerSet) store.store).iterator();
      while (it.hasNext()) {
        ((GameConnectionController) it.next()).showWrongPasswordError();
      }
      return;
    }

    // Reached only when both lengths pass.
    TwoStringPacket packet = new TwoStringPacket();
    packet.first = username;
    packet.second = password;
    bus.sendPacket(packet);
  }

  // The name some callers use for onCredentialsChanged.
  public final void connect(String username, String password) {
    this.onCredentialsChanged(username, password);
  }
}
