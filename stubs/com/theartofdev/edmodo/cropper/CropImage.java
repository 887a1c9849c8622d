// Stand-in for the image cropper library's entry class (CropImage, not served): activity()
// builds the request that starts CropImageActivity for request 203, getActivityResult reads its result.
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;

public final class CropImage {
    static final String EXTRA_ERROR = "CROP_IMAGE_EXTRA_ERROR";

    public static ActivityBuilder activity() {
        return new ActivityBuilder();
    }

    public static CropImageView.CropResult getActivityResult(Intent intent) {
        if (intent == null) {
            return null;
        }
        return new CropImageView.CropResult(intent.getData(), (Exception) intent.getSerializableExtra(EXTRA_ERROR));
    }

    public static final class ActivityBuilder {
        // Guidelines and the other option only shape the crop frame, which this stand-in lacks.
        public ActivityBuilder setGuidelines(CropImageView.Guidelines guidelines) {
            return this;
        }

        public ActivityBuilder b(boolean option) {
            return this;
        }

        public void start(Activity activity) {
            activity.startActivityForResult(new Intent(activity, CropImageActivity.class), 203);
        }
    }
}
