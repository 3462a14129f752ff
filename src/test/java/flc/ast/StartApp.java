/*
 * Lets a developer run the app by hand from the command line: media files given in the "media"
 * property are added to the device, HomeActivity is launched, and the steps in the "steps"
 * property are run one by one. After the start and after every step it settles the device, then
 * saves a numbered screenshot and prints the top activity, its visible texts and the latest toast.
 * At the end the pictures and videos the app saved are copied to target/start/album.
 */
package flc.ast;

import android.graphics.Bitmap;


import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import flc.ast.activity.HomeActivity;

/**
 * Starts the app as a device would and drives it:
 * mvn test -Dtest=StartApp -Dmedia=a.png,b.mp4 -Dsteps="click:tvPhotoTools;item:rvPhoneAlbum:0;type:etContent:Hi;back"
 * After each step it prints the screen and saves target/start/NN.png; at the end it copies what the
 * app saved to the album into target/start/album/.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Rule
    public final Device device = new Device();

    @Test
    public void start() throws Exception {
        File out = new File("target/start");
        File album = new File(out, "album");
        album.mkdirs();
        // An unset property gives one empty entry, which isBlank skips; entries are trimmed, so
        // "a.png, b.mp4" also works.
        for (String media : System.getProperty("media", "").split(",")) {
            if (!media.isBlank()) {
                System.out.println("media: " + device.addMedia(new File(media.trim()).getAbsoluteFile()));
            }
        }
        device.launch(HomeActivity.class);
        device.settle();
        show(out, 0, "start");
        String[] steps = System.getProperty("steps", "").split(";");
        for (int i = 0; i < steps.length; i++) {
            // The limit of 3 keeps colons inside typed text: "type:etContent:a:b" types "a:b".
            String[] step = steps[i].trim().split(":", 3);
            switch (step[0]) {
                case "":
                    // Empty steps, as from a trailing semicolon, are skipped without a screenshot,
                    // leaving a gap in the numbering.
                    continue;
                case "click":
                    device.click(step[1]);
                    break;
                case "item":
                    device.item(step[1], Integer.parseInt(step[2]));
                    break;
                case "type":
                    device.type(step[1], step[2]);
                    break;
                case "back":
                    device.back();
                    break;
                default:
                    throw new IllegalArgumentException("unknown step " + steps[i]);
            }
            device.settle();
            show(out, i + 1, steps[i].trim());
        }
        for (File f : device.album()) {
            Files.copy(f.toPath(), new File(album, f.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
            System.out.println("album: " + new File(album, f.getName()));
        }
    }

    private void show(File out, int n, String step) throws Exception {
        // Two-digit names keep screenshots in step order when sorted: 00 is the start, 01 the
        // first step.
        File png = new File(out, String.format("%02d.png", n));
        try (OutputStream os = new FileOutputStream(png)) {
            device.screenshot().compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        System.out.println("[" + n + "] " + step + " -> " + device.top().getClass().getSimpleName());
        System.out.println("    texts: " + device.texts());
        System.out.println("    toast: " + Device.lastToast());
        System.out.println("    screenshot: " + png);
    }
}
