/*
 * Mutable holder of two public ints, resId and bgRes, both filled in by its constructor.
 */
package flc.ast.bean;

public class BackgroundBean {
    public int resId;
    public int bgRes;

    public BackgroundBean(int resId, int bgRes) {
        this.resId = resId;
        this.bgRes = bgRes;
    }
}
