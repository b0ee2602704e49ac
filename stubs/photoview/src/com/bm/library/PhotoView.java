/*
 * Stand-in for com.bm.library.PhotoView, a zoomable image view that no registry here serves.
 * It is a plain ImageView: the app's layout (comm_activity_comm_images_full) names it and its
 * binding looks it up, and nothing calls a member of its own, so it adds none and does not zoom.
 */
package com.bm.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class PhotoView extends ImageView {

    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
