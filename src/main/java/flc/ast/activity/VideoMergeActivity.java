package flc.ast.activity;

public class VideoMergeActivity extends androidx.appcompat.app.AppCompatActivity {
    public static String sVideoPath;
}
