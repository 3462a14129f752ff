// Stand-in for the image-edit library's photo filters: numbered per-pixel filters applied in place.
package com.stark.imgedit.fliter;

import android.graphics.Bitmap;
import android.graphics.Color;

public class PhotoProcessing {

    public static Bitmap filterPhoto(Bitmap bitmap, int filter) {
        if (filter < 1 || filter > 11) return bitmap;
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] px = new int[w * h];
        bitmap.getPixels(px, 0, w, 0, 0, w, h);
        float[] hsv = new float[3];
        for (int i = 0; i < px.length; i++) {
            int c = px[i];
            int a = Color.alpha(c), r = Color.red(c), g = Color.green(c), b = Color.blue(c);
            int luma = (int) (0.299f * r + 0.587f * g + 0.114f * b);
            switch (filter) {
                case 1: r = g = b = luma; break;
                case 2: {
                    int sr = (int) (0.393f * r + 0.769f * g + 0.189f * b);
                    int sg = (int) (0.349f * r + 0.686f * g + 0.168f * b);
                    int sb = (int) (0.272f * r + 0.534f * g + 0.131f * b);
                    r = sr; g = sg; b = sb;
                    break;
                }
                case 3: r = 255 - r; g = 255 - g; b = 255 - b; break;
                case 4: r += 40; g += 40; b += 40; break;
                case 5: r -= 40; g -= 40; b -= 40; break;
                case 6:
                    r = (int) ((r - 128) * 1.5f + 128);
                    g = (int) ((g - 128) * 1.5f + 128);
                    b = (int) ((b - 128) * 1.5f + 128);
                    break;
                case 7: r += 30; b -= 30; break;
                case 8: b += 30; r -= 30; break;
                case 9: r = g = b = luma >= 128 ? 255 : 0; break;
                case 10: r = posterize(r); g = posterize(g); b = posterize(b); break;
                case 11: {
                    Color.RGBToHSV(r, g, b, hsv);
                    hsv[1] = Math.min(1f, hsv[1] * 1.5f);
                    int v = Color.HSVToColor(hsv);
                    r = Color.red(v); g = Color.green(v); b = Color.blue(v);
                    break;
                }
            }
            px[i] = Color.argb(a, clamp(r), clamp(g), clamp(b));
        }
        bitmap.setPixels(px, 0, w, 0, 0, w, h);
        return bitmap;
    }

    private static int posterize(int v) {
        return Math.min(3, v / 64) * 85;
    }

    private static int clamp(int v) {
        return v < 0 ? 0 : Math.min(255, v);
    }
}
