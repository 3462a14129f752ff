package flc.ast.activity;

public class PicStickerActivity extends androidx.appcompat.app.AppCompatActivity {
    public static String sPicPath;
}
