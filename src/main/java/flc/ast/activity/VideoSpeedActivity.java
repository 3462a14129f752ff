package flc.ast.activity;

public class VideoSpeedActivity extends androidx.appcompat.app.AppCompatActivity {
    public static String sVideoPath;
}
