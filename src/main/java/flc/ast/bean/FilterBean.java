/*
 * Mutable holder of a filter name, an int image value and a selected flag, all public and set by
 * the constructor.
 */
package flc.ast.bean;

public class FilterBean {
    public String name;
    public int image;
    public boolean selected;

    public FilterBean(String name, int image, boolean selected) {
        this.name = name;
        this.image = image;
        this.selected = selected;
    }
}
