/*
 * Supplies the option lists for the beauty panel: one of skin adjustments and one of face-shape
 * adjustments. Each entry pairs a localized label and an icon with a value imported from
 * BeautyParameterModel. One lazily created instance serves all callers. Labels are resolved
 * through the application instance, so no Activity is needed.
 */
package com.zaldezo.app.utils;

import com.zaldezo.app.App;
import com.zaldezo.app.R;
import com.zaldezo.app.bean.SkinBean;

import java.util.ArrayList;

import static com.zaldezo.app.beauty.BeautyParameterModel.*;

public class BeansUtils {

    static BeansUtils beansUtils;

    /**
     * Creation happens inside a lock on the class, so concurrent first calls still produce one
     * instance; every call takes the lock, even after creation.
     */
    public static BeansUtils getInstance() {

        synchronized (BeansUtils.class) {
            if (beansUtils == null) {
                beansUtils = new BeansUtils();
            }
        }

        return beansUtils;
    }

    /**
     * Builds a new list of 8 skin entries on each call, so a caller may change its copy freely;
     * entry order is the add order below.
     */
    public ArrayList<SkinBean> getSkinsData() {
        ArrayList<SkinBean> skinData = new ArrayList<>();
        skinData.add(new SkinBean(getString(R.string.beauty_box_heavy_blur_fine), R.drawable.ic_mp, mp));
        skinData.add(new SkinBean(getString(R.string.beauty_box_color_level), R.drawable.ic_mb, mb));
        skinData.add(new SkinBean(getString(R.string.beauty_box_red_level), R.drawable.ic_hr, hr));
        skinData.add(new SkinBean(getString(R.string.beauty_micro_nasolabial), R.drawable.ic_flw, flw));
        skinData.add(new SkinBean(getString(R.string.beauty_box_eye_bright), R.drawable.ic_ly, ly));
        skinData.add(new SkinBean(getString(R.string.beauty_micro_pouch), R.drawable.ic_hyq, hyq));
        skinData.add(new SkinBean(getString(R.string.beauty_box_tooth_whiten), R.drawable.ic_my, my));
        skinData.add(new SkinBean(getString(R.string.beauty_box_sharpen), R.drawable.ic_rh, rh));
        return skinData;
    }

    /**
     * Builds a new list of 17 shape entries on each call, in the order they are added.
     */
    public ArrayList<SkinBean> getShapesData() {
        ArrayList<SkinBean> shapesData = new ArrayList<>();
        shapesData.add(new SkinBean(getString(R.string.beauty_box_cheek_thinning), R.drawable.ic_sl, sl));
        shapesData.add(new SkinBean(getString(R.string.beauty_box_cheek_v), R.drawable.ic_vl, vl));
        shapesData.add(new SkinBean(getString(R.string.beauty_box_cheek_narrow), R.drawable.ic_zl, zl));
        shapesData.add(new SkinBean(getString(R.string.beauty_box_cheek_small), R.drawable.ic_xl, xl));
        shapesData.add(new SkinBean(getString(R.string.beauty_box_cheekbones), R.drawable.ic_shg, shg));
        shapesData.add(new SkinBean(getString(R.string.beauty_box_lower_jaw), R.drawable.ic_sxhg, sxhg));
        shapesData.add(new SkinBean(getString(R.string.beauty_box_intensity_chin), R.drawable.ic_xb, xb));
        shapesData.add(new SkinBean(getString(R.string.beauty_box_intensity_forehead), R.drawable.ic_et, et));
        shapesData.add(new SkinBean(getString(R.string.beauty_box_intensity_nose), R.drawable.ic_sb, sb));
        shapesData.add(new SkinBean(getString(R.string.beauty_micro_long_nose), R.drawable.ic_cb, cb));
        shapesData.add(new SkinBean(getString(R.string.beauty_box_eye_enlarge), R.drawable.ic_dy, dy));
        shapesData.add(new SkinBean(getString(R.string.beauty_box_eye_circle), R.drawable.ic_yy, yy));
        shapesData.add(new SkinBean(getString(R.string.beauty_micro_eye_space), R.drawable.ic_yj, yj));
        shapesData.add(new SkinBean(getString(R.string.beauty_micro_eye_rotate), R.drawable.ic_yjjd, yjjd));
        shapesData.add(new SkinBean(getString(R.string.beauty_box_intensity_mouth), R.drawable.ic_zx, zx));
        shapesData.add(new SkinBean(getString(R.string.beauty_micro_philtrum), R.drawable.ic_srz, srz));
        shapesData.add(new SkinBean(getString(R.string.beauty_micro_smile), R.drawable.ic_wxzj, wxzj));
        return shapesData;
    }

    /**
     * Resolves the resource through the application singleton, so labels come from that context's
     * resources and callers pass no context.
     */
    public String getString(int resId) {
        return App.getInstance().getString(resId);
    }
}
