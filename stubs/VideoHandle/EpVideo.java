// Stand-in for the EpMedia library's video description (clip, rotation, filters, overlays).
package VideoHandle;

import java.util.ArrayList;
import java.util.List;

public class EpVideo {
    private final String videoPath;
    final List<EpDraw> draws = new ArrayList<>();
    final List<String> filters = new ArrayList<>();
    float clipStart, clipDuration = -1;
    int rotation;
    boolean flip;

    public EpVideo(String videoPath) {
        this.videoPath = videoPath;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public EpVideo addDraw(EpDraw draw) {
        draws.add(draw);
        return this;
    }

    public EpVideo clip(float start, float duration) {
        clipStart = start;
        clipDuration = duration;
        return this;
    }

    public EpVideo rotation(int rotation, boolean isFlip) {
        this.rotation = ((rotation % 360) + 360) % 360;
        this.flip = isFlip;
        return this;
    }

    public EpVideo addFilter(String ffmpegFilter) {
        filters.add(ffmpegFilter);
        return this;
    }

    List<String> input() {
        List<String> a = new ArrayList<>();
        if (clipStart > 0) { a.add("-ss"); a.add(EpEditor.num(clipStart)); }
        if (clipDuration > 0) { a.add("-t"); a.add(EpEditor.num(clipDuration)); }
        a.add("-i");
        a.add(videoPath);
        return a;
    }

    float length() {
        float d = EpEditor.duration(videoPath) - clipStart;
        return clipDuration > 0 ? Math.min(d, clipDuration) : d;
    }

    String chain() {
        List<String> f = new ArrayList<>();
        if (rotation == 90) f.add("transpose=1");
        else if (rotation == 180) f.add("transpose=1,transpose=1");
        else if (rotation == 270) f.add("transpose=2");
        if (flip) f.add("hflip");
        f.addAll(filters);
        return f.isEmpty() ? "null" : String.join(",", f);
    }
}
