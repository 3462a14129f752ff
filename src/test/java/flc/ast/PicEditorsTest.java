/*
 * Drives each picture editor from the home screen (or by launching it directly with its static
 * inputs set) and checks the saved or shown result pixel by pixel. Test pictures are solid-colour
 * grids written as PNG and put in the media store through Device.addMedia, so the app's chooser
 * lists them. open walks the home screen to an editor and picks the first chooser row, save clicks
 * a save button and checks the toast, and saved decodes the first file the app put in the album.
 * Several tests set an activity's static fields before launching it, and marked reads which
 * adapter rows carry a selected flag.
 */
package flc.ast;

import static android.graphics.Color.*;
import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ImageUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.imgedit.fliter.PhotoProcessing;
import com.stark.imgedit.view.CropImageView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import csxm.hhxj.soajd.R;
import flc.ast.activity.HomeActivity;
import flc.ast.activity.PicBorderActivity;
import flc.ast.activity.PicFilterActivity;
import flc.ast.activity.PicFontActivity;
import flc.ast.activity.PicPaintActivity;

/** The picture editors: crop, nine-grid, text, paint, filter, background and border. */
@RunWith(RobolectricTestRunner.class)
public class PicEditorsTest {
    /**
     * A new Device per test gives each one an empty media store and activity stack.
     */
    @Rule
    public final Device device = new Device();

    /** A w x h picture in a grid of cols columns, one colour a cell in reading order, in the album. */
    private String pic(int w, int h, int cols, int... colors) throws Exception {
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Paint p = new Paint();
        // Integer division gives whole rows; colours beyond rows×cols are drawn as a partial last
        // row. Example: 400×300 with cols 2 and two colours gives one row, yellow at x 0–200 and
        // blue at 200–400.
        int rows = colors.length / cols;
        for (int i = 0; i < colors.length; i++) {
            p.setColor(colors[i]);
            int x = i % cols, y = i / cols;
            // Cell edges use w*x/cols, so a width that does not divide evenly leaves the extra
            // pixels in later cells: 302 wide in 3 columns gives cells 0–100, 100–201 and 201–302.
            new Canvas(b).drawRect(w * x / cols, h * y / rows, w * (x + 1) / cols, h * (y + 1) / rows, p);
        }
        File f = File.createTempFile("pic", ".png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return device.addMedia(f);
    }

    /** From the home screen through steps (a view to click, or list:row), then the chooser's first picture. */
    private void open(String... steps) {
        device.launch(HomeActivity.class);
        for (String s : steps) {
            String[] p = s.split(":");
            // "list:row" taps an adapter row, for example "rvBackground:1"; anything else is a
            // view id to click.
            if (p.length > 1) {
                device.item(p[0], Integer.parseInt(p[1]));
            } else {
                device.click(s);
            }
            device.settle();
        }
        // The last step is expected to open the chooser, whose first row the editor then receives.
        pick(0);
    }

    private void pick(int row) {
        device.item("rvPhoneAlbum", row);
        device.click("ivPhoneConfirm");
        device.settle();
    }

    private void save(String id, int toast) {
        device.click(id);
        device.settle();
        // Compares with the resource string, so the check holds whichever locale the strings come
        // from.
        assertEquals(device.app.getString(toast), Device.lastToast());
    }

    private Bitmap saved() {
        // Assumes the app saved exactly one picture before; with several, the first row of the
        // query is taken.
        return BitmapFactory.decodeFile(device.album().get(0).getPath());
    }

    private Bitmap shown(String id) {
        return ImageUtils.view2Bitmap(device.view(id));
    }

    private int res(int id) {
        // Top-left pixel of a drawable, used as its signature colour.
        return BitmapFactory.decodeResource(device.app.getResources(), id).getPixel(0, 0);
    }

    private static int count(Bitmap b, int color) {
        int n = 0;
        for (int x = 0; x < b.getWidth(); x++) {
            for (int y = 0; y < b.getHeight(); y++) {
                // Counts exact ARGB matches, so anti-aliased edge pixels are not counted.
                n += b.getPixel(x, y) == color ? 1 : 0;
            }
        }
        return n;
    }

    /** A finger down at the first point, moved through the others, up at the last. */
    private static void drag(View v, float... xy) {
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < xy.length; i += 2) {
            // The first pair is DOWN, the last pair UP and any in between MOVE; a single pair
            // sends only DOWN. Event times step by 2 ms per point: t, t+2, t+4.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == xy.length - 2 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i, action, xy[i], xy[i + 1], 0));
        }
    }

    private List<Integer> marked(String list) throws Exception {
        List<?> data = ((BaseQuickAdapter<?, ?>) ((RecyclerView) device.view(list)).getAdapter()).getData();
        List<Integer> out = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            // Reads the public "selected" field of each item by reflection; an item class without
            // it throws NoSuchFieldException.
            if (data.get(i).getClass().getField("selected").getBoolean(data.get(i))) {
                out.add(i);
            }
        }
        return out;
    }

    @Test
    public void cropSavesTheFramedPartAtThePicturesResolution() throws Exception {
        pic(400, 300, 2, YELLOW, BLUE);
        open("tvPhotoTools", "tvPicClips");
        View crop = device.view("cropImgView");
        RectF r = ((CropImageView) crop).getCropRect();
        // Drags the bottom-right handle to the picture's horizontal centre; the third point
        // repeats the second so the lift happens where the last move ended.
        drag(crop, r.right, r.bottom, r.centerX(), r.bottom, r.centerX(), r.bottom);
        save("ivTailorSave", R.string.save_success);
        Bitmap b = saved();
        // Crop bounds are mapped back to the 400×300 source, so the left half is exactly 200 wide
        // and entirely yellow.
        assertEquals(200, b.getWidth());
        assertEquals(200 * 300, count(b, YELLOW));
    }

    @Test
    public void nineSavesEqualPiecesInReadingOrderDroppingTheRemainder() throws Exception {
        int[] c = {RED, GREEN, BLUE, YELLOW, CYAN, MAGENTA, BLACK, WHITE, GRAY};
        // 302 is not divisible by 3, so the pieces are expected to be 100 wide with the remaining
        // 2 columns dropped.
        pic(302, 300, 3, c);
        open("tvPhotoTools", "tvPicNine");
        save("ivTailorSave", R.string.split_hint);
        List<File> album = device.album();
        assertEquals(9, album.size());
        for (int i = 0; i < 9; i++) {
            // The assertion expects the album listing in the reverse of reading order, so piece i
            // is row 8-i.
            Bitmap b = BitmapFactory.decodeFile(album.get(8 - i).getPath());
            assertEquals(100, b.getWidth());
            assertEquals(100, b.getHeight());
            assertEquals(c[i], b.getPixel(50, 50));
        }
    }

    @Test
    public void fontSavesTheTextInTheTappedColourWithoutHelpBox() throws Exception {
        pic(400, 300, 1, GRAY);
        open("tvPhotoTools", "tvPicFont");
        device.type("etContent", "HH");
        device.click("ivFontConfirm");
        device.item("rvColor", 2);
        save("ivSave", R.string.pic_save_success);
        Bitmap b = saved();
        // More than 20 pixels in the colour of the third swatch show the text was drawn in it.
        assertTrue(count(b, 0xFFFF8787) > 20);
        for (int x = 0; x < b.getWidth(); x++) {
            // A white pixel anywhere across the middle row would mean the editing frame around the
            // text was saved with it.
            assertNotEquals(WHITE, b.getPixel(x, b.getHeight() / 2));
        }
    }

    @Test
    public void fontColourTapMovesTheOneMark() throws Exception {
        PicFontActivity.sPicPath = pic(40, 30, 1, GRAY);
        device.launch(PicFontActivity.class);
        assertEquals(List.of(0), marked("rvColor"));
        device.item("rvColor", 2);
        device.item("rvColor", 5);
        // Tapping the marked swatch again keeps it marked; only one swatch is ever marked.
        device.item("rvColor", 5);
        assertEquals(List.of(5), marked("rvColor"));
    }

    @Test
    public void paintSavesTheStrokeInThePenColourAndSize() throws Exception {
        pic(400, 300, 1, GRAY);
        open("tvPhotoTools", "tvPicPaint");
        device.item("rvColor", 2);
        drag(device.view("drawingView"), 50, 140, 150, 140, 250, 140);
        save("ivSave", R.string.success);
        Bitmap b = saved();
        // Row 100 is outside the stroke along row 140, so the background stays untouched there.
        assertEquals(GRAY, b.getPixel(150, 100));
        assertEquals(0xFFFF6565, b.getPixel(150, 140));
        // The delta of 1 allows 29 to 31 pen-coloured pixels in column 150, the stroke's thickness
        // at the pen size in use.
        assertEquals(30, count(Bitmap.createBitmap(b, 150, 0, 1, b.getHeight()), 0xFFFF6565), 1);
    }

    @Test
    public void eraserClearsOnlyStrokesAndAColourTapSwitchesItOff() throws Exception {
        PicPaintActivity.sPaintUrl = pic(400, 300, 1, GRAY);
        device.launch(PicPaintActivity.class);
        device.settle();
        View paper = device.view("drawingView"), eraser = device.view("ivEraser");
        drag(paper, 50, 140, 250, 140);
        // Strokes before any colour tap are expected in 0xFF333333.
        assertEquals(0xFF333333, shown("rlImage").getPixel(150, 140));
        device.click("ivEraser");
        assertTrue(eraser.isSelected());
        drag(paper, 50, 140, 250, 140);
        // Erasing shows the gray picture again beneath, so only the stroke layer is cleared.
        assertEquals(GRAY, shown("rlImage").getPixel(150, 140));
        device.item("rvColor", 4);
        assertFalse(eraser.isSelected());
        assertEquals(List.of(4), marked("rvColor"));
        drag(paper, 50, 140, 250, 140);
        assertEquals(0xFF71E099, shown("rlImage").getPixel(150, 140));
        device.click("ivEraser");
        assertTrue(eraser.isSelected());
    }

    @Test
    public void filterSavesTheFilteredPicture() throws Exception {
        pic(400, 300, 2, YELLOW, BLUE);
        open("tvPhotoTools", "tvPicFilter");
        device.item("rvFilter", 3);
        device.settle();
        save("ivSave", R.string.pic_save_success);
        Bitmap b = saved();
        // The yellow area keeps its full 200×300 size while the top-left pixel turns blue.
        assertEquals(BLUE, b.getPixel(0, 0));
        assertEquals(200 * 300, count(b, YELLOW));
    }

    @Test
    public void originalDropsTheFilterAndEachFilterDoesAsNamed() throws Exception {
        PicFilterActivity.sEnhancePath = pic(40, 30, 1, 0xFFC8783C);
        device.launch(PicFilterActivity.class);
        device.item("rvFilter", 1);
        device.settle();
        // Row 0 is expected to undo the filter chosen just before, so all 40×30 pixels keep the
        // source colour.
        device.item("rvFilter", 0);
        save("ivSave", R.string.pic_save_success);
        assertEquals(40 * 30, count(saved(), 0xFFC8783C));
        String[] names = device.app.getResources().getStringArray(R.array.filters);
        // Expected colour of the single source pixel 0xC8783C after each filter 1 to 11, in filter
        // order.
        int[] want = {0x898989, 0xB6A27E, 0x3787C3, 0xF0A064, 0xA05014, 0xEC741A, 0xE6781E, 0xAA785A, 0xFFFFFF, 0xFF5500, 0xC85600};
        for (int n = 1; n <= 11; n++) {
            Bitmap b = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
            b.setPixel(0, 0, 0xFFC8783C);
            PhotoProcessing.filterPhoto(b, n);
            // The filter name from the array is the failure message, and colours are compared as
            // hex strings so a mismatch reads as two colours.
            assertEquals(names[n], Integer.toHexString(0xFF000000 | want[n - 1]), Integer.toHexString(b.getPixel(0, 0)));
        }
    }

    @Test
    public void backgroundSavesThePictureOnTheChosenBackground() throws Exception {
        pic(400, 300, 1, MAGENTA);
        pic(100, 100, 1, GREEN);
        // The expectations below imply the chooser lists newest first: row 0 is the green picture
        // added last, and row 1, picked later as the custom background, is the magenta one.
        open("rvBackground:1");
        assertEquals(res(R.drawable.bg2), shown("rlImage").getPixel(2, 2));
        device.item("rvBackground", 3);
        assertEquals(res(R.drawable.bg4), shown("rlImage").getPixel(2, 2));
        device.click("ivDefined");
        device.settle();
        pick(1);
        save("ivSave", R.string.success);
        Bitmap b = saved();
        assertEquals(MAGENTA, b.getPixel(2, 2));
        assertEquals(GREEN, b.getPixel(b.getWidth() / 2, b.getHeight() / 2));
        // No white pixels means the background fills the whole saved image with no white margin.
        assertEquals(0, count(b, WHITE));
    }

    @Test
    public void borderSavesThePictureInTheTappedBorder() throws Exception {
        pic(400, 300, 1, GREEN);
        // Row 2 is expected to show border3 and row 4 border5, so drawable names count from 1.
        open("rvBorder:2");
        assertEquals(res(R.drawable.border3), shown("rlImage").getPixel(2, 2));
        device.item("rvBorder", 4);
        save("ivSave", R.string.success);
        Bitmap b = saved();
        assertEquals(res(R.drawable.border5), b.getPixel(2, 2));
        assertEquals(GREEN, b.getPixel(b.getWidth() / 2, b.getHeight() / 2));
    }

    @Test
    public void borderTapMovesTheOneMark() throws Exception {
        PicBorderActivity.sPhotoUrl = pic(40, 30, 1, GREEN);
        // The preset position is expected to be the one marked when the editor opens.
        PicBorderActivity.sBorderPos = 2;
        device.launch(PicBorderActivity.class);
        assertEquals(List.of(2), marked("rvBorder"));
        device.item("rvBorder", 6);
        device.item("rvBorder", 7);
        assertEquals(List.of(7), marked("rvBorder"));
    }
}
