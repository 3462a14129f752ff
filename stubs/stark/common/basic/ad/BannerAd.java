// Stand-in for the ad SDK's banner slot: ads are not rebuilt here, so the slot stays empty.
package stark.common.basic.ad;

import android.app.Activity;
import android.view.View;

public class BannerAd {
    public static void show(Activity activity, View container) {
    }
}
