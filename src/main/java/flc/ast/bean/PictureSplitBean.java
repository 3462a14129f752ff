/*
 * Pairs an int index with a Bitmap; with no constructor, callers set both public fields directly,
 * and they start as 0 and null.
 */
package flc.ast.bean;

import android.graphics.Bitmap;

public class PictureSplitBean {
    public int index;
    public Bitmap bitmap;
}
