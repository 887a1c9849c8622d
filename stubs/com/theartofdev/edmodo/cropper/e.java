// Stand-in for the image cropper library's entry class (obfuscated name `e`, not served): a()
// builds the request that starts CropImageActivity for request 203, a(Intent) reads its result.
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;

public final class e {
    static final String EXTRA_ERROR = "CROP_IMAGE_EXTRA_ERROR";

    public static ActivityBuilder a() {
        return new ActivityBuilder();
    }

    public static CropImageView.b_2 a(Intent intent) {
        if (intent == null) {
            return null;
        }
        return new CropImageView.b_2(intent.getData(), (Exception) intent.getSerializableExtra(EXTRA_ERROR));
    }

    public static final class ActivityBuilder {
        // Guidelines and the other option only shape the crop frame, which this stand-in lacks.
        public ActivityBuilder a(CropImageView.d guidelines) {
            return this;
        }

        public ActivityBuilder b(boolean option) {
            return this;
        }

        public void a(Activity activity) {
            activity.startActivityForResult(new Intent(activity, CropImageActivity.class), 203);
        }
    }
}
