/*
 * Click listener whose behavior is chosen by mode and whose owner actor must have the type that
 * mode expects. Modes 0 to 3 act only in onClick, either toggling a StyledButton or firing a small
 * event from the owner that carries one of its ids. Mode 4 treats the owner as a TextInputWidget
 * and implements editing: keyDown handles modifier shortcuts, cursor movement and selection, and
 * keyTyped inserts or deletes characters or moves focus to another field. The touch and tap
 * methods place the cursor and build selections, and in onClick any mode above 3 selects a word or
 * everything on repeated taps. All editing state (content, cursor, selection anchor, placeholder,
 * edit time, timer tasks) lives on the widget, so these methods and the widget's own methods read
 * and change it in turn.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;

public class TextFieldListener extends ClickHandler {

    /**
     * Selects the branch in every override and also the concrete type owner is cast to; a
     * mismatched owner throws ClassCastException on its first event.
     */
    public final int mode;
    /**
     * Cast to StyledButton, CharacterActor, TradeRowWidget, NpcEntity or TextInputWidget,
     * depending on mode.
     */
    public final Actor owner;

    public TextFieldListener(int mode, Actor owner) {
        this.mode = mode;
        this.owner = owner;
    }

    /**
     * True only when the widget's selectable flag is set and the character is a tab, or is a
     * carriage return or line feed while HudWidget.touchMode or headlessMode is on. keyTyped moves
     * focus for such characters instead of editing.
     */
    public boolean isTextInput(char character) {
        return ((TextInputWidget) this.owner).selectable && (character == '\t' || ((character == '\r' || character == '\n') && (HudWidget.touchMode || HudWidget.headlessMode)));
    }

    /**
     * Puts the cursor just past the last character, for example at 5 for a five-character content.
     */
    public void moveCursorToEnd(boolean jump) {
        TextInputWidget widget = (TextInputWidget) this.owner;
        widget.cursor = widget.content.length();
    }

    public void moveCursorToStart(boolean jump) {
        ((TextInputWidget) this.owner).cursor = 0;
    }

    /**
     * Schedules the widget's caretReset task with index set to the keycode, first after 0.4
     * seconds and then every 0.1 seconds, with a repeat count of -1. keyDown calls this only when
     * scheduleRepeat is set. A second call for the same key returns early and keeps the existing
     * timing; a different key overwrites index, cancels the task and schedules it afresh.
     */
    public void setCursorBlink(int keycode) {
        TextInputWidget widget = (TextInputWidget) this.owner;
        RefreshTask task;
        // already scheduled for this key
        if (widget.caretReset.scheduler != null) {
            task = widget.caretReset;
            if (task.index == keycode) {
                return;
            }
        }

        task = widget.caretReset;
        task.index = keycode;
        task.cancel();
        task = widget.caretReset;
        FloatPoint bestMetric = TextInputWidget.bestMetric;
        TaskScheduler.getInstance().schedule(task, 0.4F, 0.1F, -1);
    }

    /**
     * Moves the cursor to the index getCursorIndexAt gives for x. It then always cancels
     * caretBlinker and reschedules it, with caretWidth as both delay and interval, only while
     * lastHasFocus is set, so an unfocused widget is left with no blinker scheduled. showHint
     * copies the same focus flag.
     */
    public void placeCursorAt(float x, float y) {
        TextInputWidget widget = (TextInputWidget) this.owner;
        int index = widget.getCursorIndexAt(x);
        widget.cursor = index;
        widget.showHint = widget.lastHasFocus;
        ActionTask2 blinker = widget.caretBlinker;
        blinker.cancel();
        if (widget.lastHasFocus) {
            float caretWidth = widget.caretWidth;
            TaskScheduler.getInstance().schedule(blinker, caretWidth, caretWidth, -1);
        }
    }

    /**
     * For mode 4, returns true only when the key was consumed. A hidden widget returns false at
     * once. A visible one first restarts its caret blinker, then returns false if it lacks
     * keyboard focus. Modifier shortcuts that finish their work return true immediately and skip
     * the clamping and repeat scheduling at the end.
     */
    @Override
    public boolean keyDown(ChatEvent event, int keycode) {
        switch (mode) {
            case 4: {
                TextInputWidget widget = (TextInputWidget) this.owner;
                ConstructorHandle clipboardService = widget.clipboardService;
                ActionTask2 caretBlinker = widget.caretBlinker;
                boolean hidden = widget.hidden;
                boolean handled = false;
                if (!hidden) {
                    // Same caretBlinker restart as placeCursorAt, run for every key on a visible
                    // widget, including one without keyboard focus.
                    widget.showHint = widget.lastHasFocus;
                    caretBlinker.cancel();
                    if (widget.lastHasFocus) {
                        float caretWidth = widget.caretWidth;
                        TaskScheduler.getInstance().schedule(caretBlinker, caretWidth, caretWidth, -1);
                    }

                    if (widget.hasKeyboardFocus()) {
                        // Starts true. The branches below overwrite it with repeatable, except
                        // plain presses of keys 21 and 22, which leave it true and so always
                        // schedule a repeat.
                        boolean scheduleRepeat = true;
                        boolean ctrl;
                        // The modifier is key 63 when HudWidget.scaleMode is set, otherwise either
                        // key 129 or key 130.
                        if (HudWidget.scaleMode) {
                            ctrl = PixmapLoader.displayManager.isKeyPressed(63);
                        } else {
                            ctrl = PixmapLoader.displayManager.isKeyPressed(129) || PixmapLoader.displayManager.isKeyPressed(130);
                        }

                        // Passed to the cursor movers; it is forced false in password mode, so a
                        // password field never gets jump set to true.
                        boolean jump = ctrl && !widget.passwordMode;
                        boolean repeatable;
                        if (ctrl) {
                            // shortcuts with the modifier key held
                            if (keycode == 29) {
                                // The range 0 to content length covers the whole text.
                                widget.setSelection(0, widget.content.length());
                                return true;
                            }
                            if (keycode == 31) {
                                widget.copySelection();
                                return true;
                            }
                            // Key 50 with the modifier inserts the text of the first item in
                            // Android's primary clip; with no clip, or no text on that item, null
                            // is passed to insertText. This is the only shortcut that goes on to
                            // the shared tail, so the cursor is clamped and a repeat is scheduled.
                            if (keycode == 50) {
                                ClipData clip = ((ClipboardManager) clipboardService.target).getPrimaryClip();
                                String text;
                                CharSequence clipText;
                                if (clip != null && (clipText = clip.getItemAt(0).getText()) != null) {
                                    text = clipText.toString();
                                } else {
                                    text = null;
                                }

                                widget.insertText(text, true);
                                repeatable = true;
                                handled = true;
                            } else {
                                // Key 52 copies the selection, removes it and sets the cursor to
                                // what removeSelection returns. A password field or an empty
                                // selection is left untouched, but the key still counts as
                                // handled.
                                if (keycode == 52) {
                                    if (widget.hasSelection && !widget.passwordMode) {
                                        widget.copySelection();
                                        widget.cursor = widget.removeSelection(true);
                                        widget.updateLayout();
                                    }

                                    return true;
                                }
                                // Swaps content and placeholder. keyTyped stores the text from
                                // before an edit burst in placeholder, so this brings back the
                                // earlier text, and a second press swaps back again.
                                if (keycode == 54) {
                                    String content = widget.content;
                                    widget.setText(widget.placeholder);
                                    widget.placeholder = content;
                                    widget.updateLayout();
                                    return true;
                                }
                                // Key 124 with the modifier only copies the selection.
                                if (keycode == 124) {
                                    widget.copySelection();
                                    return true;
                                }
                                // Any other key with the modifier held stays unhandled unless the
                                // movement code below claims it.
                                repeatable = false;
                                handled = false;
                            }
                        } else {
                            // Without the modifier every key counts as handled, even keys nothing
                            // below reacts to.
                            repeatable = false;
                            handled = true;
                        }

                        selection:
                        {
                            // While key 59 or 60 is held, key 112 cuts the selection and key 124
                            // pastes from the clipboard. Movement keys then extend the selection
                            // instead of clearing it.
                            if (PixmapLoader.displayManager.isKeyPressed(59) || PixmapLoader.displayManager.isKeyPressed(60)) {
                                if (keycode != 112) {
                                    if (keycode == 124) {
                                        ClipData clip = ((ClipboardManager) clipboardService.target).getPrimaryClip();
                                        String text;
                                        CharSequence clipText;
                                        if (clip != null && (clipText = clip.getItemAt(0).getText()) != null) {
                                            text = clipText.toString();
                                        } else {
                                            text = null;
                                        }

                                        widget.insertText(text, true);
                                    }
                                } else if (widget.hasSelection && !widget.passwordMode) {
                                    widget.copySelection();
                                    widget.cursor = widget.removeSelection(true);
                                    widget.updateLayout();
                                }

                                // Saved before the move so it can become the selection anchor.
                                int oldCursor = widget.cursor;
                                // Keys 3 and 123 go to the start and the end, and keys 21 and 22
                                // step backward and forward through moveCursor. Only 21 and 22
                                // mark the press as repeatable.
                                if (keycode == 3) {
                                    moveCursorToStart(jump);
                                } else if (keycode == 123) {
                                    moveCursorToEnd(jump);
                                } else if (keycode == 21) {
                                    widget.moveCursor(false, jump);
                                    repeatable = true;
                                } else if (keycode == 22) {
                                    widget.moveCursor(true, jump);
                                    repeatable = true;
                                } else {
                                    // Not a movement key, so the selection is left as it is and
                                    // control skips to the clamping.
                                    scheduleRepeat = repeatable;
                                    break selection;
                                }

                                // extend the selection from where the cursor was
                                if (!widget.hasSelection) {
                                    // An existing selection keeps its anchor, so repeated presses
                                    // resize one range. If key 22 moves the cursor from 4 to 5
                                    // with no selection, the anchor becomes 4 and the range is 4
                                    // to 5.
                                    widget.selectionStart = oldCursor;
                                    widget.hasSelection = true;
                                }
                                scheduleRepeat = repeatable;
                                handled = true;
                            } else if (keycode == 3) {
                                moveCursorToStart(jump);
                                widget.hasSelection = false;
                                scheduleRepeat = repeatable;
                                handled = true;
                            } else if (keycode == 123) {
                                moveCursorToEnd(jump);
                                widget.hasSelection = false;
                                scheduleRepeat = repeatable;
                                handled = true;
                            } else if (keycode == 21) {
                                widget.moveCursor(false, jump);
                                widget.hasSelection = false;
                                handled = true;
                            } else if (keycode == 22) {
                                widget.moveCursor(true, jump);
                                widget.hasSelection = false;
                                handled = true;
                            } else {
                                scheduleRepeat = repeatable;
                            }
                        }

                        // Keeps the cursor within 0 to length after any shortcut or move; a cursor
                        // of 9 on seven characters becomes 7.
                        widget.cursor = MathUtils.clamp(widget.cursor, 0, widget.content.length());
                        if (scheduleRepeat) {
                            this.setCursorBlink(keycode);
                        }
                    }
                }

                return handled;
            }
            default: {
                return super.keyDown(event, keycode);
            }
        }
    }

    /**
     * For mode 4, control characters below space other than backspace, tab, line feed and carriage
     * return return false before focus is checked. Otherwise a visible, focused widget always
     * returns true. With scaleMode on and key 63 held, nothing changes. A focus character (see
     * isTextInput) moves focus; any other character is inserted or deletes text. textListener, if
     * set, is told afterwards unless the filter or the length limit stopped the edit.
     */
    @Override
    public boolean keyTyped(ChatEvent event, char character) {
        switch (mode) {
            case 4: {
                TextInputWidget widget = (TextInputWidget) this.owner;
                boolean hidden = widget.hidden;
                boolean handled = false;
                if (!hidden) {
                    if (character != '\r') {
                        switch (character) {
                            case '\b':
                            case '\t':
                            case '\n':
                                break;
                            default:
                                // other control characters are ignored
                                if (character < ' ') {
                                    return handled;
                                }
                                break;
                        }
                    }

                    if (widget.hasKeyboardFocus()) {
                        typed:
                        {
                            if (!HudWidget.scaleMode || !PixmapLoader.displayManager.isKeyPressed(63)) {
                                if (this.isTextInput(character)) {
                                    // Holding key 59 or 60 reverses the search direction.
                                    boolean backwards = PixmapLoader.displayManager.isKeyPressed(59) || PixmapLoader.displayManager.isKeyPressed(60);
                                    Bounds channel = widget.stage;
                                    if (channel != null) {
                                        NodeGroup root = channel.root;
                                        Actor parent = widget.parent;
                                        // Static point shared by all widgets. It is seeded with
                                        // this widget's position, converted through its parent to
                                        // stage coordinates, before the search.
                                        FloatPoint tempPoint = TextInputWidget.referenceMetric;
                                        float x = widget.x;
                                        float y = widget.y;
                                        tempPoint.x = x;
                                        tempPoint.y = y;
                                        parent.toStageCoordinates(tempPoint);
                                        FloatPoint bestMetric = TextInputWidget.bestMetric;
                                        TextInputWidget current = widget;
                                        // move focus to the next field that accepts it
                                        while (true) {
                                            // Each pass searches the root's children. When nothing
                                            // is found, the shared point is set to the extreme
                                            // corner (most negative going backwards, largest going
                                            // forwards) and one more search is made from there.
                                            TextInputWidget next = current.findNextField(root.children, null, backwards);
                                            if (next == null) {
                                                // wrap around to the other end
                                                if (backwards) {
                                                    tempPoint.x = -3.4028235E38F;
                                                    tempPoint.y = -3.4028235E38F;
                                                } else {
                                                    tempPoint.x = Float.MAX_VALUE;
                                                    tempPoint.y = Float.MAX_VALUE;
                                                }
                                                current = current.findNextField(root.children, null, backwards);
                                            } else {
                                                current = next;
                                            }

                                            // With still no field found, a KeyboardToggleTask
                                            // built with false and 1 is posted to the display
                                            // manager's handler and the loop stops.
                                            if (current == null) {
                                                KeyboardCallback input = PixmapLoader.displayManager;
                                                input.handler.post(new KeyboardToggleTask(input, false, 1));
                                                break;
                                            }

                                            // A field that refuses focus makes the loop continue
                                            // from bestMetric, so such fields are passed over. The
                                            // field that accepts focus gets all of its text
                                            // selected.
                                            if (channel.setKeyboardFocus(current)) {
                                                current.setSelection(0, current.content.length());
                                                break;
                                            }

                                            tempPoint.x = bestMetric.x;
                                            tempPoint.y = bestMetric.y;
                                        }
                                    }
                                } else {
                                    // Code 127 deletes forward, 8 deletes backward, and both
                                    // carriage return and line feed count as a newline.
                                    boolean newline = character == '\r' || character == '\n';
                                    boolean delete = character == '\u007f';
                                    boolean backspace = character == '\b';

                                    boolean add;
                                    if (newline) {
                                        // A newline is added only when singleLine is set. When
                                        // strictCharset is on, another character is added only if
                                        // the font has its glyph or defines a missing glyph.
                                        add = widget.singleLine;
                                    } else if (widget.strictCharset) {
                                        FontData data = widget.style.config.data;
                                        if (data.missingGlyph == null && data.getGlyph(character) == null) {
                                            add = false;
                                        } else {
                                            add = true;
                                        }
                                    } else {
                                        add = true;
                                    }

                                    boolean remove = backspace || delete;

                                    if (add || remove) {
                                        String oldText = widget.content;
                                        int oldCursor = widget.cursor;
                                        if (remove) {
                                            // With a selection, either delete key only removes the
                                            // selection.
                                            if (widget.hasSelection) {
                                                widget.cursor = widget.removeSelection(false);
                                            } else {
                                                if (backspace && oldCursor > 0) {
                                                    // Example: content "abc" with cursor 2 becomes "a" +
                                                    // "c" = "ac". The post-decrement makes the second
                                                    // substring start at the old cursor and leaves the
                                                    // cursor at 1. scrollPixels is reset to 0.
                                                    widget.content = widget.content.substring(0, widget.cursor - 1) + widget.content.substring(widget.cursor--);
                                                    widget.scrollPixels = 0.0F;
                                                }

                                                // Forward delete removes the character after the
                                                // cursor and keeps the cursor in place. At the end
                                                // of the text it does nothing.
                                                if (delete && widget.cursor < widget.content.length()) {
                                                    widget.content = widget.content.substring(0, widget.cursor) + widget.content.substring(widget.cursor + 1);
                                                }
                                            }
                                        }

                                        if (add && !remove) {
                                            if (!newline) {
                                                // Newlines skip the filter. A rejected character
                                                // leaves the text unchanged, and textListener is not
                                                // called.
                                                CharFilter charFilter = widget.charFilter;
                                                if (charFilter != null && !charFilter.accept(character)) {
                                                    break typed;
                                                }
                                            }

                                            // Length once the selection is replaced. With
                                            // maxLength 5 and "hello" with two characters
                                            // selected, the length is 3, so the character is
                                            // accepted; with no selection it is 5, so the
                                            // character is dropped. A maxLength of 0 or less means
                                            // no limit.
                                            int length = widget.content.length() - (widget.hasSelection ? Math.abs(widget.cursor - widget.selectionStart) : 0);
                                            int maxLength = widget.maxLength;
                                            if (maxLength > 0 && length >= maxLength) {
                                                break typed;
                                            }

                                            if (widget.hasSelection) {
                                                widget.cursor = widget.removeSelection(false);
                                            }

                                            // A newline is stored as "\n" even when a carriage
                                            // return was typed. The cursor moves past the inserted
                                            // character.
                                            String insertion = newline ? "\n" : String.valueOf(character);
                                            widget.content = TextInputWidget.insertAt(widget.cursor++, insertion, widget.content);
                                        }

                                        // When commitText accepts the change, the old text becomes
                                        // placeholder only if more than 750 ms have passed since
                                        // the previous accepted edit. A burst of quick typing
                                        // therefore keeps the pre-burst text for key 54.
                                        // lastEditTime advances on every accepted edit.
                                        if (widget.commitText(oldText, widget.content)) {
                                            long now = System.currentTimeMillis();
                                            if (now - 750L > widget.lastEditTime) {
                                                widget.placeholder = oldText;
                                            }

                                            widget.lastEditTime = now;
                                            widget.updateLayout();
                                        } else if (!widget.content.equals(oldText)) {
                                            // When commitText refuses and the content differs from
                                            // oldText, only the cursor is restored here.
                                            widget.cursor = oldCursor;
                                        }
                                    }
                                }

                                // Runs after insertion, deletion and focus movement alike.
                                CharHandler renderer = widget.textListener;
                                if (renderer != null) {
                                    renderer.onChar(widget, character);
                                }
                            }
                        }

                        // Set for every visible, focused widget, even when nothing changed.
                        handled = true;
                    }
                }

                return handled;
            }
            default: {
                return super.keyTyped(event, character);
            }
        }
    }

    /**
     * For mode 4, a scroll on a visible widget cancels the caretReset task that setCursorBlink
     * schedules and is consumed. On a hidden widget it is not consumed.
     */
    @Override
    public boolean scrolled(int amount) {
        switch (mode) {
            case 4: {
                TextInputWidget widget = (TextInputWidget) this.owner;
                boolean handled;
                if (widget.hidden) {
                    handled = false;
                } else {
                    widget.caretReset.cancel();
                    handled = true;
                }

                return handled;
            }
            default:
                return super.scrolled(amount);
        }
    }

    /**
     * For mode 4, the press is rejected when the superclass rejects it or when pointer 0 uses any
     * button other than 0. Otherwise a visible widget puts the cursor under the touch, anchors the
     * selection there and takes keyboard focus if it is on a stage. A hidden widget still consumes
     * the press.
     */
    @Override
    public boolean touchDown(ChatEvent event, float x, float y, int pointer, int button) {
        switch (mode) {
            case 4: {
                TextInputWidget widget = (TextInputWidget) this.owner;
                boolean handled;
                if (!super.touchDown(event, x, y, pointer, button) || pointer == 0 && button != 0) {
                    handled = false;
                } else {
                    if (!widget.hidden) {
                        this.placeCursorAt(x, y);
                        widget.selectionStart = widget.cursor;
                        Bounds channel = widget.stage;
                        if (channel != null) {
                            channel.setKeyboardFocus(widget);
                        }

                        widget.inputHandler.update();
                        widget.hasSelection = true;
                    }

                    handled = true;
                }

                return handled;
            }
            default:
                return super.touchDown(event, x, y, pointer, button);
        }
    }

    @Override
    public void touchUp(final ChatEvent event, final float x, final float y, final int pointer) {
        switch (mode) {
            case 4:
                super.touchUp(event, x, y, pointer);
                // Moves only the cursor to the release point; the anchor set in touchDown stays,
                // so the selection spans from press to release.
                this.placeCursorAt(x, y);
                break;
            default:
                super.touchUp(event, x, y, pointer);
        }
    }

    @Override
    public void tap(ChatEvent event, float x, float y, int pointer, int button) {
        switch (mode) {
            case 4:
                TextInputWidget widget = (TextInputWidget) this.owner;
                // A release at the press index leaves anchor and cursor equal, so the empty
                // selection is cleared.
                if (widget.selectionStart == widget.cursor) {
                    widget.hasSelection = false;
                }
            // Mode 4 has no break, so it falls through and the superclass also gets the tap.
            default:
                super.tap(event, x, y, pointer, button);
                break;
        }
    }

    @Override
    public final void onClick(ChatEvent event, float x, float y) {
        switch (mode) {
            case 0: {
                StyledButton button = (StyledButton) this.owner;
                if (!button.disabled) {
                    // The toggle happens only when the button is not disabled; the second argument
                    // is passed as true.
                    button.setCheckedInternal(!button.checked, true);
                }
                return;
            }
            case 1: {
                SpawnPoint slotEvent = new SpawnPoint();
                CharacterActor slot = (CharacterActor) this.owner;
                // The event carries characterId as spawnX and the constant 1 as spawnY, and is
                // fired from the slot actor itself.
                slotEvent.spawnX = slot.characterId;
                slotEvent.spawnY = 1;
                slot.fire(slotEvent);
                return;
            }
            case 2: {
                PickupRequest entryEvent = new PickupRequest();
                TradeRowWidget entry = (TradeRowWidget) this.owner;
                entryEvent.itemId = entry.itemId;
                entry.fire(entryEvent);
                return;
            }
            case 3: {
                PendingCounter optionEvent = new PendingCounter();
                NpcEntity option = (NpcEntity) this.owner;
                // The NPC's id travels in the pendingCount field.
                optionEvent.pendingCount = option.id;
                option.fire(optionEvent);
                return;
            }
            default: {
                TextInputWidget widget = (TextInputWidget) this.owner;
                // clickCount is taken modulo 4, so the cycle repeats: 4 clears the selection, 5
                // does nothing, 6 selects a word and 7 selects everything.
                int taps = this.clickCount % 4;
                if (taps == 0) {
                    widget.hasSelection = false;
                }

                // double tap selects the word under the cursor
                if (taps == 2) {
                    // Scans outward from the index under x to the nearest non-letter-or-digit on
                    // each side. For "foo bar" at index 5, end stays 7 and start becomes 4, just
                    // after the space, which selects "bar".
                    int index = widget.getCursorIndexAt(x);
                    String content = widget.content;
                    int end = content.length();
                    int start;
                    // When the index is at or past the end, start is the length and end is 0, so
                    // setSelection receives the pair in reverse order.
                    if (index < content.length()) {
                        for (int i = index; i < end; i++) {
                            if (!Character.isLetterOrDigit(content.charAt(i))) {
                                end = i;
                                break;
                            }
                        }

                        findStart:
                        {
                            for (int i = index - 1; i > -1; i--) {
                                if (!Character.isLetterOrDigit(content.charAt(i))) {
                                    start = i + 1;
                                    break findStart;
                                }
                            }

                            // With no separator before the index, the word starts at 0.
                            start = 0;
                        }
                    } else {
                        start = content.length();
                        end = 0;
                    }
                    int[] word = {start, end};
                    widget.setSelection(word[0], word[1]);
                }

                // triple tap selects everything
                if (taps == 3) {
                    widget.setSelection(0, widget.content.length());
                }
                return;
            }
        }
    }
}
