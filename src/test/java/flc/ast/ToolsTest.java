/*
 * Checks the navigation into the media chooser and the chooser's rules: which screens the home and
 * tool entries open, which enter type each tool sets, how many items may be picked, and what is
 * returned when the chooser is asked to return its pick. Most tests set ChooseAlbumActivity's
 * static fields through open and launch it directly, then wait with chooser until its list has
 * loaded or its empty view shows. Test media are blank 8×8 PNGs and a 2-second ffmpeg clip, added
 * through Device.addMedia.
 */
package flc.ast;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;

import androidx.recyclerview.widget.RecyclerView;


import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import csxm.hhxj.soajd.R;
import flc.ast.activity.*;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

@RunWith(RobolectricTestRunner.class)
public class ToolsTest {
    @Rule
    public final Device device = new Device();

    @Test
    public void launcherEntriesLeadToTheirScreens() {
        device.launch(HomeActivity.class);
        device.click("tvPhotoTools");
        at(MoreActivity.class);
        // The photo entry lists picture tools only and the video entry video tools only.
        assertTrue(device.texts().contains("Crop") && !device.texts().contains("Trim"));
        device.back();
        at(HomeActivity.class);
        device.click("tvVideoTools");
        at(MoreActivity.class);
        assertTrue(device.texts().contains("Trim") && !device.texts().contains("Crop"));
        device.back();
        at(HomeActivity.class);
        device.item("rvBackground", 2);
        chooser();
        // Background rows open the chooser with enter type 17 and border rows with 18, each
        // storing the tapped row position.
        assertEquals(17, ChooseAlbumActivity.sEnterType);
        assertEquals(2, (int) ChooseAlbumActivity.sBackgroundPos);
        device.back();
        at(HomeActivity.class);
        device.item("rvBorder", 4);
        chooser();
        assertEquals(18, ChooseAlbumActivity.sEnterType);
        assertEquals(4, (int) ChooseAlbumActivity.sBorderPos);
    }

    @Test
    public void eachToolOpensTheChooserOfItsKind() throws Exception {
        pic("a");
        device.addMedia(video());
        MoreActivity.sHasMore = true;
        device.launch(MoreActivity.class);
        String[] tools = ("PicClips PicFont PicSticker PicPaint PicFilter PicParameter PicMerge PicNine VideoClips"
                + " VideoSubtitle VideoSpeed VideoBackPlay VideoFilter VideoSticker VideoMerge VideoRotate").split(" ");
        for (int i = 0; i < 16; i++) {
            device.click("tv" + tools[i]);
            chooser();
            assertEquals(i + 1, ChooseAlbumActivity.sEnterType);
            // Tools 1 to 8 are picture tools whose chooser shows only the picture; tools 9 to 16
            // show the video with its 2-second duration.
            assertEquals(i < 8 ? List.of("Add picture") : List.of("Add video", "00:02"), device.texts());
            device.back();
            at(MoreActivity.class);
        }
    }

    @Test
    public void chooserLoadedAfterItsFirstLayoutTouchesItsViewsOnlyFromTheMainThread() {
        CountDownLatch laidOut = new CountDownLatch(1);
        // Every io task runs on a new thread that waits until the chooser has been laid out, so
        // the loaded media arrive after the first layout and must be handed to the main thread.
        RxJavaPlugins.setIoSchedulerHandler(io -> Schedulers.from(work -> new Thread(() -> {
            try {
                laidOut.await();
            } catch (InterruptedException ignored) {
            }
            work.run();
        }).start()));
        try {
            ChooseAlbumActivity.hasPermission = true;
            ChooseAlbumActivity.sHasPhotoType = false;
            device.launch(ChooseAlbumActivity.class);
            device.settle();
            // Released only after settle has run the first layout.
            laidOut.countDown();
            chooser();
            assertEquals(List.of("Add video"), device.texts());
        } finally {
            // Restores the default schedulers so later tests are unaffected.
            RxJavaPlugins.reset();
        }
    }

    @Test
    public void pickAndConfirmOpensTheEditor() throws Exception {
        String a = pic("a");
        pic("b");
        // Mode 5 is the filter tool; row 1 is "a", because the newest picture, "b", is listed
        // first.
        open(5, false);
        device.item("rvPhoneAlbum", 1);
        device.click("ivPhoneConfirm");
        at(PicFilterActivity.class);
        assertEquals(a, PicFilterActivity.sEnhancePath);
    }

    @Test
    public void pickRules() throws Exception {
        open(1, false);
        // With no media the empty view shows, and confirming without a pick gives the choose hint.
        assertTrue(device.view("ivNotData").isShown());
        device.click("ivPhoneConfirm");
        assertEquals(device.app.getString(R.string.choose_hint), Device.lastToast());
        List<String> pics = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            // Inserted at the front so the list matches the chooser's newest-first order.
            pics.add(0, pic("p" + i));
        }
        open(7, false);
        device.item("rvPhoneAlbum", 0);
        device.click("ivPhoneConfirm");
        // Mode 7 needs at least two picks.
        assertEquals(device.app.getString(R.string.choose_num_min_two), Device.lastToast());
        for (int i = 1; i < 10; i++) {
            device.item("rvPhoneAlbum", i);
        }
        // The tenth tap is refused with a toast, leaving rows 0 to 8 picked.
        assertEquals(device.app.getString(R.string.nine_video), Device.lastToast());
        device.click("ivPhoneConfirm");
        at(PicSplitActivity.class);
        assertEquals(pics.subList(0, 9), PicSplitActivity.picSplitList);
    }

    @Test
    public void modes15And17ReturnThePickWhenAskedAgain() throws Exception {
        String v = device.addMedia(video());
        String p = pic("a");
        Intent result = pick(15);
        assertEquals(v, result.getStringExtra("selectVideoPath"));
        // The 2-second clip is reported as "00:02".
        assertEquals("00:02", result.getStringExtra("selectVideoTime"));
        assertEquals(p, pick(17).getStringExtra("PhotoPath"));
        open(17, true);
        device.click("ivPhoneClose");
        // Closing the chooser clears the flag that asks it to return the pick.
        assertFalse(ChooseAlbumActivity.sHasAgain);
    }

    private Intent pick(int mode) {
        open(mode, true);
        device.item("rvPhoneAlbum", 0);
        device.click("ivPhoneConfirm");
        // No settle runs after the click, so the finishing chooser is still on top and its result
        // can be read before moveStack pops it.
        assertTrue(device.top().isFinishing());
        return shadowOf(device.top()).getResultIntent();
    }

    private void open(int mode, boolean again) {
        ChooseAlbumActivity.hasPermission = true;
        ChooseAlbumActivity.sEnterType = mode;
        // Same split as the tools: modes below 9 and mode 17 are picture choosers, the rest video.
        ChooseAlbumActivity.sHasPhotoType = mode < 9 || mode == 17;
        ChooseAlbumActivity.sHasAgain = again;
        device.launch(ChooseAlbumActivity.class);
        chooser();
    }

    private void chooser() {
        assertTrue(device.waitFor(() -> device.top() instanceof ChooseAlbumActivity
                && (((RecyclerView) device.view("rvPhoneAlbum")).getAdapter().getItemCount() > 0 || device.view("ivNotData").isShown())));
    }

    private void at(Class<?> screen) {
        assertTrue(device.waitFor(() -> screen.isInstance(device.top())));
    }

    private String pic(String name) throws Exception {
        File f = new File(device.app.getCacheDir(), name + ".png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            // A blank 8×8 PNG; only the file's path and name matter to these tests.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return device.addMedia(f);
    }

    private File video() throws Exception {
        File f = new File(device.app.getCacheDir(), "v.mp4");
        // A 2-second 160×120 test pattern; -y overwrites an earlier run and inheritIO sends
        // ffmpeg's messages to the test output.
        new ProcessBuilder("ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i", "testsrc=d=2:s=160x120", "-pix_fmt", "yuv420p",
                f.getPath()).inheritIO().start().waitFor();
        return f;
    }
}
