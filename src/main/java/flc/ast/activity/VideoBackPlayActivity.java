package flc.ast.activity;

public class VideoBackPlayActivity extends androidx.appcompat.app.AppCompatActivity {
    public static String sVideoPath;
}
