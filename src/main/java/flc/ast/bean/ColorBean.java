/*
 * Adds nothing to PenColorStyleBean; it passes the colour string and selected flag straight to
 * that constructor.
 */
package flc.ast.bean;

public class ColorBean extends PenColorStyleBean {

    public ColorBean(String color, boolean selected) {
        super(color, selected);
    }
}
