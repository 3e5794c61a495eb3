package com.zaldezo.app.beauty;

/**
 * Default levels (0..1) of the beauty parameters: the values the skin and shape pages start from
 * and return to on reset, and the default filter level. Face-shape intensities that push in two
 * directions rest at 0.5, their neutral middle.
 */
public final class BeautyParameterModel {
    // Skin
    public static final float mp = 0.7f;   // blur (smoothing)
    public static final float mb = 0.3f;   // whitening
    public static final float hr = 0.3f;   // ruddiness
    public static final float flw = 0.0f;  // nasolabial folds removal
    public static final float ly = 0.0f;   // eye brightening
    public static final float hyq = 0.0f;  // dark-circle (pouch) removal
    public static final float my = 0.0f;   // teeth whitening
    public static final float rh = 0.2f;   // sharpening
    // Shape
    public static final float sl = 0.0f;   // cheek thinning
    public static final float vl = 0.5f;   // V face
    public static final float zl = 0.0f;   // narrow face
    public static final float xl = 0.0f;   // small face
    public static final float shg = 0.0f;  // cheekbones
    public static final float sxhg = 0.0f; // lower jaw
    public static final float xb = 0.5f;   // chin
    public static final float et = 0.5f;   // forehead
    public static final float sb = 0.0f;   // thin nose
    public static final float cb = 0.5f;   // nose length
    public static final float dy = 0.4f;   // eye enlarging
    public static final float yy = 0.0f;   // round eyes
    public static final float yj = 0.5f;   // eye spacing
    public static final float yjjd = 0.5f; // eye angle
    public static final float zx = 0.5f;   // mouth shape
    public static final float srz = 0.5f;  // philtrum
    public static final float wxzj = 0.0f; // smile
    // Filter
    public static final float defaultFilterValue = 0.4f;

    private BeautyParameterModel() {
    }
}
