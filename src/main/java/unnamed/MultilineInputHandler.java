/*
 * Adds line-aware behaviour to the text field listener of a WrappedTextArea. The editor keeps
 * lineBreaks as pairs: index 2 × line holds a line's start offset and 2 × line + 1 its end. The
 * cursor methods read those pairs for the current cursorLine. keyDown adds line-by-line cursor
 * movement with shift selection for two keycodes. keyDown, keyTyped and placeCursorAt all finish
 * with updateCursorLine, so cursorLine follows the cursor.
 */
package unnamed;

public final class MultilineInputHandler extends TextFieldListener
{
    public final WrappedTextArea editor;

    public MultilineInputHandler(WrappedTextArea textArea)
    {
        super(4, textArea);
        this.editor = textArea;
    }

    @Override
    public final boolean isTextInput(char character)
    {
        // Only a tab typed into a selectable editor counts as text input here.
        return this.editor.selectable && character == '\t';
    }

    @Override
    public final void moveCursorToEnd(boolean direction)
    {
        WrappedTextArea targetField = this.editor;

        // With direction false and a valid cursorLine, the cursor goes to the end of the current
        // line; otherwise it goes to the end of the whole content. For example, cursorLine 2 reads
        // lineBreaks[5].
        if(!direction && targetField.cursorLine < targetField.countLines())
        {
            int cursorLine = targetField.cursorLine;
            IntVector lineBounds = targetField.lineBreaks;

            // If that entry does not exist, the cursor stays where it is.
            if(cursorLine * 2 + 1 < lineBounds.size)
            {
                targetField.cursor = lineBounds.get(cursorLine * 2 + 1);
            }
        }
        else
        {
            targetField.cursor = targetField.content.length();
        }

    }

    @Override
    public final void moveCursorToStart(boolean direction)
    {
        WrappedTextArea targetField = this.editor;

        if(direction)
        {
            targetField.cursor = 0;
        }
        else
        {
            int cursorLine = targetField.cursorLine;
            IntVector lineBounds = targetField.lineBreaks;

            if(cursorLine * 2 < lineBounds.size)
            {
                targetField.cursor = lineBounds.get(cursorLine * 2);
            }
        }

    }

    @Override
    public final void placeCursorAt(float x, float y)
    {
        WrappedTextArea targetField = this.editor;
        targetField.preferredCursorX = -1.0F;
        DrawStyle textFieldStyle = targetField.style;
        float fieldHeight = targetField.height;
        Drawable fieldBackground = textFieldStyle.background;
        BitmapFont fontStyle = textFieldStyle.config;

        if(fieldBackground != null)
        {
            // The background is assumed to be a PaddedDrawable; any other Drawable throws
            // ClassCastException here.
            PaddedDrawable paddedFieldBackground = (PaddedDrawable)fieldBackground;
            fieldHeight -= paddedFieldBackground.padTop;
            x -= paddedFieldBackground.padLeft;
        }

        x = Math.max(0.0F, x);
        if(fieldBackground != null)
        {
            y -= ((PaddedDrawable)fieldBackground).padTop;
        }

        // The line index counts down from the top: with height 100, y 70 and lineHeight 15, it is
        // floor(30 / 15) = 2.
        int cursorLine = (int)Math.floor((fieldHeight - y) / fontStyle.data.lineHeight);
        targetField.cursorLine = cursorLine;
        // Clamped to the range 0 to countLines() - 1, so clicks above or below the text pick the
        // first or last line. With zero lines, the min gives -1 and the max lifts it back to 0.
        targetField.cursorLine = Math.max(0, Math.min(targetField.cursorLine, targetField.countLines() - 1));
        super.placeCursorAt(x, y);
        targetField.updateCursorLine();
    }

    @Override
    public final boolean keyDown(ChatEvent event, int keycode)
    {
        // The base handling runs first, and whenever the editor has focus the result is then
        // forced to true.
        boolean inputConsumed = super.keyDown(event, keycode);
        WrappedTextArea targetField = this.editor;

        if(targetField.hasFocus())
        {
            boolean shiftHeld = PixmapLoader.displayManager.isKeyPressed(59) || PixmapLoader.displayManager.isKeyPressed(60);

            // Keycode 20 moves to cursorLine + 1 and keycode 19 to cursorLine - 1. With keycode 59
            // or 60 held, the selection is anchored at the cursor only if none exists yet, so
            // repeated presses extend it. Without them, any selection is dropped.
            if(keycode == 20)
            {
                if(shiftHeld)
                {
                    if(!targetField.hasSelection)
                    {
                        targetField.selectionStart = targetField.cursor;
                        targetField.hasSelection = true;
                    }
                }
                else
                {
                    targetField.hasSelection = false;
                }

                targetField.setCursorOffset(targetField.cursorLine + 1);
                this.setCursorBlink(keycode);
            }
            else if(keycode == 19)
            {
                if(shiftHeld)
                {
                    if(!targetField.hasSelection)
                    {
                        targetField.selectionStart = targetField.cursor;
                        targetField.hasSelection = true;
                    }
                }
                else
                {
                    targetField.hasSelection = false;
                }

                targetField.setCursorOffset(targetField.cursorLine - 1);
                this.setCursorBlink(keycode);
            }
            else
            {
                targetField.preferredCursorX = -1.0F;
            }

            targetField.updateCursorLine();
            inputConsumed = true;
        }

        return inputConsumed;
    }

    @Override
    public final boolean keyTyped(ChatEvent event, char character)
    {
        boolean inputConsumed = super.keyTyped(event, character);
        // Typing may change the text's lines, so cursorLine is recomputed after the base handling.
        this.editor.updateCursorLine();
        return inputConsumed;
    }
}
