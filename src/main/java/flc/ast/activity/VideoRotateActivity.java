package flc.ast.activity;

public class VideoRotateActivity extends androidx.appcompat.app.AppCompatActivity {
    public static String sVideoPath;
}
