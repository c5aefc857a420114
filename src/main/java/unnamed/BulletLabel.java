/*
 * A label that can draw a bullet image to the left of each wrapped line when its text began with
 * '*'. setText strips the marker and sets bulleted, and draw then paints the bullets from the
 * style's profile before drawing the text itself.
 */
package unnamed;

public final class BulletLabel extends DialogWindow {
    public boolean bulleted;

    public BulletLabel(String text, ProfileHolder profileHolder) {
        super(text, profileHolder);
        this.setWrap(true);
        this.setAlignment(8);
        // Sends the text through this class's setText as well, so a leading '*' is handled.
        this.setText(text);
    }

    @Override
    public final void draw(Batch2 batch, float parentAlpha) {
        if (!this.visible) {
            return;
        }
        ProfileHolder profileHolder = (ProfileHolder) this.style;
        // Bullets need both the flag and a non-null profile; otherwise only the text is drawn.
        if (this.bulleted && profileHolder.profile != null) {
            Color color = this.color;
            batch.setColor(color.red, color.green, color.blue, color.alpha * parentAlpha);
            // Each run gets an equal share of the height: height 60 with 3 runs gives 20, putting
            // bullets at y+40, y+20 and y. With no runs the loop body never executes.
            float lineHeight = this.height / this.layout.runs.size;

            // one bullet in front of every laid-out line
            for(int i = 0; i < this.layout.runs.size; ++i) {
                float x = this.x;
                float y = this.y + this.height - (float)(i + 1) * lineHeight;
                LabelBuffer run = (LabelBuffer)this.layout.runs.get(i);
                profileHolder.profile.draw(batch, x, y, run.originZ, 1.0F);
            }
        }

        // Drawn after the bullets, so the text paints on top of them.
        super.draw(batch, parentAlpha);
    }

    // The name some callers use for setText (the guild's description and bank pages).
    public final void setInfo(String text) {
        this.setText(text);
    }

    // a leading '*' is stripped and turns the bullets on
    @Override
    public final void setText(CharSequence newText) {
        // For example, "*Gold" becomes "Gold"; null and empty text go to the superclass unchanged.
        if (newText != null && newText.length() > 0 && newText.charAt(0) == '*') {
            newText = newText.subSequence(1, newText.length());
            this.bulleted = true;
        }

        super.setText(newText);
    }
}
