// Stand-in for the EpMedia library's picture overlay description.
package VideoHandle;

public class EpDraw {
    final String picPath;
    final int picX, picY;
    final float picWidth, picHeight;
    int rotate;

    /**
     * The isAnimation argument is ignored in this stub, whereas EpMedia uses it to handle an
     * animated overlay picture.
     */
    public EpDraw(String picPath, int picX, int picY, float picWidth, float picHeight, boolean isAnimation) {
        this.picPath = picPath;
        this.picX = picX;
        this.picY = picY;
        this.picWidth = picWidth;
        this.picHeight = picHeight;
    }

    public void setRotate(int rotate) {
        this.rotate = rotate;
    }
}
