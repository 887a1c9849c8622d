package com.quavatec.backgroundchanger.feature.textonphoto2;

import static org.robolectric.Shadows.shadowOf;

import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.quavatec.backgroundchanger.databinding.ActivityTextonphotoBinding;
import com.quavatec.backgroundchanger.feature.textonphoto.TextOnPhotoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ScratchT2Test {
    static void idle() throws Exception { for (int i = 0; i < 15; i++) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); Thread.sleep(30); } }
    static void shot(View v, String name) throws Exception {
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        try (FileOutputStream o = new FileOutputStream(new File("/work/main/target-textonphoto2", name))) { b.compress(Bitmap.CompressFormat.PNG, 100, o); }
    }
    @Test
    public void ornaments() throws Exception {
        TextOnPhotoActivity a = Robolectric.buildActivity(TextOnPhotoActivity.class).setup().get();
        ActivityTextonphotoBinding b = DataBindingUtil.getBinding(((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0));
        idle();
        shot(a.getWindow().getDecorView(), "s0.png");
        b.bottomToolbar.ornamentButton.performClick(); idle();
        shot(a.getWindow().getDecorView(), "s1.png");
        ((ViewGroup) b.bottomToolbar.ornamentMenu.getChildAt(1)).getChildAt(0).performClick(); idle();
        RecyclerView lines = b.bottomToolbar.linesList;
        System.out.println("lines items " + lines.getAdapter().getItemCount() + " children " + lines.getChildCount());
        shot(a.getWindow().getDecorView(), "s2.png");
        ((ViewGroup) lines.getChildAt(0)).getChildAt(0).performClick(); idle();
        shot(a.getWindow().getDecorView(), "s3.png");
        ((ViewGroup) b.bottomToolbar.contentLayoutLeft.getChildAt(1)).getChildAt(0).performClick(); idle();
        android.app.AlertDialog d = (android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        shot(d.getWindow().getDecorView(), "s4.png");
        View red = null;
        java.util.ArrayList<View> out = new java.util.ArrayList<>();
        d.getWindow().getDecorView().findViewsWithText(out, "#FF0000", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        out.get(0).performClick();
        d.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick(); idle();
        shot(a.getWindow().getDecorView(), "s5.png");
        b.bottomToolbar.ornamentButton.performClick(); idle();
        System.out.println("current " + b.bottomToolbar.ornamentMenu.getVisibility());
        ((ViewGroup) b.bottomToolbar.ornamentMenu.getChildAt(1)).getChildAt(1).performClick(); idle();
        shot(a.getWindow().getDecorView(), "s6.png");
        ((ViewGroup) b.bottomToolbar.backgroundList.getChildAt(1)).getChildAt(0).performClick(); idle();
        shot(a.getWindow().getDecorView(), "s7.png");
    }
}
