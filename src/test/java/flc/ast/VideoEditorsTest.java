/*
 * Drives each video editing screen the way a user would on a generated clip, then inspects the
 * exported file with the ffmpeg and ffprobe command-line tools, so both must be on the PATH.
 * Before each test, setUp renders a two-second 320x240 clip with a sine audio track and registers
 * it with the device rule. open copies that path into the chosen screen's static sVideoPath and
 * then launches the screen. save presses ivSave, requires the success toast and returns the
 * album's first file. Pixel checks decode one frame into raw 320x240 RGB bytes through frame and
 * compare those bytes with diff, max and near.
 */
package flc.ast;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;


import csxm.hhxj.soajd.R;

import flc.ast.activity.ChooseAlbumActivity;
import flc.ast.activity.VideoBackPlayActivity;
import flc.ast.activity.VideoClipsActivity;
import flc.ast.activity.VideoFilterActivity;
import flc.ast.activity.VideoRotateActivity;
import flc.ast.activity.VideoSpeedActivity;
import flc.ast.activity.VideoStickerActivity;
import flc.ast.activity.VideoSubtitleActivity;

import java.io.File;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The video editors, driven as a user: the exported videos checked with ffprobe/ffmpeg. */
@RunWith(RobolectricTestRunner.class)
public class VideoEditorsTest {
    /**
     * Holds the generated source clips; JUnit deletes the folder after each test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    @Rule
    public final Device device = new Device();
    /**
     * Path of the two-second source clip as returned by addMedia; open writes it into each screen,
     * and some tests delete or decode this file directly.
     */
    private String video;

    @Before
    public void setUp() throws Exception {
        // testsrc at 25 fps for 2 seconds gives 50 frames of 320x240, the frame size that every
        // pixel helper here assumes.
        video = device.addMedia(mp4("b.mp4", "testsrc", 2));
    }

    /**
     * Checks that typed text ends up in the pixels. It samples 1,600 pixels in an 80x20 box
     * centred on half the subtitle view's width and height, read as frame coordinates. None of
     * them may be dark in the source, and more than 50 must be dark in the export, where dark
     * means the brightest channel is under 60. The box must fit inside 320x240, so x must lie
     * between 40 and 280 and y between 10 and 230, or max reads past the frame bytes.
     */
    @Test
    public void subtitleIsBurntIn() throws Exception {
        open(VideoSubtitleActivity.class);
        // After one click on ivPlay, the play button is expected to show the aazant drawable.
        device.click("ivPlay");
        assertEquals(R.drawable.aazant, shadowOf(((ImageView) device.view("ivPlay")).getDrawable()).getCreatedFromResId());
        device.type("etContent", "Hello");
        device.click("ivFontConfirm");
        device.item("rvFont", 1);
        device.settle();
        // Only this view's width and height are used, to centre the sampling box.
        View subtitle = device.view("tvSubtitle");
        File out = save();
        // Burning the text in must not change the frame size.
        assertArrayEquals(new String[] {"320", "240"}, Device.ffprobe(out, "stream=width,height"));
        // The "null" filter passes the first frame through unchanged, so before and after compare
        // the same moment of the clip.
        byte[] before = frame(new File(video), "null"), after = frame(out, "null");
        int x = subtitle.getWidth() / 2, y = subtitle.getHeight() / 2, dark = 0, darkBefore = 0;
        for (int i = x - 40; i < x + 40; i++) {
            for (int j = y - 10; j < y + 10; j++) {
                dark += max(after, i, j) < 60 ? 1 : 0;
                darkBefore += max(before, i, j) < 60 ? 1 : 0;
            }
        }
        assertEquals(0, darkBefore);
        assertTrue("black subtitle pixels: " + dark, dark > 50);
    }

    /**
     * Deleting the source makes both exports fail, and each failure must show its own screen's
     * toast and leave the latest dialog hidden. The back-play screen is opened on top of the
     * subtitle screen, so going back afterwards lets the same missing file fail the subtitle
     * export too.
     */
    @Test
    public void failedExportToastsAndClosesTheDialog() throws Exception {
        open(VideoSubtitleActivity.class);
        open(VideoBackPlayActivity.class);
        new File(video).delete();
        device.click("ivSave");
        device.settle();
        assertEquals("Save failed", Device.lastToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        device.back();
        device.settle();
        device.click("ivSave");
        device.settle();
        assertEquals("Adding the subtitle failed", Device.lastToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void editorsExportTheirChange() throws Exception {
        open(VideoSpeedActivity.class);
        // With a two-second source, a 1.0 s result means option 3 doubles the speed: 2 s / 2 = 1
        // s.
        device.item("rvOption", 3);
        assertEquals(1.0, duration(save()), 0.1);

        open(VideoClipsActivity.class);
        ((SeekBar) device.view("sbStart")).setProgress(500);
        ((SeekBar) device.view("sbEnd")).setProgress(1500);
        // Start 500 and end 1500 must cut a one-second clip, which matches reading the seek bar
        // progress as milliseconds: 1500 - 500 = 1000.
        assertEquals(1.0, duration(save()), 0.1);

        open(VideoRotateActivity.class);
        // With no option chosen, the rotate screen must turn the video a quarter turn, so 320x240
        // becomes 240x320.
        assertArrayEquals(new String[] {"240", "320"}, Device.ffprobe(save(), "stream=width,height"));

        open(VideoBackPlayActivity.class);
        // The export's first frame is compared with the source's last frame, which the reverse
        // filter puts first, and with the source's first frame.
        byte[] first = frame(save(), "null");
        double toLast = diff(first, frame(new File(video), "reverse")), toFirst = diff(first, frame(new File(video), "null"));
        // The distance to the last frame must be under a quarter of the distance to the first. For
        // example, 5 against 30 passes because 20 < 30, while 10 against 30 fails because 40 > 30.
        assertTrue(toLast + " vs " + toFirst, toLast * 4 < toFirst);

        open(VideoFilterActivity.class);
        // Option 1 is expected to turn the video grey.
        device.item("rvOption", 1);
        byte[] gray = frame(save(), "null");
        // Steps through pixels three bytes at a time. R must be within 11 of G, and G within 11 of
        // B, rather than exactly equal, because the export passes through yuv420p and back to
        // rgb24.
        for (int i = 0; i < gray.length; i += 3) {
            assertTrue(Math.abs((gray[i] & 0xff) - (gray[i + 1] & 0xff)) < 12 && Math.abs((gray[i + 1] & 0xff) - (gray[i + 2] & 0xff)) < 12);
        }

        open(VideoStickerActivity.class);
        device.item("rvOption", 0);
        View stickers = device.view("stickerView");
        byte[] p = frame(save(), "null");
        // Byte offset of the pixel at half the sticker view's height and width in a 320-wide rgb24
        // frame; for a 320x240 view that is (120 * 320 + 160) * 3 = 115680.
        int at = (stickers.getHeight() / 2 * 320 + stickers.getWidth() / 2) * 3;
        // near snaps each channel within 19 of the expected colour to the exact value, so the
        // arrays compare equal despite encoding error, and a failure prints the real channels.
        assertArrayEquals(new int[] {253, 216, 53}, new int[] {near(p[at], 253), near(p[at + 1], 216), near(p[at + 2], 53)});
    }

    /**
     * Picks one clip and expects the refusal toast, then adds clips through rvOption cells 1 and 0
     * and expects the merged export to last 2.0 s. Going back must land on the chooser with
     * sHasAgain cleared.
     */
    @Test
    public void mergeJoinsThePickedClipsAndClearsTheChooserFlag() throws Exception {
        device.addMedia(mp4("c.mp4", "testsrc2", 1));
        // These statics outlive a single test in the same JVM, so each one is set explicitly
        // before the chooser is launched.
        ChooseAlbumActivity.sEnterType = 15;
        ChooseAlbumActivity.hasPermission = true;
        ChooseAlbumActivity.sHasPhotoType = false;
        ChooseAlbumActivity.sHasAgain = false;
        device.launch(ChooseAlbumActivity.class);
        device.settle();
        device.item("rvPhoneAlbum", 1);
        device.click("ivPhoneConfirm");
        device.settle();
        device.click("ivSave");
        assertEquals("Please choose at least two", Device.lastToast());
        // Each pass opens the chooser from an rvOption cell, picks album item 0 and confirms it.
        for (int cell : new int[] {1, 0}) {
            device.item("rvOption", cell);
            device.settle();
            device.item("rvPhoneAlbum", 0);
            device.click("ivPhoneConfirm");
            device.settle();
        }
        assertEquals(2.0, duration(save()), 0.1);
        device.back();
        device.settle();
        assertTrue(device.top() instanceof ChooseAlbumActivity);
        assertFalse(ChooseAlbumActivity.sHasAgain);
    }

    /**
     * getField needs a public field named sVideoPath, and set with a null target needs that field
     * to be static. asSubclass throws ClassCastException for a class that is not an Activity.
     */
    private void open(Class<?> screen) throws Exception {
        screen.getField("sVideoPath").set(null, video);
        device.launch(screen.asSubclass(android.app.Activity.class));
        device.settle();
    }

    /**
     * A failed export stops the test at the toast check, so callers only get a file after a
     * reported success.
     */
    private File save() {
        device.click("ivSave");
        device.settle();
        assertEquals("Saved to the album", Device.lastToast());
        return device.album().get(0);
    }

    private File mp4(String name, String source, int seconds) throws Exception {
        File f = new File(tmp.getRoot(), name);
        // Uses two lavfi inputs: a pattern of the given source at 320x240 and 25 fps, and a sine
        // tone of the same length, so every generated clip has an audio stream.
        ffmpeg("-f", "lavfi", "-i", source + "=size=320x240:rate=25:duration=" + seconds, "-f", "lavfi", "-i",
                "sine=duration=" + seconds, "-pix_fmt", "yuv420p", f.getPath());
        return f;
    }

    /** The first frame after the filter vf, as 320x240 rgb24 bytes. */
    private static byte[] frame(File f, String vf) throws Exception {
        // Writing raw rgb24 to "-" sends the frame to stdout as 320 * 240 * 3 = 230400 bytes. The
        // scale step yields that size even for a rotated 240x320 export. The "reverse" filter
        // buffers the whole clip, so its first output frame is the source's last.
        return ffmpeg("-i", f.getPath(), "-vf", vf + ",scale=320:240", "-frames:v", "1", "-f", "rawvideo", "-pix_fmt", "rgb24", "-");
    }

    private static byte[] ffmpeg(String... args) throws Exception {
        // Prefixes "ffmpeg -v error -y" so that only errors are printed and existing outputs are
        // overwritten.
        String[] cmd = new String[args.length + 4];
        System.arraycopy(new String[] {"ffmpeg", "-v", "error", "-y"}, 0, cmd, 0, 4);
        System.arraycopy(args, 0, cmd, 4, args.length);
        // stderr goes to the test's own stderr, so ffmpeg errors appear in the log while stdout is
        // captured as data.
        Process p = new ProcessBuilder(cmd).redirectError(ProcessBuilder.Redirect.INHERIT).start();
        // stdout is drained before waitFor, so a large frame cannot fill the pipe and stall the
        // process.
        byte[] out = p.getInputStream().readAllBytes();
        // Any nonzero exit fails the test instead of returning partial bytes.
        assertEquals(0, p.waitFor());
        return out;
    }

    private static double duration(File f) throws Exception {
        // The first field of the ffprobe answer is parsed as seconds.
        return Double.parseDouble(Device.ffprobe(f, "format=duration")[0]);
    }

    private static double diff(byte[] a, byte[] b) {
        // Returns the mean absolute byte difference, from 0 to 255. b must be at least as long as
        // a, which holds for two frame results of 230400 bytes each.
        long sum = 0;
        for (int i = 0; i < a.length; i++) {
            sum += Math.abs((a[i] & 0xff) - (b[i] & 0xff));
        }
        return (double) sum / a.length;
    }

    private static int max(byte[] p, int x, int y) {
        // Row-major rgb24 at width 320: pixel (1, 0) starts at byte 3, and pixel (0, 1) starts at
        // byte 960.
        int i = (y * 320 + x) * 3;
        return Math.max(p[i] & 0xff, Math.max(p[i + 1] & 0xff, p[i + 2] & 0xff));
    }

    private static int near(byte v, int want) {
        // A channel within 19 of want returns want exactly, and any other value comes back as the
        // unsigned byte. For example, with want 253, an actual 240 gives 253 and an actual 200
        // gives 200.
        return Math.abs((v & 0xff) - want) < 20 ? want : v & 0xff;
    }
}
