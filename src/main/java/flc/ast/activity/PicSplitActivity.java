package flc.ast.activity;

public class PicSplitActivity extends androidx.appcompat.app.AppCompatActivity {
    public static java.util.List<String> picSplitList;
}
