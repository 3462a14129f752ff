/*
 * Test harness that stands in for an Android device under Robolectric, used as a JUnit rule so
 * each test starts on a fresh one. before registers a media store provider and grants media read
 * permissions, and addMedia copies files into external storage, registers them there and, for
 * videos, feeds their ffprobe size and duration to the metadata and player shadows. Activities
 * live on a stack of controllers with a matching stack of start intents; settle and waitFor run
 * the main looper and call moveStack, which launches activities the top one started and pops
 * finished ones, returning their result to the caller. The step and query methods (click, item,
 * type, back, view, texts, screenshot, album) always act on the top activity, so a stack move
 * changes their target. after destroys every activity still on the stack and tears Glide down.
 */
package flc.ast;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;

import stark.common.basic.host.MediaStoreProvider;

/**
 * Plays the device for the start and the tests: the media store, granted media permissions, media
 * files, the activity stack (started activities are launched, finished ones return their result),
 * and steps on the top activity. A JUnit rule: each test gets a fresh device.
 */
public class Device extends ExternalResource {
    /**
     * Set in before; tests read strings and resources through it.
     */
    public Application app;
    /**
     * Activity controllers, top at the head; launch pushes and moveStack pops, but never the last
     * one, so top() stays valid once something is launched.
     */
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    /**
     * Start intents kept at the same depth as stack, so the intent popped with a finished activity
     * is the one the caller gets back in receiveResult.
     */
    private final Deque<Intent> startIntents = new ArrayDeque<>();
    /**
     * Paths placed by addMedia; album() leaves them out so only what the app itself saved is
     * reported.
     */
    private final Set<String> given = new HashSet<>();

    @Override
    protected void before() {
        app = RuntimeEnvironment.getApplication();
        Utils.init(app);
        // Registers the provider under the "media" authority so that MediaStore content URIs
        // resolve to it in the test.
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
    }

    /** Copies a file into the device's storage and media store; returns its path there. */
    public String addMedia(File src) throws Exception {
        // Picks video by extension, case-insensitive: "Clip.MP4" is a video, "a.png" an image.
        boolean video = src.getName().matches("(?i).*\\.(mp4|3gp|mkv|webm|mov)");
        File dir = new File(Environment.getExternalStorageDirectory(), video ? "Movies" : "DCIM/Camera");
        dir.mkdirs();
        File dst = new File(dir, src.getName());
        // REPLACE_EXISTING lets a test add a file with the same name twice without the copy
        // failing.
        Files.copy(src.toPath(), dst.toPath(), StandardCopyOption.REPLACE_EXISTING);
        ContentValues values = new ContentValues();
        values.put("_data", dst.getPath());
        values.put("_display_name", dst.getName());
        if (video) {
            String[] info = ffprobe(dst, "format=duration:stream=width,height");
            // ffprobe prints the duration in seconds; "2.000000" becomes 2000 ms, and the cast
            // drops any fraction of a millisecond.
            long ms = (long) (Double.parseDouble(info[2]) * 1000);
            values.put("duration", ms);
            // Without these shadow entries the metadata retriever and media player would know
            // nothing about the copied file, so duration and size queries would find no data.
            ShadowMediaMetadataRetriever.addMetadata(dst.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(ms));
            ShadowMediaMetadataRetriever.addMetadata(dst.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, info[0]);
            ShadowMediaMetadataRetriever.addMetadata(dst.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, info[1]);
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(dst.getPath()), new ShadowMediaPlayer.MediaInfo((int) ms, 0));
        }
        // Recorded before the insert so the new row is already excluded when album() runs.
        given.add(dst.getPath());
        app.getContentResolver().insert(video ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                : MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        return dst.getPath();
    }

    /** width, height (first video stream) and duration in seconds, as ffprobe prints them. */
    public static String[] ffprobe(File f, String entries) throws Exception {
        // stderr is merged into stdout, so any error message from ffprobe ends up in the returned
        // lines; "nw=1:nk=1" drops section wrappers and keys, leaving one bare value per line.
        Process p = new ProcessBuilder("ffprobe", "-v", "error", "-select_streams", "v:0", "-show_entries", entries,
                "-of", "default=nw=1:nk=1", f.getPath()).redirectErrorStream(true).start();
        List<String> lines = new ArrayList<>();
        try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
            // All output is read before waitFor, so the process cannot block on a full pipe.
            for (String line; (line = r.readLine()) != null; ) {
                lines.add(line.trim());
            }
        }
        p.waitFor();
        // addMedia relies on the order width, height, duration in the result.
        return lines.toArray(new String[0]);
    }

    public <A extends Activity> A launch(Class<A> cls) {
        return launch(cls, new Intent(app, cls));
    }

    @SuppressWarnings("unchecked")
    private <A extends Activity> A launch(Class<A> cls, Intent intent) {
        // Like a real device, the current top is paused and stopped before the new activity is
        // created, started and resumed by setup().
        if (!stack.isEmpty()) {
            stack.peek().pause().stop();
        }
        ActivityController<A> controller = Robolectric.buildActivity(cls, intent).setup();
        stack.push(controller);
        startIntents.push(intent);
        return controller.get();
    }

    public Activity top() {
        return stack.peek().get();
    }

    /** Runs the main looper and the app's background work until the screen is still. */
    public void settle() {
        long quietSince = System.currentTimeMillis();
        long end = quietSince + 180_000;
        while (System.currentTimeMillis() < end) {
            // Each round advances the main looper by 100 ms of clock time, then sleeps 50 ms of
            // real time so background threads can post their work.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // Any stack move or any live child process of the test JVM (such as an ffmpeg run)
            // resets the quiet timer; the method returns after 1500 ms of real time without
            // either, or gives up silently after 180 s.
            if (moveStack() || ProcessHandle.current().children().findAny().isPresent()) {
                quietSince = System.currentTimeMillis();
            } else if (System.currentTimeMillis() - quietSince > 1500) {
                return;
            }
            sleep(50);
        }
    }

    /** Waits, running the main looper, until the condition holds (or 60 s pass). */
    public boolean waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 60_000;
        // The condition is checked first, so one that already holds returns true without idling at
        // all.
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                return false;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // Moving the stack here lets a condition such as "top is the chooser" become true
            // while waiting.
            moveStack();
            sleep(50);
        }
        return true;
    }

    private boolean moveStack() {
        boolean moved = false;
        ShadowActivity top = shadowOf(top());
        // getNextStartedActivity consumes the recorded intent, so each start is launched only
        // once; intents without an explicit component are consumed but not launched.
        Intent next = top.getNextStartedActivity();
        if (next != null && next.getComponent() != null) {
            try {
                // Passes the original intent so the new activity sees its extras and the caller
                // later gets this intent back with the result.
                launch(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
            moved = true;
        }
        // Checked after any launch above, so it looks at the activity that is now on top; the root
        // activity is never popped even when finishing.
        if (stack.size() > 1 && top().isFinishing()) {
            Activity done = top();
            // Result code and data are read before destroy, while the activity is still reachable.
            int code = shadowOf(done).getResultCode();
            Intent data = shadowOf(done).getResultIntent();
            stack.pop().pause().stop().destroy();
            Intent started = startIntents.pop();
            ShadowActivity caller = shadowOf(top());
            // The caller is brought back to resumed before the result is delivered to it.
            stack.peek().restart().start().resume();
            try {
                caller.receiveResult(started, code, data);
            } catch (RuntimeException notForResult) {
                // started with startActivity: no result to hand back
            }
            moved = true;
        }
        return moved;
    }

    public void click(String idName) {
        View v = view(idName);
        // performClick returns false when the view has no click listener, which here fails the
        // test.
        if (!v.performClick()) {
            throw new AssertionError(idName + " does nothing on click");
        }
    }

    public void item(String recyclerIdName, int position) {
        RecyclerView rv = (RecyclerView) view(recyclerIdName);
        // Scrolling alone does not bind rows; the forced measure and layout at the view's current
        // size create the view holder for the target position.
        rv.scrollToPosition(position);
        rv.measure(View.MeasureSpec.makeMeasureSpec(rv.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(rv.getHeight(), View.MeasureSpec.EXACTLY));
        rv.layout(rv.getLeft(), rv.getTop(), rv.getRight(), rv.getBottom());
        View cell = rv.findViewHolderForAdapterPosition(position).itemView;
        // Rows often carry the listener on a child, not on the item view, so the search goes
        // depth-first and clicks the first view that has one.
        if (!clickFirst(cell)) {
            throw new AssertionError("row " + position + " of " + recyclerIdName + " does nothing on click");
        }
    }

    private static boolean clickFirst(View v) {
        if (v.hasOnClickListeners()) {
            return v.performClick();
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (clickFirst(((ViewGroup) v).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    public void type(String idName, String text) {
        ((TextView) view(idName)).setText(text);
    }

    public void back() {
        // The finished activity is popped, and its result delivered, on the next settle or
        // waitFor.
        top().onBackPressed();
    }

    public View view(String idName) {
        // Resolves the id by name in the app's own package, so tests can refer to views without
        // the R class.
        int id = app.getResources().getIdentifier(idName, "id", app.getPackageName());
        View v = top().findViewById(id);
        if (v == null) {
            throw new AssertionError("no view " + idName + " on " + top().getClass().getSimpleName());
        }
        return v;
    }

    /** The texts of the shown views of the top activity. */
    public List<String> texts() {
        List<String> out = new ArrayList<>();
        collectTexts(top().getWindow().getDecorView(), out);
        return out;
    }

    private static void collectTexts(View v, List<String> out) {
        // A hidden view hides its whole subtree, so none of its children's texts are collected.
        if (!v.isShown()) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collectTexts(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** The text of the latest toast, plain or a utilcodex custom-view one. */
    public static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        View v = toast.getView();
        TextView message = v == null ? null : v.findViewById(android.R.id.message);
        // A custom-view toast keeps its message in android.R.id.message; a plain toast has no such
        // view, so the shadow's recorded text is used.
        return message != null ? message.getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    public Bitmap screenshot() {
        View decor = top().getWindow().getDecorView();
        // Draws the decor view at its laid-out size; ARGB_8888 keeps exact colours for pixel
        // checks.
        Bitmap shot = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(shot));
        return shot;
    }

    /** Files in the media store that the app saved (not those put there by addMedia). */
    public List<File> album() {
        List<File> out = new ArrayList<>();
        for (Uri uri : new Uri[] {MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MediaStore.Video.Media.EXTERNAL_CONTENT_URI}) {
            // Each store is queried for the file path only; paths are compared as the strings
            // stored in _data.
            try (Cursor c = app.getContentResolver().query(uri, new String[] {"_data"}, null, null, null)) {
                while (c.moveToNext()) {
                    if (!given.contains(c.getString(0))) {
                        out.add(new File(c.getString(0)));
                    }
                }
            }
        }
        return out;
    }

    @Override
    protected void after() {
        // Destroys from the top down, the same order as a device finishing its back stack.
        while (!stack.isEmpty()) {
            stack.pop().pause().stop().destroy();
        }
        // Clears Glide's singleton so the next test does not reuse its state.
        Glide.tearDown();
    }

    private static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            // Restores the interrupt flag so callers can still see the interrupt.
            Thread.currentThread().interrupt();
        }
    }
}
