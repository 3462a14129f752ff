/*
 * Mutable holder of an icon int, a borderRes int and a selected flag, all public and set by the
 * constructor.
 */
package flc.ast.bean;

public class BorderBean {
    public int icon;
    public int borderRes;
    public boolean selected;

    public BorderBean(int icon, int borderRes, boolean selected) {
        this.icon = icon;
        this.borderRes = borderRes;
        this.selected = selected;
    }
}
