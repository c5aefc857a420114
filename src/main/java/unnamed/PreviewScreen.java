/*
 * Pairs a preview image with a text input in one row, both styled from the SkinHolder registered
 * as "default". showMode swaps in the drawable cached under a ChatChannel4, starting with the
 * EMPTY entry. showText fills the input with a command string.
 */
package unnamed;

public final class PreviewScreen extends BaseScreen {
   public final SkinHolder previewModel;
   public final ImageWidget previewView;
   public final TextInputWidget textView;

   public PreviewScreen(AbstractScreen context) {
      this.previewModel = (SkinHolder)context.uiRoot.get(SkinHolder.class, "default");
      this.previewView = new ImageWidget((Drawable)this.previewModel.cache.get(ChatChannel4.EMPTY), ViewportScaler.NONE, 0);
      this.textView = UiFactory.createScrollPane(context, this.previewModel.drawable);
      this.textView.maxLength = 128;
      this.textView.notifyOnChange = true;
      StyleParams cell = this.add(this.previewView);
      cell.ax = FloatConstant.of(1.0F);
      cell.setPrefWidth(28.0F);
      cell = this.add(this.textView);
      cell.padTop = FloatConstant.of(1.0F);
      cell.fill();
      this.addListener(TextUtils.wrapConsumer(new DispatchConsumer4(10, this)));
   }

   public final void showMode(ChatChannel4 mode) {
      Drawable image = (Drawable)this.previewModel.cache.get(mode);
      this.previewView.setImage(image);
   }

   public final void showText(String text) {
      // TextUtils.format fills the "!%s " pattern with the capitalized text, and the cursor is
      // then placed at the end of the content, after the trailing space.
      String command = TextUtils.format("!%s ", new Object[]{TextUtils.capitalize(text)});
      TextInputWidget input = this.textView;
      input.setText(command);
      input.setCursorPosition(input.content.length());
      // The input takes the keyboard focus only when a channel is attached.
      Bounds channel = this.stage;
      if(channel != null) {
         channel.setKeyboardFocus(input);
      }

   }
}
