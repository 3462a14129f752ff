package flc.ast.activity;

public class VideoStickerActivity extends androidx.appcompat.app.AppCompatActivity {
    public static String sVideoPath;
}
