/*
 * Validates guild requests and sends the matching packet through the session, with the request
 * chosen by the kind given at construction. The kinds cover rank names, a member rank option,
 * joining with a code and recruiter, a description change, and guild creation. Input arrives as a
 * List of strings, or as a single String for descriptions. A failed check either returns without a
 * send or shows a dialog or error on each Connection in the service's handler set. Every packet
 * carries the player id from the match status.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public final class GuildRequestHandler implements Transform {

	public final int kind;
	public final Connection owner;

	public GuildRequestHandler(Connection owner, int kind) {
		this.kind = kind;
		this.owner = owner;
	}

	@Override
	public final Object apply(Object o) {
		// The return tells the caller whether the input was accepted. Kinds 0 and 3 always answer
		// true.
		switch (kind) {
			case 0: {
				List list = (List) o;
				MessageHandlerRegistry service = this.owner.guildService;
				// Needs guild access and at least 9 names; fewer names send nothing.
				if (service.requireGuildAccess() && list.size() >= 9) {
					Iterator iterator = list.iterator();
					String name;
					// sent only when no entry is longer than 16 characters
					do {
						// The send is reached only after every entry has passed, because a
						// non-null name over 16 characters ends the loop first. With 9 names where
						// one has 17 characters, nothing is sent, yet TRUE is still returned.
						if (!iterator.hasNext()) {
							GameContext session = service.app;
							int playerId = session.match.status;
							InfoPacket packet = new InfoPacket();
							packet.infoId = playerId;
							packet.infoType = new InfoType(2);
							RankSet payload = new RankSet();
							payload.ranks = list;
							packet.infoTypeData = payload;
							session.sendPacket(packet);
							break;
						}
						name = (String) iterator.next();
					} while (name == null || name.length() <= 16);
				}
				return Boolean.TRUE;
			}
			case 1: {
				List list = (List) o;
				boolean accepted = false;
				String text = (String) list.get(0);
				int value = -1;
				try {
					// Integer.parseInt also throws NumberFormatException for null, so a missing
					// second entry leaves value at -1 and nothing is sent.
					value = Integer.parseInt((String) list.get(1));
				} catch (NumberFormatException e) {
					// not a number: value stays -1
				}
				MessageHandlerRegistry service = this.owner.guildService;
				if (text != null && !text.isEmpty()) {
					// Non-empty text is always accepted, but it is sent only with rights and a
					// rank from 0 to 10. For example, rank "7" sends option 7, while "11" returns
					// true and sends nothing. The member's name is kept in the tag before the send.
					if (service.requireGuildAccess() && value >= 0 && value <= 10) {
						GameContext session = service.app;
						ServiceRegistry2 state = session.match;
						state.guild.tag = text;
						int playerId = state.status;
						GuildOptionPacket packet = new GuildOptionPacket();
						packet.playerId = playerId;
						packet.text = text;
						packet.option = value;
						session.sendPacket(packet);
					}
					accepted = true;
					return accepted;
				}
				// Empty or null text shows the empty-input error on each connection and returns
				// false.
				ObjectMapIterator it = ((ListenerSet) service.handlers.store).iterator();
				while (it.hasNext()) {
					((Connection) it.next()).showEmptyInputError();
				}
				return accepted;
			}
			case 2: {
				List list = (List) o;
				boolean accepted = false;
				String key = (String) list.get(0);
				String recruiter = (String) list.get(1);
				MessageHandlerRegistry service = this.owner.guildService;
				// Joining needs no current guild and a valid code. Otherwise false is returned
				// with no dialog from here.
				if (service.requireNoGuild() && service.isValidCode(key)) {
					if (recruiter != null && !recruiter.isEmpty()) {
						GameContext session = service.app;
						int playerId = session.match.status;
						NamePacket packet = new NamePacket();
						// The player id goes in the packet's kind field, and the code and
						// recruiter go in as the two names.
						packet.kind = playerId;
						packet.firstName = key;
						packet.secondName = recruiter;
						session.sendPacket(packet);
						accepted = true;
					} else {
						// An empty or null recruiter opens a one-button GUILD_RECRUITER_EMPTY
						// dialog on each connection's overlay and returns false.
						ObjectMapIterator it = ((ListenerSet) service.handlers.store).iterator();
						while (it.hasNext()) {
							Connection connection = (Connection) it.next();
							Dialog dialog = connection.context.dialogs.obtain(Dialog.class);
							dialog.setButtons(1);
							dialog.setMessage(ServerMessage.GUILD_RECRUITER_EMPTY);
							dialog.attachTo(connection.view.overlay);
						}
					}
				}
				return accepted;
			}
			case 3: {
				String description = (String) o;
				MessageHandlerRegistry service = this.owner.guildService;
				// A null description is allowed. One over 240 characters sends nothing, yet TRUE
				// is still returned. Info type 1 marks a description, while kind 0 uses type 2 for
				// rank names.
				if (service.requireGuildAccess() && (description == null || description.length() <= 240)) {
					GameContext session = service.app;
					int playerId = session.match.status;
					InfoPacket packet = new InfoPacket();
					packet.infoId = playerId;
					packet.infoType = new InfoType(1);
					InfoTypeDescription payload = new InfoTypeDescription();
					payload.description = description;
					packet.infoTypeData = payload;
					session.sendPacket(packet);
				}
				return Boolean.TRUE;
			}
			default: {
				List list = (List) o;
				boolean accepted = false;
				String key = (String) list.get(0);
				String name = (String) list.get(1);
				String description = (String) list.get(2);
				MessageHandlerRegistry service = this.owner.guildService;
				GameContext session = service.app;
				DataStore observable = service.handlers;
				// The checks run in order: valid code, non-empty name, name length 4 to 24,
				// matching first letters ignoring case, description null or at most 240, then
				// funds. Only passing all of them sends and returns true.
				if (service.isValidCode(key)) {
					if (name != null && !name.isEmpty()) {
						// Lengths 1 to 3 show GUILD_NAME_SHORT, while a name over 24 characters
						// fails with no dialog.
						if (name.length() < 4) {
							ObjectMapIterator it = ((ListenerSet) observable.store).iterator();
							while (it.hasNext()) {
								Connection connection = (Connection) it.next();
								Dialog dialog = connection.context.dialogs.obtain(Dialog.class);
								dialog.setButtons(1);
								dialog.setMessage(ServerMessage.GUILD_NAME_SHORT);
								dialog.attachTo(connection.view.overlay);
							}
						} else if (name.length() <= 24) {
							// For example, code "KN" with name "knights" passes, since both start
							// with k when case is ignored.
							if (Character.toLowerCase(key.charAt(0)) != Character.toLowerCase(name.charAt(0))) {
								ObjectMapIterator it = ((ListenerSet) observable.store).iterator();
								while (it.hasNext()) {
									Connection connection = (Connection) it.next();
									Dialog dialog = connection.context.dialogs.obtain(Dialog.class);
									dialog.setButtons(1);
									dialog.setMessage(ServerMessage.GUILD_TAG_INVALID);
									dialog.attachTo(connection.view.overlay);
								}
							} else if (description == null || description.length() <= 240) {
								// hasAmount(1, 50000) must hold, otherwise each connection shows
								// the insufficient-funds error.
								if (!session.match.scheduler.hasAmount(1, 50000)) {
									ObjectMapIterator it = ((ListenerSet) observable.store).iterator();
									while (it.hasNext()) {
										((Connection) it.next()).showInsufficientFundsError();
									}
								} else {
									ServiceRegistry2 state = session.match;
									GuildInfo guild = state.guild;
									// Key, name and description are saved in the local GuildInfo
									// before the send, but the packet carries only key and name.
									guild.key = key;
									guild.name = name;
									guild.description = description;
									int playerId = state.status;
									GuildCreatePacket packet = new GuildCreatePacket();
									packet.playerId = playerId;
									packet.key = key;
									packet.name = name;
									session.sendPacket(packet);
									accepted = true;
								}
							}
						}
					} else {
						ObjectMapIterator it = ((ListenerSet) observable.store).iterator();
						while (it.hasNext()) {
							Connection connection = (Connection) it.next();
							Dialog dialog = connection.context.dialogs.obtain(Dialog.class);
							dialog.setButtons(1);
							dialog.setMessage(ServerMessage.GUILD_NAME_EMPTY);
							dialog.attachTo(connection.view.overlay);
						}
					}
				}
				return accepted;
			}
		}
	}
}
