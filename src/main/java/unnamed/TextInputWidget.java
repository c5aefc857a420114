/*
 * An editable text field drawn with a bitmap font on one row. It keeps the raw text in content, a
 * sanitized or masked display copy in displayText, and caret x positions that updateLayout builds.
 * Edits go through insertText, removeSelection and setText, which change content and then rebuild
 * the layout. Each frame, draw calls updateScroll to choose the visible character range and scroll
 * offset, then draws the background, selection, text and caret. commitText fires a change event
 * that can cancel an edit and restore the old text. findNextField walks the actor tree to pick
 * another focusable field by its stage position.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;

public abstract class TextInputWidget extends PausableNode {
    /**
     * Static scratch points that findNextField shares across every instance. referenceMetric is
     * read as the position to compare from, bestMetric holds the best candidate so far, and
     * scratchMetric holds each candidate's converted position.
     */
    public static final FloatPoint bestMetric = new FloatPoint();
    public static final FloatPoint referenceMetric = new FloatPoint();
    public static final FloatPoint scratchMetric = new FloatPoint();

    public final ActionTask2 caretBlinker;
    public final RefreshTask caretReset;
    public boolean selectable;
    public final boolean strictCharset;
    public final int alignFlags;
    public final GlyphRun layout;
    /**
     * Caret slot x offsets that updateLayout builds. They start at 0 and always hold at least one
     * entry, which updateScroll relies on when it reads the last one.
     */
    public final FloatList caretPositions;
    public final float caretWidth;

    public Updatable inputHandler;
    public ShapeListener behavior;
    public final ConstructorHandle clipboardService;

    public CharHandler textListener;
    public CharFilter charFilter;

    public boolean notifyOnChange;
    public String placeholder;
    public String content;
    /**
     * What is actually laid out and drawn: content with unrenderable characters replaced, or the
     * mask buffer in password mode.
     */
    public Object displayText;
    public boolean passwordMode;
    public char maskChar;
    public boolean singleLine;
    public boolean hidden;
    public int maxLength;
    public StringBuilder maskBuffer;
    public DrawStyle style;
    public boolean lastHasFocus;
    /**
     * draw sets this on gaining focus and clears it when unfocused; the caret is drawn only while
     * it is true.
     */
    public boolean showHint;
    public int cursor;
    public boolean hasSelection;
    public int selectionStart;
    /**
     * Range of caret slots currently shown. updateScroll sets it, and updateLayout clamps it when
     * the text changes.
     */
    public int firstVisibleChar;
    public int lastVisibleChar;
    public float selectionX;
    public float selectionWidth;
    public long lastEditTime;
    /**
     * First advance entry of the layout, added when placing the caret and the selection and when
     * hit-testing x.
     */
    public float left;
    /**
     * setStyle sets this to the font's lineHeight minus twice its descent. It is used as the text
     * row height for the caret, the selection and the preferred height.
     */
    public float horizontalPadding;
    public float scrollX;
    /**
     * Scroll amount. updateScroll adjusts it so the caret stays visible and no more scrolling
     * happens than is needed to show the end of the text.
     */
    public float scrollPixels;

    /**
     * Order matters here. setStyle must run before setText, because insertText and updateLayout
     * read style. initBehavior calls the overridable createBehavior before any subclass
     * constructor body has run.
     */
    public TextInputWidget(DrawStyle drawStyle) {
        inputHandler = new ProfileInstallReporter();
        layout = new GlyphRun();
        caretPositions = new FloatList();
        selectable = true;
        strictCharset = true;
        alignFlags = 8;
        placeholder = "";
        maskChar = '\u0095';
        caretWidth = 0.32f;
        caretBlinker = new ActionTask2(1, this);
        caretReset = new RefreshTask(this);
        setStyle(drawStyle);
        clipboardService = PixmapLoader.launcher.audioService;
        initBehavior();
        // Turns content from null into the empty string and builds the first layout, so later
        // methods can rely on content being set.
        setText(null);
        setSize(getRatio(), getLevel());
    }

    /**
     * Splices text into base at index, which must lie in 0..base.length(). An empty base returns
     * text regardless of index. Example: index 2, text "xy" and base "abcd" give "abxycd".
     */
    public static String insertAt(int index, String text, String base) {
        if (base.length() == 0) {
            return text.toString();
        }
        return base.substring(0, index) + text + base.substring(index, base.length());
    }

    @Override
    public final void draw(Batch2 batch2, float alpha) {
        ActionTask2 blinker = caretBlinker;
        boolean focused = hasFocus();
        // Nothing is rescheduled when focus is unchanged and either the field is unfocused or the
        // blinker is already scheduled. A focus change, or focus with no scheduled blinker,
        // restarts the blinker.
        if (focused == lastHasFocus && (!focused || blinker.scheduler != null)) {
            if (!focused) {
                showHint = false;
            }
        } else {
            lastHasFocus = focused;
            blinker.cancel();
            showHint = focused;
            if (focused) {
                float val = caretWidth;
                TaskScheduler sched = TaskScheduler.getInstance();
                // Schedules the blinker with caretWidth (0.32) as both its delay and its interval,
                // and a repeat count of -1. On losing focus, the pending caret reset is cancelled
                // instead.
                sched.schedule(blinker, val, val, -1);
            } else {
                caretReset.cancel();
            }
        }

        BitmapFont font = this.style.config;
        DrawStyle currentStyle = this.style;
        Color textColor = currentStyle.skin;
        Drawable selection = currentStyle.drawC;
        Drawable cursorDrawable = currentStyle.drawB;
        Drawable background = getHintDrawable();
        Color color = this.color;
        float x = this.x;
        float y = this.y;
        float width = this.width;
        float height = this.height;

        batch2.setColor(color.red, color.green, color.blue, color.alpha * alpha);
        float yOffset = 0.0f;
        float leftSlotActorWidth;
        if (background != null) {
            background.draw(batch2, x, y, width, height);
            // Text, selection and caret are all shifted right by the background's left padding;
            // the cast requires any background to be a PaddedDrawable.
            leftSlotActorWidth = ((PaddedDrawable) background).padLeft;
        } else {
            leftSlotActorWidth = 0.0f;
        }

        float textY = computeTextY(font, background);
        // Recomputed every frame so that the visible range and offsets match the current cursor
        // and width before anything text-related is drawn.
        updateScroll();
        if (focused && hasSelection && selection != null) {
            drawSelection(selection, batch2, font, x + leftSlotActorWidth, y + textY);
        }

        if (font.flipped) {
            yOffset = -horizontalPadding;
        }

        // Markup parsing is switched off while drawing so bracket sequences in the text are drawn
        // literally, then restored for other users of the shared font data.
        if (((CharSequence) displayText).length() != 0) {
            FontData data = font.data;
            boolean markupEnabled = data.markupEnabled;
            data.markupEnabled = false;
            font.cache.color.set(textColor.red, textColor.green, textColor.blue, textColor.alpha * color.alpha * alpha);
            drawText(batch2, font, x + leftSlotActorWidth, y + textY + yOffset);
            data.markupEnabled = markupEnabled;
        }

        if (!hidden && showHint && cursorDrawable != null) {
            drawHint(cursorDrawable, batch2, font, x + leftSlotActorWidth, y + textY);
        }
    }

    /**
     * Derives scrollPixels, the visible slot range, scrollX and the clipped selection span from
     * caretPositions and the inner width, which is the actor width minus the background's left and
     * right padding.
     */
    public void updateScroll() {
        float textWidth = this.width;

        Drawable hint = getHintDrawable();
        if (hint != null) {
            PaddedDrawable padded = (PaddedDrawable) hint;
            textWidth -= padded.padLeft + padded.padRight;
        }

        FloatList positionList = caretPositions;
        int cursorCount = positionList.size;
        float[] positions = positionList.items;
        int lastIndex = cursorCount - 1;

        // Clamped because the cursor can point past the last slot after the text has shrunk.
        this.cursor = MathUtils.clamp(this.cursor, 0, lastIndex);

        // keep the caret inside the visible area
        float distance = positions[Math.max(0, this.cursor - 1)] + scrollPixels;
        // Example: with positions 0,10,20,30, cursor 1 and scrollPixels -15, distance is 0 - 15 =
        // -15. scrollPixels becomes 0, so the text starts at the left edge.
        if (distance <= 0.0f) {
            scrollPixels = scrollPixels - distance;
        } else {
            // Otherwise the slot after the cursor must fit. With width 25 and cursor 2, overflow
            // is 30 - 25 = 5, so scrollPixels drops to -5 if it was above that.
            float overflow = positions[Math.min(lastIndex, this.cursor + 1)] - textWidth;
            if (-scrollPixels < overflow) {
                scrollPixels = -overflow;
            }
        }

        // don't scroll past the point where the end of the text is visible
        float endX = positions[lastIndex];
        float maxOffset = 0.0f;
        // Walks back from the end to the leftmost slot from which the end still fits. With
        // positions 0,10,20,30 and width 25, maxOffset ends at 10, because 30 - 0 exceeds 25.
        for (int i = cursorCount - 2; i >= 0; i--) {
            float position = positions[i];
            if (endX - position > textWidth) {
                break;
            }
            maxOffset = position;
        }
        if (-scrollPixels > maxOffset) {
            scrollPixels = -maxOffset;
        }

        firstVisibleChar = 0;
        float startX = 0.0f;
        // The first slot at or right of the scrolled left edge becomes firstVisibleChar, and its x
        // becomes startX. If no slot qualifies, both stay 0.
        for (int i = 0; i < cursorCount; i++) {
            float position = positions[i];
            if (position >= -scrollPixels) {
                firstVisibleChar = i;
                startX = position;
                break;
            }
        }

        int end = firstVisibleChar + 1;
        float visibleEnd = textWidth - scrollPixels;
        int limit = Math.min(((CharSequence) displayText).length(), cursorCount);
        // Advances while the next slot still lies inside the right edge, bounded by the display
        // length and the slot count. It then steps back one so lastVisibleChar is the last slot
        // that fits, never below 0.
        for (; end <= limit && !(positions[end] > visibleEnd); end++) {
        }
        end--;
        int lastVisible = lastVisibleChar = Math.max(0, end);

        // Without bit 8 the text is aligned so the last visible slot ends at the right edge.
        // alignFlags is fixed at 8 in the constructor, so that branch is not taken.
        if ((alignFlags & 8) == 0) {
            scrollX = textWidth - positions[lastVisible] - left + startX;
        } else {
            scrollX = startX + scrollPixels;
        }

        // The cursor and selectionStart may be in either order. The span is measured from the
        // first visible slot and clipped to the visible width.
        if (hasSelection) {
            int minIndex = Math.min(cursor, selectionStart);
            int maxIndex = Math.max(cursor, selectionStart);
            float minX = Math.max(positions[minIndex] - positions[firstVisibleChar], -scrollX);
            float maxX = Math.min(positions[maxIndex] - positions[firstVisibleChar], textWidth - scrollX);
            selectionX = minX;
            selectionWidth = maxX - minX - 0.0f;
        }
    }

    /**
     * Sets content to text and fires a pooled change event; when fire returns true, content
     * reverts to oldText. Returns false both for unchanged text and for a reverted change. The
     * layout is not rebuilt here.
     */
    public final boolean commitText(String oldText, String text) {
        if (text.equals(oldText)) {
            return false;
        }
        content = text;
        Pool pool = Actor.pool;
        SimpleNode event = (SimpleNode) pool.obtain(SimpleNode.class);
        boolean cancelled = fire(event);
        if (cancelled) {
            content = oldText;
        }
        pool.free(event);
        return !cancelled;
    }

    /**
     * An offset of -1 tests the character before index; index + offset must lie inside content.
     */
    public boolean isWordChar(int index, int offset) {
        return Character.isLetterOrDigit(content.charAt(index + offset));
    }

    @Override
    public float getRatio() {
        // Fixed width that the constructor uses for the initial size.
        return 150f;
    }

    /**
     * Does nothing without a selection or in password mode. The selected text is used as both the
     * clip label and its content, and clipboardService.target is cast to Android's
     * ClipboardManager.
     */
    public final void copySelection() {
        if (hasSelection && !passwordMode) {
            int start = Math.min(cursor, selectionStart);
            int end = Math.max(cursor, selectionStart);
            String selectedText = content.substring(start, end);
            ConstructorHandle clipboard = clipboardService;
            ClipData clipData = ClipData.newPlainText(selectedText, selectedText);
            var clipboardManager = (ClipboardManager) clipboard.target;
            clipboardManager.setPrimaryClip(clipData);
        }
    }

    public ShapeListener createBehavior() {
        return new TextFieldListener(4, this);
    }

    /**
     * Rebuilds content without the span between selectionStart and cursor and returns the span's
     * lower end. Example: "hello" with selectionStart 1 and cursor 3 becomes "hlo" and returns 1.
     * With fromClipboard the change goes through commitText and may be reverted. The layout is
     * left stale.
     */
    public final int removeSelection(boolean fromClipboard) {
        int minIndex = Math.min(selectionStart, cursor);
        int maxIndex = Math.max(selectionStart, cursor);
        StringBuilder newText = new StringBuilder();
        if (minIndex > 0) {
            newText.append(this.content.substring(0, minIndex));
        }
        if (maxIndex < this.content.length()) {
            newText.append(this.content.substring(maxIndex, this.content.length()));
        }
        String newContent = newText.toString();
        if (fromClipboard) {
            commitText(this.content, newContent);
        } else {
            this.content = newContent;
        }
        this.hasSelection = false;
        return minIndex;
    }

    @Override
    public float getLevel() {
        // Preferred height is the background's top plus bottom padding plus the text row height,
        // but at least the background's minHeight. Without a background it is just the row height.
        float prefHeight;
        float minHeight = 0.0F;
        Drawable draw = style.background;
        if (draw != null) {
            PaddedDrawable padDraw = (PaddedDrawable) draw;
            prefHeight = Math.max(0.0F, padDraw.padBottom + padDraw.padTop);
            minHeight = Math.max(0.0F, ((PaddedDrawable) style.background).minHeight);
        } else {
            prefHeight = 0.0F;
        }
        return Math.max(prefHeight + horizontalPadding, minHeight);
    }

    /**
     * Places the caret at the cursor's slot, shifted by scrollX and left and measured from the
     * first visible slot. It is drawn at the drawable's minWidth and the text row height.
     */
    public void drawHint(Drawable drawable, Batch2 batch2, BitmapFont font, float x, float y) {
        float start = x + this.scrollX;
        int cursor = this.cursor;
        FloatList positions = caretPositions;
        float cursorX = positions.get(cursor) + start - positions.get(this.firstVisibleChar) + left;
        float height = horizontalPadding;
        drawable.draw(batch2, cursorX + 0.0F, y - height - font.data.descent, ((PaddedDrawable) drawable).minWidth, height);
    }

    /**
     * The selection rectangle spans selectionWidth from selectionX, which updateScroll computes,
     * and is offset by scrollX and left.
     */
    public void drawSelection(Drawable drawable, Batch2 batch2, BitmapFont font, float x, float y) {
        float scroll = x + this.scrollX + this.selectionX + this.left;
        float height = horizontalPadding;
        drawable.draw(batch2, scroll, y - height - font.data.descent, this.selectionWidth, height);
    }

    /**
     * Clears the font's shared cache and lays out only the visible slice, from firstVisibleChar to
     * lastVisibleChar, then draws it at the scrolled x.
     */
    public void drawText(Batch2 batch2, BitmapFont font, float x, float y) {
        Object text = this.displayText;
        float x_scroll = x + this.scrollX;
        int start = this.firstVisibleChar;
        int end = this.lastVisibleChar;

        FontCache renderable = font.cache;
        renderable.clear();
        GlyphRun run = (GlyphRun) renderable.layoutPool.obtain();
        run.setTextRange(renderable.font, (CharSequence) text, start, end, renderable.color, 0.0F, 8, false, null);
        renderable.addLayout(run, x_scroll, y);
        renderable.draw(batch2);
    }

    /**
     * Searches the actor tree for the nearest selectable text field in the given direction.
     *
     * @param selectNext true for select next, false for select previous.
     */
    public final TextInputWidget findNextField(Array2 actors, TextInputWidget bestField, boolean selectNext) {
        int n = actors.size;
        outer:
        for (int i = 0; i < n; i++) {
            Actor actor = (Actor) actors.get(i);
            if (actor instanceof TextInputWidget) {
                if (actor == this) continue;
                final var textField = (TextInputWidget) actor;
                if (textField.hidden || !textField.selectable) {
                    continue;
                }

                // skip fields that are hidden through any of their ancestors
                Actor parent = textField;
                do {
                    if (!parent.visible) {
                        continue outer;
                    }
                    parent = parent.parent;
                } while (parent != null);

                parent = actor.parent;
                float currentX = actor.x;
                float currentY = actor.y;
                scratchMetric.x = currentX;
                scratchMetric.y = currentY;
                // Converts the candidate's position to stage coordinates through its parent, so
                // the candidate must have a parent.
                parent.localToStage(scratchMetric);
                float currentY2 = scratchMetric.y;
                float bestY = referenceMetric.y;

                // Java parses each test as (comparison) ^ selectNext. With selectNext true, a
                // candidate must have a greater y than referenceMetric, or the same y and an x
                // that is not greater. With false, both comparisons flip.
                boolean yBetter = currentY2 != bestY && currentY2 < bestY ^ selectNext;
                boolean xBetter = currentY2 == bestY && scratchMetric.x > referenceMetric.x ^ selectNext;

                if (!yBetter && !xBetter) {
                    continue;
                }
                boolean betterMetricY;
                // A null bestField accepts the first qualifier outright, because bestMetric holds
                // no candidate yet. Otherwise, with selectNext true, a lower y than bestMetric
                // wins, or the same y with an x that is not smaller; false flips both.
                if (bestField != null) {
                    float bestMetricY = bestMetric.y;
                    betterMetricY = currentY2 != bestMetricY && currentY2 > bestMetricY ^ selectNext;
                } else {
                    betterMetricY = true;
                }

                boolean betterMetricX;
                if (!betterMetricY) {
                    betterMetricX = currentY2 == bestMetric.y && scratchMetric.x < bestMetric.x ^ selectNext;
                } else betterMetricX = true;

                if (betterMetricX) {
                    bestMetric.x = scratchMetric.x;
                    bestMetric.y = currentY2;
                    bestField = textField;
                }
            } else if (actor instanceof NodeGroup) {
                // Recursing with the current best carried through makes the result the best
                // candidate across the whole subtree.
                bestField = findNextField(((NodeGroup) actor).children, bestField, selectNext);
            }
        }
        return bestField;
    }

    public final Drawable getHintDrawable() {
        return style.background;
    }

    /**
     * Centres the row in the background's padded area, or in the full height without a background,
     * adding half the row height and the font descent. Example: height 40, no background, row 20
     * and descent -3 give 20 + 10 - 3 = 27. The result is truncated when the font uses integer
     * positions.
     */
    public float computeTextY(BitmapFont font, Drawable hint) {
        float height = this.height;
        FontData font_ = font.data;

        float textY = horizontalPadding / 2 + font_.descent;
        if (hint != null) {
            var hint_ = (PaddedDrawable) hint;
            var bottom = hint_.padBottom;
            textY = (height - hint_.padTop - bottom) / 2.0f + textY + bottom;
        } else {
            textY = height / 2.0f + textY;
        }
        if (font.integerPositions) {
            return (int) textY;
        } else {
            return textY;
        }
    }

    public void initBehavior() {
        behavior = createBehavior();
        addListener(behavior);
    }

    /**
     * Removes scrollX and left, adds back the first visible slot's position, and removes the
     * background's left padding. It then returns whichever neighbouring slot is closer, with ties
     * going right. Example: positions 0,10,20 and an adjusted x of 14 give slot 1, since 6 > 4.
     */
    public int getCursorIndexAt(float x) {
        x -= scrollX + left - 0.0f - caretPositions.get(firstVisibleChar);
        Drawable style = getHintDrawable();
        if (style != null) {
            PaddedDrawable hint = (PaddedDrawable) this.style.background;
            x -= hint.padLeft;
        }

        int n = caretPositions.size;
        float[] caretPositions_ = caretPositions.items;

        for (int i = 1; i < n; i++) {
            if (caretPositions_[i] <= x) {
                continue;
            }
            int i2 = i - 1;
            float diffOfCurrent = caretPositions_[i] - x;
            if (diffOfCurrent <= x - caretPositions_[i2]) {
                return i;
            }

            return i2;
        }
        return n - 1;
    }

    /**
     * Steps the cursor one slot at a time. Going forward it stops at the text length; going back
     * it stops at 0. With skipWords it continues while the checked character is a letter or digit:
     * the one at the cursor going forward, the one before it going back. The boundary check runs
     * first, which keeps isWordChar's index inside content.
     */
    public void moveCursor(boolean forward, boolean skipWords) {
        // text length when moving forward, start of text otherwise
        int count = forward ? content.length() : 0;
        // 0 if forward, else -1
        int direction = forward ? 0 : -1;
        do {
            if (forward) {
                if (++cursor >= count) {
                    return;
                }
            } else {
                if (--cursor <= count) {
                    return;
                }
            }
        } while (skipWords && isWordChar(cursor, direction));
    }

    /**
     * Filters text, replaces any selection, splices the result in at the cursor, rebuilds the
     * layout and moves the cursor past the inserted characters.
     */
    public final void insertText(String text, boolean fromClipboard) {
        if (text == null) return;
        StringBuilder filtered = new StringBuilder();

        // length of the text that remains once the selection is replaced
        int len = this.content.length();
        if (hasSelection) {
            len -= Math.abs(cursor - selectionStart);
        }

        FontData metricsData = style.config.data;
        int length = text.length();

        for (int i = 0; i < length; i++) {
            // Filtering counts the length the text will have once the selection is removed.
            // Example: with maxLength 5, content "abc" and no selection, it stops after 2
            // characters, since 2 + 3 reaches 5.
            if (maxLength > 0 && filtered.length() + len >= this.maxLength) {
                break;
            }

            char c = text.charAt(i);
            if (!singleLine || c != '\n' && c != '\r') {
                // strictCharset drops a character only when the font has neither a glyph for it
                // nor a missing-glyph fallback. charFilter is consulted after that test.
                if (c == '\r' || c == '\n'
                        || strictCharset && metricsData.missingGlyph == null && metricsData.getGlyph(c) == null) {
                    continue;
                }
                CharFilter filter = charFilter;
                if (filter != null && !filter.accept(c)) {
                    continue;
                }
            }
            filtered.append(c);
        }

        String inserted = filtered.toString();
        // The selection is removed only after filtering. Its lower end becomes the insertion
        // point.
        if (hasSelection) {
            cursor = removeSelection(fromClipboard);
        }

        if (fromClipboard) {
            String current = content;
            commitText(current, insertAt(cursor, inserted, current));
        } else {
            this.content = insertAt(this.cursor, inserted, this.content);
        }

        updateLayout();
        // Advances by the filtered length, not the requested one.
        this.cursor = inserted.length() + this.cursor;
    }

    // The name some callers use for setCursorPosition.
    public final void setCursor(int cursor) {
        setCursorPosition(cursor);
    }

    /**
     * Clears any selection and clamps the cursor to the content length; negative values throw.
     */
    public final void setCursorPosition(int cursor) {
        if (cursor >= 0) {
            this.hasSelection = false;
            this.cursor = Math.min(cursor, this.content.length());
        } else {
            throw new IllegalArgumentException("cursorPosition must be >= 0");
        }
    }

    /**
     * Clamps both ends to the text length. Equal ends clear the selection and leave the cursor as
     * it is. Otherwise the ends are ordered so the cursor sits at the upper end; (7, 2) on a
     * 5-character text gives selectionStart 2 and cursor 5.
     */
    public void setSelection(int selectionStart, int selectionEnd) {
        if (selectionStart < 0) {
            throw new IllegalArgumentException("selectionStart must be >= 0");
        }

        if (selectionEnd < 0) {
            throw new IllegalArgumentException("selectionEnd must be >= 0");
        }

        selectionStart = Math.min(this.content.length(), selectionStart);
        selectionEnd = Math.min(this.content.length(), selectionEnd);
        if (selectionEnd == selectionStart) {
            this.hasSelection = false;
        } else {
            if (selectionEnd < selectionStart) {
                int temp = selectionEnd;
                selectionEnd = selectionStart;
                selectionStart = temp;
            }
            this.hasSelection = true;
            this.selectionStart = selectionStart;
            this.cursor = selectionEnd;
        }
    }

    /**
     * Recomputes the row height from the new font's metrics. The layout is rebuilt only once
     * content is set, so the call from the constructor skips it.
     */
    public void setStyle(DrawStyle drawStyle) {
        if (drawStyle == null) throw new IllegalArgumentException("style cannot be null.");
        this.style = drawStyle;
        var data = drawStyle.config.data;
        this.horizontalPadding = data.lineHeight - data.descent * 2.0F;
        if (this.content != null) {
            updateLayout();
        }
        stop();
    }

    // The name some callers use for setText.
    public final void setInputText(String text) {
        this.setText(text);
    }

    /**
     * Null becomes empty, and text equal to content does nothing, not even resetting the cursor.
     * New text goes through insertText from an emptied content, so maxLength, glyph and charFilter
     * filtering apply. The change event fires only with notifyOnChange, and the cursor ends at 0.
     */
    public final void setText(String text) {
        if (text == null) {
            text = "";
        }
        if (!text.equals(this.content)) {

            this.hasSelection = false;

            String old = this.content;
            this.content = "";
            insertText(text, false);
            if (this.notifyOnChange) {
                commitText(old, this.content);
            }

            this.cursor = 0;
        }
    }

    /**
     * Builds displayText and caretPositions from content and pulls the visible range and
     * selectionStart back inside the new bounds.
     */
    public void updateLayout() {
        BitmapFont font = style.config;
        FontData data = font.data;
        String text = content;
        int length = text.length();

        // replace characters the font cannot render with spaces
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < length; i++) {
            char c = text.charAt(i);
            char shown = ' ';
            // A character is kept when the font can draw it or has a missing-glyph fallback.
            // Otherwise it becomes a space, so the display text stays the same length as content.
            if (data.missingGlyph != null || data.getGlyph(c) != null) {
                shown = c;
            }
            builder.append(shown);
        }

        String sanitized = builder.toString();
        // Shows maskChar once per character, trimming or extending the reused maskBuffer to the
        // content length. If the font cannot draw maskChar, the sanitized text is shown instead.
        if (passwordMode) {
            char mask = maskChar;
            if (data.missingGlyph != null || data.getGlyph(mask) != null) {
                if (this.maskBuffer == null) {
                    this.maskBuffer = new StringBuilder(sanitized.length());
                }

                if (this.maskBuffer.length() > length) {
                    this.maskBuffer.setLength(length);
                } else {
                    for (int i = this.maskBuffer.length(); i < length; i++) {
                        this.maskBuffer.append(maskChar);
                    }
                }

                this.displayText = this.maskBuffer;
            } else {
                this.displayText = sanitized;
            }
        } else {
            this.displayText = sanitized;
        }

        boolean markupEnabled = data.markupEnabled;
        data.markupEnabled = false;
        // Line breaks are laid out as spaces, with markup suspended for the same reason as in
        // draw.
        String singleLineText = ((CharSequence) this.displayText).toString().replace('\r', ' ').replace('\n', ' ');
        GlyphRun run = this.layout;
        run.setText(font, singleLineText);
        data.markupEnabled = markupEnabled;

        FloatList positions = caretPositions;
        positions.size = 0;
        Array2 runs = run.runs;
        float offset = 0.0F;
        if (runs.size > 0) {
            // Only the first run's advances are read. Entry 0 becomes left, and the later entries
            // accumulate into positions. Example: advances 2,5,6 give left 2 and positions 0,5,11.
            FloatList advances = ((LabelBuffer) runs.first()).counter;
            this.left = advances.first();
            int count = advances.size;
            for (int i = 1; i < count; i++) {
                positions.add(offset);
                offset += advances.get(i);
            }
        } else {
            this.left = 0.0F;
        }

        positions.add(offset);
        // Keeps the visible range within the new slot count in case the text shrank.
        int first = this.firstVisibleChar = Math.min(this.firstVisibleChar, positions.size - 1);
        this.lastVisibleChar = MathUtils.clamp(this.lastVisibleChar, first, positions.size - 1);
        // If the text got shorter, selectionStart is pulled back to the text length.
        if (selectionStart > sanitized.length()) {
            this.selectionStart = length;
        }
    }
}
