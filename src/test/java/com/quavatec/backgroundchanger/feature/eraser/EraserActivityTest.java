/*
 * Drives EraserActivity end to end with made-up touches and clicks. Each test writes a PNG, stores
 * its path under the "imagePath" preference, builds the activity and then reads pixels from the
 * drawing view's bitmap. Helpers turn bitmap points into view points using the view's zoom and
 * translation, plus the brush offset where a stroke needs it. Touches are shifted by the view's
 * place in the window and dispatched through the activity. After each event or click the main
 * looper runs 300 ms of posted work, and await polls for work that finishes off the main thread.
 * Dialogs are answered by clicking their buttons by position.
 */
package com.quavatec.backgroundchanger.feature.eraser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.quavatec.backgroundchanger.dialogs.BaseAlertDialog;
import com.quavatec.backgroundchanger.dialogs.EraserSaveDialog;
import com.quavatec.backgroundchanger.dialogs.ResetProgressDialog;
import com.quavatec.backgroundchanger.feature.textonphoto.TextOnPhotoActivity;
import com.quavatec.backgroundchanger.viewcustom.brush.BrushView;
import com.quavatec.backgroundchanger.viewcustom.brush.TouchImageView;
import com.quavatec.textonphoto.R;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The eraser on an image made here (1200x900: blue ground, a red square holding a
 * lighter red square, a green square), driven by touches through the activity. On this 720x1280
 * xhdpi screen the image is scaled to 720x540 and shown at zoom 1, 210 px down the image view.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class EraserActivityTest {
    /**
     * At the 0.6 display scale the shapes lie at these bitmap spans: red 60..300, light red
     * 120..240, green 420..660 across and 300..480 down, with blue everywhere else.
     */
    private static final int BLUE = Color.rgb(33, 150, 243);
    private static final int RED = Color.rgb(200, 40, 40);
    /**
     * Light red differs from RED only in its red channel (230 against 200), so the fill tolerance
     * decides whether a fill crosses from one to the other.
     */
    private static final int LIGHT_RED = Color.rgb(230, 40, 40);
    private static final int GREEN = Color.rgb(76, 175, 80);

    /**
     * Set by open() or built directly in a test, and always replaced within the test that uses it.
     */
    private EraserActivity activity;

    @Test
    public void opensTheLastImageOrTheSample() throws Exception {
        // 1200x900 scaled to a width of 720 gives 900 * 720 / 1200 = 540 rows, and (30, 30) lies
        // above the red square, which starts at 60.
        assertEquals(540, open(testImage(1200, 900)).getHeight());
        assertEquals(BLUE, mask().getPixel(30, 30));

        // When the stored path names no file, the activity falls back to a sample image 600 px
        // wide, and this pixel pins one of its known colours.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("imagePath", "/no/such/file.png").commit();
        activity = Robolectric.buildActivity(EraserActivity.class).setup().get();
        assertEquals(600, mask().getWidth());
        assertEquals(Color.rgb(0xE5, 0x39, 0x35), mask().getPixel(180, 220));
    }

    /**
     * A stroke along row 150 with the default brush clears that row, while row 210, 60 px below,
     * keeps its colour.
     */
    @Test
    public void eraseAndRestoreStrokesFollowTheSliders() throws Exception {
        open(testImage(1200, 900));
        drag(100, 150, 600, 150);
        assertEquals(0, Color.alpha(mask().getPixel(300, 150)));
        assertEquals(BLUE, mask().getPixel(300, 210));

        ((SeekBar) activity.findViewById(R.id.widthSeekBar)).setProgress(150);
        ((SeekBar) activity.findViewById(R.id.offsetSeekBar)).setProgress(0);
        // Width progress 150 gives an 85 px radius, and offset 0 puts the brush straight under the
        // finger.
        assertEquals(85f, ((BrushView) activity.findViewById(R.id.brushContainingView)).radius, 0f);
        drag(100, 400, 600, 400);
        // Row 470 is 70 px below the stroke at row 400, which is inside the 85 px radius, so it is
        // cleared too.
        assertEquals(0, Color.alpha(mask().getPixel(300, 470)));

        // Restore paints the original back along row 150, and the erasure at row 400 stays.
        click(R.id.restoreBtn);
        drag(100, 150, 600, 150);
        click(R.id.eraseBtn);
        assertEquals(BLUE, mask().getPixel(300, 150));
        assertEquals(0, Color.alpha(mask().getPixel(300, 400)));
    }

    @Test
    public void lassoKeepsOnlyTheInside() throws Exception {
        open(testImage(1200, 900));
        click(R.id.lassoBtn);
        // A lasso cut short by a second finger is dropped whole; the next one keeps only its own inside.
        long t = SystemClock.uptimeMillis();
        // Lasso points go through onScreen so they follow the brush offset, as drag does.
        send(t, MotionEvent.ACTION_DOWN, onScreen(480, 100));
        send(t, MotionEvent.ACTION_MOVE, onScreen(640, 100));
        float[] end = onScreen(640, 260);
        send(t, MotionEvent.ACTION_MOVE, end);
        float[] pinch = {end[0], end[1], 100, 100};
        // The pointer index is shifted into the action bits, so this event is the second finger
        // going down, at view (100, 100).
        send(t, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), pinch);
        send(t, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), pinch);
        send(t, MotionEvent.ACTION_UP, end);
        // The second lasso is the square 50..400; only its inside survives. That includes (500,
        // 100), which lay inside the dropped first lasso (480..640 by 100..260).
        drag(50, 50, 400, 50, 400, 400, 50, 400, 50, 50);
        assertEquals(RED, mask().getPixel(100, 100));
        assertEquals(0, Color.alpha(mask().getPixel(600, 150)));
        assertEquals(0, Color.alpha(mask().getPixel(500, 100)));
        assertEquals(0, Color.alpha(mask().getPixel(100, 450)));
    }

    @Test
    public void targetAreaClearsConnectedColourAndToleranceRedoesIt() throws Exception {
        open(testImage(1200, 900));
        click(R.id.targetAreaBtn);
        // (180, 180) lies in the light red square, so only that connected colour clears and the
        // red ring at (80, 80) stays.
        tap(180, 180);
        assertEquals(0, Color.alpha(mask().getPixel(180, 180)));
        assertEquals(RED, mask().getPixel(80, 80));

        SeekBar tolerance = activity.findViewById(R.id.thresholdSeekBar);
        // The tolerance bar's row is shown while target-area mode is on.
        assertEquals(View.VISIBLE, ((View) tolerance.getParent()).getVisibility());
        // Touching the right end of the track gives the maximum of 50. The fill is redone from the
        // same tap and now takes in the red ring, but not the blue ground or the green square.
        slide(tolerance, 1f);
        assertEquals(50, tolerance.getProgress());
        assertEquals(0, Color.alpha(mask().getPixel(80, 80)));
        assertEquals(BLUE, mask().getPixel(30, 30));
        assertEquals(GREEN, mask().getPixel(540, 390));

        // The refill replaced the first fill in history: one undo brings everything back.
        click(R.id.undoBtn);
        assertEquals(LIGHT_RED, mask().getPixel(180, 180));
        // Undo turns off after one step, which shows the refill took the first fill's place
        // instead of adding a step.
        assertFalse(activity.findViewById(R.id.undoBtn).isEnabled());

        // The ground reaches both sides: its outermost columns clear like any other.
        tap(30, 30);
        // Columns 0 and 719 are the first and last of the 720-wide bitmap.
        assertEquals(0, Color.alpha(mask().getPixel(0, 30)));
        assertEquals(0, Color.alpha(mask().getPixel(719, 30)));
    }

    @Test
    public void zoomPansAndPinchesThenFitRestores() throws Exception {
        open(testImage(1200, 900));
        TouchImageView image = activity.findViewById(R.id.drawingImageView);
        click(R.id.zoomBtn);
        long t = SystemClock.uptimeMillis();
        // In zoom mode these raw view points pan the image. A drag of (100, 50) from the start
        // translation (0, 210) gives (100, 260).
        send(t, MotionEvent.ACTION_DOWN, 200, 400);
        send(t, MotionEvent.ACTION_MOVE, 300, 450);
        send(t, MotionEvent.ACTION_UP, 300, 450);
        assertEquals(new PointF(100, 260), image.getTransForm());

        send(t, MotionEvent.ACTION_DOWN, 200, 400);
        // The two fingers start 100 px apart and end 200 px apart, which doubles the zoom.
        send(t, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 200, 400, 300, 400);
        send(t, MotionEvent.ACTION_MOVE, 200, 400, 400, 400);
        send(t, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 200, 400, 400, 400);
        send(t, MotionEvent.ACTION_UP, 200, 400);
        assertEquals(2f, image.getCurrentZoom(), 1e-4f);

        // At zoom 2 a stroke still lands under the brush: view (x, y) is bitmap ((x - tx) / 2, (y - ty) / 2).
        click(R.id.eraseBtn);
        PointF trans = image.getTransForm();
        // The 250 puts the finger that far below the brush for the offset, so the brush lands on
        // bitmap row 100.
        float y = 2 * 100 + trans.y + 250;
        send(t, MotionEvent.ACTION_DOWN, 2 * 50 + trans.x, y);
        for (int x = 50; x <= 150; x += 10) {
            send(t, MotionEvent.ACTION_MOVE, 2 * x + trans.x, y);
        }
        send(t, MotionEvent.ACTION_UP, 2 * 150 + trans.x, y);
        assertEquals(0, Color.alpha(mask().getPixel(100, 100)));
        // Row 130 is 30 bitmap rows below the stroke and keeps its red.
        assertEquals(RED, mask().getPixel(100, 130));

        click(R.id.fitBtn);
        assertEquals(1f, image.getCurrentZoom(), 1e-4f);
        // Fit goes back to zoom 1 and the start translation (0, 210).
        assertEquals(new PointF(0, 210), image.getTransForm());
    }

    @Test
    public void undoBringsPixelsBackAndRedoErasesAgain() throws Exception {
        open(testImage(1200, 900));
        View undo = activity.findViewById(R.id.undoBtn);
        View redo = activity.findViewById(R.id.redoBtn);
        // Undo is off before any edit is made.
        assertFalse(undo.isEnabled());
        drag(100, 150, 600, 150);
        assertTrue(undo.isEnabled());
        assertFalse(redo.isEnabled());

        click(R.id.undoBtn);
        assertEquals(BLUE, mask().getPixel(500, 150));
        assertFalse(undo.isEnabled());
        assertTrue(redo.isEnabled());

        click(R.id.redoBtn);
        assertEquals(0, Color.alpha(mask().getPixel(500, 150)));
        assertTrue(undo.isEnabled());
        assertFalse(redo.isEnabled());

        // A new stroke after an undo turns redo off, icon included.
        drag(100, 300, 600, 300);
        click(R.id.undoBtn);
        drag(100, 400, 600, 400);
        assertFalse(redo.isEnabled());
        assertEquals(R.drawable.ic_redo_disable, redoIcon());
    }

    @Test
    public void historyKeepsTenStepsAndBakesTheOlderOnes() throws Exception {
        open(testImage(1200, 900));
        // Eleven strokes run along rows 20, 60, ..., 420 in columns 600..700, one more than the
        // history holds.
        for (int i = 0; i < 11; i++) {
            drag(600, 20 + 40 * i, 700, 20 + 40 * i);
        }
        for (int i = 0; i < 11; i++) {
            click(R.id.undoBtn);
        }
        // Only ten steps can be undone, so the first stroke at row 20 stays erased while the
        // second, at row 60, comes back blue. Row 420 shows green because (650, 420) lies in the
        // green square.
        assertEquals(0, Color.alpha(mask().getPixel(650, 20)));
        assertEquals(BLUE, mask().getPixel(650, 60));
        assertEquals(GREEN, mask().getPixel(650, 420));
    }

    @Test
    public void resetAsksThenDropsAllEdits() throws Exception {
        open(testImage(1200, 900));
        drag(100, 150, 600, 150);
        click(R.id.resetBtn);
        // The dialog's first button keeps the edits, and its second drops them and also turns undo
        // off.
        clickDialogButton(ResetProgressDialog.class, 0);
        assertEquals(0, Color.alpha(mask().getPixel(300, 150)));

        click(R.id.resetBtn);
        clickDialogButton(ResetProgressDialog.class, 1);
        assertEquals(BLUE, mask().getPixel(300, 150));
        assertFalse(activity.findViewById(R.id.undoBtn).isEnabled());
    }

    /** Opening an image as a user does it: the picked image, stored on leaving through back, opens next time. */
    @Test
    public void newButtonLoadsTheImagePickedThroughTheCropper() throws Exception {
        // No image is opened first, so the activity shows whatever its start-up picks, and the
        // stroke is undone so that back later finishes without asking.
        activity = Robolectric.buildActivity(EraserActivity.class).setup().get();
        drag(100, 150, 500, 150);
        click(R.id.undoBtn);
        click(R.id.newBtn);
        ShadowActivity.IntentForResult crop = shadowOf(activity).getNextStartedActivityForResult();
        // 203 is the request code the activity uses when it starts the cropper.
        assertEquals(203, crop.requestCode);
        assertEquals(CropImageActivity.class.getName(), crop.intent.getComponent().getClassName());

        // The cropper is built from the intent it was given, and on start it asks for a picture
        // with GET_CONTENT.
        Activity cropper = Robolectric.buildActivity(CropImageActivity.class, crop.intent).setup().get();
        ShadowActivity.IntentForResult pick = shadowOf(cropper).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        // A gallery pick: a media-store uri whose data column holds the file's path.
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "picked.png");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        // The media store row is made in Robolectric's content resolver, and the test PNG is then
        // written through that uri.
        Uri picked = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        try (OutputStream out = activity.getContentResolver().openOutputStream(picked)) {
            Files.copy(testImage(400, 300).toPath(), out);
        }
        // Giving the cropper its pick result makes it finish with a result of its own.
        shadowOf(cropper).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
        assertTrue(cropper.isFinishing());

        // The cropper's result code and intent are handed to the eraser, as the system would.
        shadowOf(activity).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        idle();
        // The 400x300 picture is shown at its own width of 400. Loading it also resets history, so
        // the redo icon is the disabled one.
        assertEquals(400, mask().getWidth());
        assertEquals(BLUE, mask().getPixel(10, 10));
        assertEquals(R.drawable.ic_redo_disable, redoIcon());

        // No edits remain, so back finishes without a dialog. The next activity opening the same
        // 400-wide picture shows that the picked path was stored.
        activity.onBackPressed();
        await(activity::isFinishing);
        activity = Robolectric.buildActivity(EraserActivity.class).setup().get();
        assertEquals(400, mask().getWidth());
    }

    @Test
    public void savesPngIntoANewFolderThenOpensTextOnPhoto() throws Exception {
        // The stroke runs along display row 150, which is bitmap row 250 at full size (150 / 0.6),
        // and x 300 on screen is x 500.
        File saved = eraseAndSave(0);
        assertTrue(saved.getName().endsWith(".png"));
        Bitmap image = BitmapFactory.decodeFile(saved.getPath());
        // The file is written at the source size of 1200x900, not at the 720x540 display size.
        assertEquals(1200, image.getWidth());
        assertEquals(900, image.getHeight());
        assertEquals(0, Color.alpha(image.getPixel(500, 250)));
        assertEquals(BLUE, image.getPixel(50, 50));

        // The done dialog's second button starts TextOnPhotoActivity with the saved path and
        // finishes this activity.
        clickDialogButton(BaseAlertDialog.class, 1);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(TextOnPhotoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(saved.getAbsolutePath(), next.getStringExtra("eraser_image"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void savesJpegOnWhite() throws Exception {
        File saved = eraseAndSave(1);
        assertTrue(saved.getName().endsWith(".jpg"));
        Bitmap image = BitmapFactory.decodeFile(saved.getPath());
        assertEquals(1200, image.getWidth());
        int erased = image.getPixel(500, 250);
        // JPEG has no alpha, so erased pixels come out as white, and the 245 threshold allows for
        // JPEG loss.
        assertTrue(Color.red(erased) > 245 && Color.green(erased) > 245 && Color.blue(erased) > 245);
    }

    @Test
    public void aSaveThatCannotWriteSaysSoAndShowsNoDoneDialog() throws Exception {
        // A file stands where the Eraser folder goes, so nothing can be written into it.
        File folder = new File(Environment.getExternalStorageDirectory(), "Background Eraser");
        folder.mkdirs();
        new File(folder, "Eraser").createNewFile();
        open(testImage(1200, 900));
        click(R.id.shareBtn);
        clickDialogButton(EraserSaveDialog.class, 0);
        // The save runs off the main thread, so the test polls until the failure toast appears.
        await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Save failed", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog() instanceof BaseAlertDialog);
    }

    @Test
    public void backAsksOnlyWhenThereAreEdits() throws Exception {
        open(testImage(1200, 900));
        drag(100, 150, 600, 150);
        // With an edit made, back shows a question instead of finishing.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        clickDialogButton(BaseAlertDialog.class, 1);
        assertTrue(ShadowDialog.getLatestDialog() instanceof EraserSaveDialog);
        assertFalse(activity.isFinishing());
        // Yes saves the current picture, as the toolbar's save does.
        assertEquals(0, Color.alpha(BitmapFactory.decodeFile(save(0).getPath()).getPixel(500, 250)));

        activity.onBackPressed();
        // The question's first button leaves without saving, and finishing follows some posted
        // work.
        clickDialogButton(BaseAlertDialog.class, 0);
        await(activity::isFinishing);
        assertTrue(activity.isFinishing());

        activity = Robolectric.buildActivity(EraserActivity.class).setup().get();
        // A fresh activity has no edits, so back finishes without a dialog.
        activity.onBackPressed();
        await(activity::isFinishing);
        assertTrue(activity.isFinishing());
    }

    /** Erases a line across bitmap row 150, saves in the dialog's format button and returns the file. */
    private File eraseAndSave(int formatButton) throws Exception {
        // The output folder must not exist yet, so the save must create it.
        assertFalse(new File(Environment.getExternalStorageDirectory(), "Background Eraser").exists());
        open(testImage(1200, 900));
        drag(100, 150, 600, 150);
        click(R.id.shareBtn);
        return save(formatButton);
    }

    /** Saves in the save dialog's format button and returns the one file written. */
    private File save(int formatButton) throws Exception {
        clickDialogButton(EraserSaveDialog.class, formatButton);
        await(() -> ShadowDialog.getLatestDialog() instanceof BaseAlertDialog);
        // Exactly one file is expected, which is the one this save wrote.
        File[] files = new File(Environment.getExternalStorageDirectory(), "Background Eraser/Eraser").listFiles();
        assertEquals(1, files.length);
        return files[0];
    }

    private Bitmap open(File image) {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("imagePath", image.getPath()).commit();
        // The activity reads the preference during setup, so the path must be committed first.
        activity = Robolectric.buildActivity(EraserActivity.class).setup().get();
        // Idling lets the image load and be shown before any pixels are read.
        idle();
        return mask();
    }

    private int redoIcon() {
        // Robolectric's drawable shadow records the resource id the drawable was made from, which
        // tells which redo icon is showing.
        return shadowOf(((ImageView) activity.findViewById(R.id.redoBtn)).getDrawable()).getCreatedFromResId();
    }

    private Bitmap mask() {
        TouchImageView image = activity.findViewById(R.id.drawingImageView);
        // The drawing view shows the edited image as a BitmapDrawable, and its bitmap is the one
        // that strokes change.
        return ((BitmapDrawable) image.getDrawable()).getBitmap();
    }

    private static File testImage(int width, int height) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(BLUE);
        Paint paint = new Paint();
        // s scales every shape to the image width, so a 400-wide image gets the same layout at one
        // third the size.
        float s = width / 1200f;
        paint.setColor(RED);
        canvas.drawRect(100 * s, 100 * s, 500 * s, 500 * s, paint);
        paint.setColor(LIGHT_RED);
        canvas.drawRect(200 * s, 200 * s, 400 * s, 400 * s, paint);
        paint.setColor(GREEN);
        canvas.drawRect(700 * s, 500 * s, 1100 * s, 800 * s, paint);
        File file = File.createTempFile("eraser-test", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** A finger drag through bitmap points, placed so the brush (offset above the finger) is on them. */
    private void drag(float... points) {
        // Every event in the gesture shares one down time, as a real gesture does.
        long t = SystemClock.uptimeMillis();
        send(t, MotionEvent.ACTION_DOWN, onScreen(points[0], points[1]));
        for (int i = 2; i < points.length; i += 2) {
            // Each segment is split into 10 moves so the stroke stays continuous. From 100 to 600
            // the finger moves 50 px per step.
            for (int step = 1; step <= 10; step++) {
                float x = points[i - 2] + (points[i] - points[i - 2]) * step / 10;
                float y = points[i - 1] + (points[i + 1] - points[i - 1]) * step / 10;
                send(t, MotionEvent.ACTION_MOVE, onScreen(x, y));
            }
        }
        // The last two values are the end point, where the finger lifts.
        int last = points.length - 2;
        send(t, MotionEvent.ACTION_UP, onScreen(points[last], points[last + 1]));
    }

    /** Where a finger goes so the brush (offset above it) is on a bitmap point. */
    private float[] onScreen(float x, float y) {
        TouchImageView image = activity.findViewById(R.id.drawingImageView);
        float zoom = image.getCurrentZoom();
        PointF trans = image.getTransForm();
        int offset = ((SeekBar) activity.findViewById(R.id.offsetSeekBar)).getProgress();
        // Bitmap to view is x * zoom + tx and y * zoom + ty, with the offset progress added below.
        // For example, at zoom 1 and translation (0, 210), bitmap (100, 150) becomes (100, 360 +
        // offset).
        return new float[] {x * zoom + trans.x, y * zoom + trans.y + offset};
    }

    /** A target-area tap: fills start 66 dp (132 px here) above the finger. */
    private void tap(float x, float y) {
        PointF trans = ((TouchImageView) activity.findViewById(R.id.drawingImageView)).getTransForm();
        long t = SystemClock.uptimeMillis();
        // Zoom is not applied here, so these taps land correctly only at zoom 1.
        send(t, MotionEvent.ACTION_DOWN, x + trans.x, y + trans.y + 132);
        send(t, MotionEvent.ACTION_UP, x + trans.x, y + trans.y + 132);
    }

    /** Touches the seek bar at a fraction of its track and lets go. */
    private void slide(SeekBar bar, float fraction) {
        int[] at = new int[2];
        bar.getLocationInWindow(at);
        // The point is placed along the track between the side paddings, so a fraction of 1
        // touches the track's right end.
        float x = at[0] + bar.getPaddingLeft() + fraction * (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight());
        float y = at[1] + bar.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // These coordinates are already in the window, because the event goes to the activity
            // rather than to the bar.
            MotionEvent event = MotionEvent.obtain(t, SystemClock.uptimeMillis(), action, x, y, 0);
            activity.dispatchTouchEvent(event);
            event.recycle();
            idle();
        }
    }

    /** Sends a touch with one or two pointers, given in image view coordinates, through the activity. */
    private void send(long downTime, int action, float... xy) {
        int[] at = new int[2];
        // The image view's place in the window is added so callers can give points relative to
        // that view.
        activity.findViewById(R.id.drawingImageView).getLocationInWindow(at);
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            // Pointer ids 0 and 1 follow array order, which matches the pointer index shifted into
            // POINTER_DOWN and POINTER_UP.
            properties[i].id = i;
            properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = at[0] + xy[2 * i];
            coords[i].y = at[1] + xy[2 * i + 1];
            coords[i].pressure = 1;
            coords[i].size = 1;
        }
        // The meta and button states are 0, the precisions are 1, and the device, edge flags,
        // source and flags are all 0.
        MotionEvent event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, count,
                properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
        activity.dispatchTouchEvent(event);
        // The event goes back to MotionEvent's pool once dispatch returns, since it is not used
        // again.
        event.recycle();
        idle();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /** Clicks the index-th button, left to right, of the showing dialog of the given type. */
    private void clickDialogButton(Class<? extends Dialog> type, int index) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // This fails when the latest dialog is of another type or has already been dismissed.
        assertTrue(type.isInstance(dialog) && dialog.isShowing());
        List<Button> buttons = new ArrayList<>();
        // Buttons are gathered depth first in child order, and that order is what index counts.
        collectButtons(dialog.getWindow().getDecorView(), buttons);
        buttons.get(index).performClick();
        idle();
    }

    private static void collectButtons(View view, List<Button> buttons) {
        if (view instanceof Button) {
            buttons.add((Button) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectButtons(((ViewGroup) view).getChildAt(i), buttons);
            }
        }
    }

    /** Idles until the condition holds, for tasks that run off the main thread. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        // Polls up to 200 times with a 20 ms sleep and an idle each time. It returns quietly once
        // the limit is reached, so callers check the result themselves.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle();
        }
    }

    private static void idle() {
        // Robolectric's clock moves forward 300 ms and every main-thread task due by then runs,
        // delayed posts included.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }
}
