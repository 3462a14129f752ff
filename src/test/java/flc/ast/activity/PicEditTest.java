/*
 * Drives the picture editing screens through clicks and checks the saved bitmaps pixel by pixel.
 * picture writes a solid-colour PNG into the app's cache, registers it with the device rule and
 * returns its path, which feeds either the album chooser or a screen's static input field. save
 * presses ivSave, requires the "Saved" toast and decodes the album's first file. The tests cover a
 * sticker placed on a picture, colour adjustments and two pictures stacked into one.
 */
package flc.ast.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.widget.SeekBar;


import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

import flc.ast.Device;

@RunWith(RobolectricTestRunner.class)
public class PicEditTest {
    @Rule
    public final Device device = new Device();

    /**
     * Fills a w by h bitmap with one colour so any pixel can be predicted. PNG is lossless, so the
     * quality of 100 has no effect and the colour survives exactly.
     */
    private String picture(String name, int w, int h, int color) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File f = new File(device.app.getCacheDir(), name);
        try (FileOutputStream os = new FileOutputStream(f)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        return device.addMedia(f);
    }

    private Bitmap save() {
        device.click("ivSave");
        device.settle();
        assertEquals("Saved", Device.lastToast());
        return BitmapFactory.decodeFile(device.album().get(0).getPath());
    }

    @Test
    public void stickerIsSavedOverThePictureWithoutItsFrame() throws Exception {
        picture("p.png", 400, 300, 0xFF3366CC);
        device.launch(HomeActivity.class);
        device.click("tvPhotoTools");
        device.settle();
        device.click("tvPicSticker");
        device.settle();
        device.item("rvPhoneAlbum", 0);
        device.click("ivPhoneConfirm");
        device.settle();
        device.item("rvSticker", 0);
        Bitmap out = save();
        int y = out.getHeight() / 2;
        assertEquals(0xFFFDD835, out.getPixel(out.getWidth() / 2, y));
        assertEquals(0xFF3366CC, out.getPixel(10, y));
        for (int x = 0; x < out.getWidth(); x++) {
            assertNotEquals(Color.WHITE, out.getPixel(x, y));
        }
    }

    @Test
    public void adjustKeepsTheMiddleAndChangesTheFullSizePicture() throws Exception {
        // The input arrives through the static sEnhancePath before launch, not through the
        // chooser.
        PicParameterActivity.sEnhancePath = picture("p.png", 400, 300, 0xFF3366CC);
        device.launch(PicParameterActivity.class);
        device.settle();
        assertEquals(0xFF3366CC, save().getPixel(0, 0));
        ((SeekBar) device.view("sbSaturation")).setProgress(0);
        int grey = save().getPixel(0, 0);
        assertEquals(Color.red(grey), Color.green(grey));
        assertEquals(Color.green(grey), Color.blue(grey));
        ((SeekBar) device.view("sbSaturation")).setProgress(100);
        ((SeekBar) device.view("sbBrightness")).setProgress(150);
        Bitmap out = save();
        assertEquals(Color.rgb(0x33 + 50, 0x66 + 50, 0xCC + 50), out.getPixel(399, 299));
        assertEquals(400, out.getWidth());
        assertEquals(300, out.getHeight());
        ((SeekBar) device.view("sbContrast")).setProgress(0);
        assertEquals(Color.rgb(178, 178, 178), save().getPixel(0, 0));
    }

    @Test
    public void joinStacksInOrderAtTheFirstWidth() throws Exception {
        PicSplitActivity.picSplitList = Arrays.asList(picture("a.png", 100, 50, Color.RED), picture("b.png", 50, 50, Color.GREEN));
        device.launch(PicSplitActivity.class);
        device.settle();
        Bitmap out = save();
        assertEquals(100, out.getWidth());
        assertEquals(150, out.getHeight());
        // Row 49 is the last red row and row 51 lies in the green part; green at (99, 149), the
        // bottom-right corner, shows the second picture fills the full width.
        assertEquals(Color.RED, out.getPixel(50, 49));
        assertEquals(Color.GREEN, out.getPixel(50, 51));
        assertEquals(Color.GREEN, out.getPixel(99, 149));
    }
}
