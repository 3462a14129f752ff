package flc.ast.activity;

public class VideoFilterActivity extends androidx.appcompat.app.AppCompatActivity {
    public static String sVideoPath;
}
