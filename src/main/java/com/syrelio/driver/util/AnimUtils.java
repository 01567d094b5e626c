package com.syrelio.driver.util;

import android.widget.ImageView;

/**
 * Small view animations.
 */
public class AnimUtils {

    /**
     * Turns a drop-down arrow: down when down is true, up otherwise.
     */
    public static void rotateArrow(ImageView arrow, boolean down) {
        // The rotation is absolute, so repeating a call with the same flag leaves the arrow where
        // it is; each turn takes 200 ms.
        arrow.animate().rotation(down ? 0 : 180).setDuration(200).start();
    }
}
