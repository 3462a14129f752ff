package flc.ast.activity;

public class VideoClipsActivity extends androidx.appcompat.app.AppCompatActivity {
    public static String sVideoPath;
}
