// Stand-in for PhotoView's attacher (the served 1.2.4 AAR needs the old support library): only its tap listener type.
package uk.co.senab.photoview;

import android.view.View;

public class PhotoViewAttacher {

    public interface OnPhotoTapListener {

        /** x and y are the tap's place in the shown photo, as fractions of its width and height. */
        void onPhotoTap(View view, float x, float y);

        void onOutsidePhotoTap();
    }
}
