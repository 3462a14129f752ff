/*
 * Wraps a single int image value for one sticker entry; the public field can be changed after
 * construction.
 */
package flc.ast.bean;

public class StickerBean {
    public int image;

    public StickerBean(int image) {
        this.image = image;
    }
}
