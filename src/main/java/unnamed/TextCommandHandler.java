/*
 * Registers three packet handlers on the game context. It turns text message blocks into a keyword
 * plus width-wrapped lines and hands them to every consumer in its bus.
 */
package unnamed;

import j$.util.Collection$_EL;

import java.util.ArrayList;
import java.util.List;

public final class TextCommandHandler {

    public final DataStore bus;
    /** Where the answer to the server's request goes (HandlerAction 1). */
    public final GameContext context;

    public TextCommandHandler(final GameContext context) {
        this.context = context;

        context.registerHandler(StringBlock.class, new HandlerAction(this, 0));
        context.registerHandler(RequestPacket.class, new HandlerAction(this, 1));
        context.registerHandler(MessageBlock.class, new HandlerAction(this, 2));

        bus = new DataStore(16);
    }

    public static void handleTextCommand(final TextCommandHandler d, final MessageBlock message) {
        ArrayList<String> elements = message.messages;
        // Filters message.messages in place, so the block's own list loses the removed entries. An
        // empty result ends handling.
        Collection$_EL.removeIf(elements, new IndexedPredicate(0));
        if (elements.isEmpty()) {
            return;
        }
        String keyword = elements.get(0);
        List<String> remainder = elements.subList(1, elements.size());
        final ArrayList<String> lines = new ArrayList<>();

        // Wraps each text into lines whose summed character widths stay within 197.
        for (String text : remainder) {
            // tail marks the start of the current line and head the exclusive end being tried. The
            // width of text[tail, head) is summed again on each step, and characters from 256 up
            // count as zero. An empty text adds no lines.
            int tail = 0;
            int head = 1;
            while (head <= text.length()) {
                CharSequence sequence = text.subSequence(tail, head);
                int width = 0;
                for (int j = 0; j < sequence.length(); j += 1) {
                    final char value = sequence.charAt(j);
                    width += value < 256 ? TextUtils.OPCODE_LENGTHS[value] : 0;
                }
                if (width > 197 || head >= text.length()) {
                    // On overflow the line stops one character short, and the next line starts at
                    // that character. For example, if the width first exceeds 197 at head 30 with
                    // tail 0, the line is text[0, 29) trimmed and tail becomes 29.
                    final int nextHead = width > 197 ? head - 1 : head;
                    String line = text.substring(tail, nextHead).trim();
                    lines.add(line);
                    tail = nextHead;
                    if (width > 197 && head >= text.length()) {
                        lines.add(text.substring(tail).trim());
                    }
                }
                head += 1;
            }
        }
        CaseAction command = new CaseAction(keyword, lines, 13);
        d.bus.forEach(command);
    }
}
