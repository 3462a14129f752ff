// Stand-in for the EpMedia video library: runs Debian's ffmpeg.
package VideoHandle;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EpEditor {
    /**
     * This stub runs an ffmpeg executable found on the path as a child process, whereas EpMedia
     * runs ffmpeg from its own bundled native code.
     */
    static final String FFMPEG = "ffmpeg";
    private static final Pattern TIME = Pattern.compile("time=(\\d+):(\\d+):(\\d+(?:\\.\\d+)?)");
    private static String encoder;

    public static class OutputOption {
        final String outPath;

        public OutputOption(String outPath) {
            this.outPath = outPath;
        }
    }

    public enum PTS { VIDEO, AUDIO, ALL }

    public static void exec(EpVideo video, OutputOption out, OnEditorListener l) {
        new Thread(() -> {
            List<String> c = start(video.input());
            StringBuilder g = new StringBuilder("[0:v]").append(video.chain()).append("[v0]");
            int n = 0;
            for (EpDraw d : video.draws) {
                n++;
                Collections.addAll(c, "-i", d.picPath);
                String pic = d.picWidth > 0 && d.picHeight > 0 ? "scale=" + Math.round(d.picWidth) + ":" + Math.round(d.picHeight) : "null";
                String a = d.rotate + "*PI/180";
                if (d.rotate % 360 != 0) pic += ",format=rgba,rotate=" + a + ":c=none:ow=rotw(" + a + "):oh=roth(" + a + ")";
                g.append(String.format(Locale.US, ";[%d:v]%s[p%d];[v%d][p%d]overlay=%d:%d[v%d]", n, pic, n, n - 1, n, d.picX, d.picY, n));
            }
            Collections.addAll(c, "-filter_complex", g.toString(), "-map", "[v" + n + "]", "-map", "0:a?");
            run(c, out.outPath, video.length(), l);
        }).start();
    }

    public static void merge(List<EpVideo> videos, OutputOption out, OnEditorListener l) {
        new Thread(() -> {
            String[] first = videos.isEmpty() ? new String[0] : probe(videos.get(0).getVideoPath(), "v:0", "stream=width,height,r_frame_rate").split(",");
            if (first.length < 3) { l.onFailure(); return; }
            String size = videos.get(0).rotation % 180 != 0 ? first[1] + ":" + first[0] : first[0] + ":" + first[1];
            List<String> c = start(new ArrayList<>());
            boolean audio = true;
            float len = 0;
            for (EpVideo v : videos) {
                c.addAll(v.input());
                audio &= hasAudio(v.getVideoPath());
                len += v.length();
            }
            StringBuilder g = new StringBuilder(), cat = new StringBuilder();
            for (int i = 0; i < videos.size(); i++) {
                g.append(String.format(Locale.US, "[%d:v]%s,scale=%s,setsar=1,fps=%s[v%d];", i, videos.get(i).chain(), size, first[2], i));
                cat.append("[v").append(i).append(']').append(audio ? "[" + i + ":a]" : "");
            }
            g.append(cat).append("concat=n=").append(videos.size()).append(":v=1:a=").append(audio ? "1[v][a]" : "0[v]");
            Collections.addAll(c, "-filter_complex", g.toString(), "-map", "[v]");
            if (audio) Collections.addAll(c, "-map", "[a]");
            run(c, out.outPath, len, l);
        }).start();
    }

    /**
     * EpMedia accepts a speed factor only from 0.25 to 4, but this stub has no such limit; it
     * chains atempo steps instead.
     */
    public static void changePTS(String videoIn, String out, float times, PTS pts, OnEditorListener l) {
        new Thread(() -> {
            List<String> c = start(new ArrayList<>(List.of("-i", videoIn)));
            if (pts != PTS.AUDIO) Collections.addAll(c, "-vf", "setpts=PTS/" + num(times));
            if (pts == PTS.VIDEO) c.add("-an");
            else if (hasAudio(videoIn)) {
                StringBuilder a = new StringBuilder();
                float t = times;
                for (; t > 2; t /= 2) a.append("atempo=2,");
                for (; t < 0.5f && t > 0; t *= 2) a.append("atempo=0.5,");
                Collections.addAll(c, "-af", a + "atempo=" + num(t));
            }
            run(c, out, duration(videoIn) / (pts == PTS.AUDIO ? 1 : times), l);
        }).start();
    }

    public static void reverse(String videoIn, String out, boolean videoReverse, boolean audioReverse, OnEditorListener l) {
        new Thread(() -> {
            List<String> c = start(new ArrayList<>(List.of("-i", videoIn)));
            if (videoReverse) Collections.addAll(c, "-vf", "reverse");
            if (audioReverse && hasAudio(videoIn)) Collections.addAll(c, "-af", "areverse");
            run(c, out, duration(videoIn), l);
        }).start();
    }

    static String num(float f) {
        return String.format(Locale.US, "%.3f", f);
    }

    private static List<String> start(List<String> inputs) {
        List<String> c = new ArrayList<>(List.of(FFMPEG, "-nostdin", "-y", "-hide_banner"));
        c.addAll(inputs);
        return c;
    }

    private static void run(List<String> c, String out, float seconds, OnEditorListener l) {
        l.onProgress(0);
        boolean ok;
        try {
            Collections.addAll(c, "-c:v", encoder(), "-pix_fmt", "yuv420p", "-c:a", "aac", out);
            Process p = new ProcessBuilder(c).redirectErrorStream(true).start();
            try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
                for (String line; (line = r.readLine()) != null; ) {
                    Matcher m = TIME.matcher(line);
                    if (m.find() && seconds > 0)
                        l.onProgress(Math.min(1f, (Integer.parseInt(m.group(1)) * 3600 + Integer.parseInt(m.group(2)) * 60 + Float.parseFloat(m.group(3))) / seconds));
                }
            }
            ok = p.waitFor() == 0 && new File(out).isFile();
        } catch (Exception e) {
            ok = false;
        }
        if (ok) l.onSuccess();
        else l.onFailure();
    }

    private static synchronized String encoder() {
        if (encoder == null) encoder = exe(FFMPEG, "-hide_banner", "-encoders").contains(" libx264 ") ? "libx264" : "mpeg4";
        return encoder;
    }

    static boolean hasAudio(String path) {
        return !probe(path, "a", "stream=index").isEmpty();
    }

    static float duration(String path) {
        try {
            return Float.parseFloat(probe(path, "v:0", "format=duration"));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String probe(String path, String streams, String entries) {
        String s = exe("ffprobe", "-v", "error", "-select_streams", streams, "-show_entries", entries, "-of", "csv=p=0", path).trim();
        return s.split("\n")[0].trim();
    }

    private static String exe(String... cmd) {
        try {
            Process p = new ProcessBuilder(cmd).redirectError(ProcessBuilder.Redirect.DISCARD).start();
            p.getOutputStream().close();
            String s = new String(p.getInputStream().readAllBytes());
            p.waitFor();
            return s;
        } catch (Exception e) {
            return "";
        }
    }
}
