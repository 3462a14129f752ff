/*
 * Pairs a text label with a selected flag for one speed option.
 */
package flc.ast.bean;

public class SpeedBean {
    public String text;
    public boolean selected;

    public SpeedBean(String text, boolean selected) {
        this.text = text;
        this.selected = selected;
    }
}
