package flc.ast.activity;

public class PicParameterActivity extends androidx.appcompat.app.AppCompatActivity {
    public static String sEnhancePath;
}
