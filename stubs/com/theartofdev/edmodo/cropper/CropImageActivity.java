// Stand-in for the image cropper library's CropImageActivity (not served): asks the system for an
// image and hands it back uncropped, RESULT_OK with the uri as data, 204 with an error when the
// pick carried no image, RESULT_CANCELED when the user backed out.
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class CropImageActivity extends Activity {
    private static final int PICK_IMAGE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_IMAGE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            setResult(RESULT_CANCELED);
        } else if (data == null || data.getData() == null) {
            setResult(204, new Intent().putExtra(CropImage.EXTRA_ERROR, new IllegalStateException("No image picked")));
        } else {
            setResult(RESULT_OK, new Intent().setData(data.getData()));
        }
        finish();
    }
}
