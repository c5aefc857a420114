package unnamed;

/**
 * Change handler of the character look dialog. index picks the control it listens to: 0 the mode,
 * 1 the hair style, 2 the hair colour, 3 the skin variant; each copies the control's value into
 * the preview. 4 listens to the preview itself and redraws it.
 */
public final class ColorChangeListener implements Handler2 {
    public final ColorDialog dialog;
    public final int index;

    public ColorChangeListener(ColorDialog dialog, int index) {
        this.dialog = dialog;
        this.index = index;
    }

    @Override
    public final void accept(Object msg) {
        ColorDialog dialog = this.dialog;
        ChatPanel picker = dialog.colorPicker;
        switch (this.index) {
            case 0: {
                picker.settings.emblem = RenderMode.fromValue(dialog.greenSlider.value);
                if (picker.autoRefresh) {
                    picker.refresh();
                }
                return;
            }
            case 1: {
                picker.setCapacity(dialog.blueSlider.value);
                return;
            }
            case 2: {
                picker.setLevel(dialog.alphaSlider.value);
                return;
            }
            case 3: {
                picker.settings.fifthByte = dialog.columnA.value;
                if (picker.autoRefresh) {
                    picker.refresh();
                }
                return;
            }
            default: {
                picker.refresh();
                return;
            }
        }
    }
}
