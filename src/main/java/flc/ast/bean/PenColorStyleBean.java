/*
 * Holds a colour as a String plus a selected flag; ColorBean reuses it unchanged.
 */
package flc.ast.bean;

public class PenColorStyleBean {
    public String color;
    public boolean selected;

    public PenColorStyleBean(String color, boolean selected) {
        this.color = color;
        this.selected = selected;
    }
}
