// Stand-in for the image cropper library's CropImageView (not served): only its guidelines enum
// `d` and its result type `b_2` (i() the image uri, d() the error) are used.
package com.theartofdev.edmodo.cropper;

import android.net.Uri;

public class CropImageView {

    public enum d {
        OFF, ON_TOUCH, ON
    }

    public static class b_2 {
        private final Uri uri;
        private final Exception error;

        b_2(Uri uri, Exception error) {
            this.uri = uri;
            this.error = error;
        }

        public Uri i() {
            return uri;
        }

        public Exception d() {
            return error;
        }
    }
}
