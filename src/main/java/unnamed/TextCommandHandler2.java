/*
 * Turns entered text into a Boolean result and a network action, chosen by kind. Kind 0 saves
 * non-empty text as the guild tag and sends it with the match status, or disconnects every
 * registered handler for null or empty text. Other kinds first check the text with isValidCode.
 * They send a short code with the status and shut down every handler for a code longer than three
 * characters. Kind 1 and other kinds differ only in the packet class sent.
 */
package unnamed;

public final class TextCommandHandler2 implements Transform {
	public final int kind;
	public final MessageHandlerRegistry owner;

	public TextCommandHandler2(MessageHandlerRegistry owner, int kind) {
		this.kind = kind;
		this.owner = owner;
	}

	@Override
	public final Object apply(Object value) {
		String text = (String) value;
        switch (this.kind) {
            case 0: {
                MessageHandlerRegistry registry = this.owner;
                if (text != null && !text.isEmpty()) {
                    int status = registry.app.match.status;
                    // The tag is set locally before the record goes out.
                    registry.app.match.guild.tag = text;
                    IntStringRecord record = new IntStringRecord();
                    record.number = status;
                    record.text = text;
                    registry.app.sendPacket(record);
                    return true;
                }

                // Null or empty text disconnects every registered handler and returns false.
                ObjectMapIterator i = ((ListenerSet) registry.handlers.store).iterator();
                while (i.hasNext()) {
                	Connection conn = (Connection) i.next();
                	conn.disconnect();
                }
                return false;
            }
            case 1: {
                MessageHandlerRegistry registry = this.owner;

                if (!registry.isValidCode(text)) {
                    return false;
                }

                // For example, "ABCD" shuts every handler down, while "ABC" sends an
                // IntStringNotice.
                if (text.length() > 3) {
                	ObjectMapIterator i = ((ListenerSet) registry.handlers.store).iterator();
	                while (i.hasNext()) {
	                	Connection handler = (Connection) i.next();
	                	handler.shutdown();
	                }
                } else {
	                int status = registry.app.match.status;
	                IntStringNotice notice = new IntStringNotice();
	                notice.id = status;
	                notice.text = text;
	                registry.app.sendPacket(notice);
	            }

                return true;
            }
            default: {
                MessageHandlerRegistry registry = this.owner;

                if (!registry.isValidCode(text)) {
                    return false;
                }

                // Same rule as kind 1, with an IntStringArg in place of the notice.
                if (text.length() > 3) {
                	ObjectMapIterator i = ((ListenerSet) registry.handlers.store).iterator();
	                while (i.hasNext()) {
	                	Connection handler = (Connection) i.next();
	                	handler.shutdown();
	                }
                } else {
	                int status = registry.app.match.status;
	                IntStringArg arg = new IntStringArg();
	                arg.id = status;
	                arg.name = text;
	                registry.app.sendPacket(arg);
	            }

                return true;
            }
        }
	}
}
