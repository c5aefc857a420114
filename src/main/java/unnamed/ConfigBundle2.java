/*
 * Plain holder of style fields: four row brushes, a header, an icon style and a body style, with
 * no behaviour.
 */
package unnamed;

public final class ConfigBundle2 {

    public Brush firstRowStyle;
    public ListPair header;
    public Brush secondRowStyle;
    public Brush thirdRowStyle;
    public Brush fourthRowStyle;
    public PlayerRecord iconStyle;
    public ViewModelPair bodyStyle;
}
