// Stand-in for the image-edit library's 3x3 matrix helper: holds row-major values and inverts them.
package com.stark.imgedit.utils;

public class ImageMatrixHelper {

    private final float[] mValues;

    public ImageMatrixHelper(float[] values) {
        mValues = values.clone();
    }

    public ImageMatrixHelper inverse() {
        double a = mValues[0], b = mValues[1], c = mValues[2];
        double d = mValues[3], e = mValues[4], f = mValues[5];
        double g = mValues[6], h = mValues[7], i = mValues[8];
        double ca = e * i - f * h, cb = -(d * i - f * g), cc = d * h - e * g;
        double det = a * ca + b * cb + c * cc;
        if (det == 0) throw new IllegalStateException("singular matrix");
        double[] adj = {
                ca, -(b * i - c * h), b * f - c * e,
                cb, a * i - c * g, -(a * f - c * d),
                cc, -(a * h - b * g), a * e - b * d
        };
        float[] out = new float[9];
        for (int k = 0; k < 9; k++) out[k] = (float) (adj[k] / det);
        return new ImageMatrixHelper(out);
    }

    public float[] getValues() {
        return mValues.clone();
    }
}
