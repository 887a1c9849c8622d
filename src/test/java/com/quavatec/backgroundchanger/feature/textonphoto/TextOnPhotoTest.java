/*
 * Robolectric tests that drive the text-on-photo activity through its own views: entering and
 * editing text in the dialog, touch gestures on the sticker view, the font, colour and style
 * panels, saving through the preview and name dialogs, back navigation and the exit dialog,
 * recreation, startup from an eraser image, and locale-dependent font lists. setUp builds the
 * activity through a controller that turn() later reuses, and it reads the binding and sticker
 * view that the helpers act on. Each helper idles the main looper after its action so that
 * fragments, dialogs and panel changes have settled before the assertions run. Touch helpers build
 * MotionEvents stamped with the current uptime and dispatch them directly to the sticker view. Key
 * states are rendered to PNG screenshots.
 */
package com.quavatec.backgroundchanger.feature.textonphoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.widget.EditText;
import android.content.DialogInterface;
import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.Layout;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.quavatec.backgroundchanger.databinding.ActivityTextonphotoBinding;
import com.quavatec.backgroundchanger.feature.library.LibraryActivity;
import com.quavatec.backgroundchanger.feature.textonphoto.preview.PreviewFragment;
import com.quavatec.backgroundchanger.feature.textonphoto.preview.PreviewViewModel;
import com.quavatec.backgroundchanger.feature.textonphoto.text.edit.TextEditDialogFragment;
import com.quavatec.backgroundchanger.feature.textonphoto.text.style.TextStyleFragment;
import com.quavatec.backgroundchanger.feature.textonphoto.text.style.TextStyleState;
import com.quavatec.backgroundchanger.util.FontLister;
import com.quavatec.backgroundchanger.viewcustom.sticker.Sticker;
import com.quavatec.backgroundchanger.viewcustom.sticker.StickerLayer;
import com.quavatec.backgroundchanger.viewcustom.sticker.StickerType;
import com.quavatec.backgroundchanger.viewcustom.sticker.StickerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Locale;

/**
 * The Text on Photo screen driven through the activity's own views. Screens are saved as
 * PNGs under <build dir>/screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class TextOnPhotoTest {
    /**
     * The controller is kept so that turn() can recreate this same activity.
     */
    private ActivityController<TextOnPhotoActivity> controller;
    private TextOnPhotoActivity activity;
    private ActivityTextonphotoBinding binding;
    private StickerView stickerView;

    @Before
    public void setUp() {
        // The storage state is set before the activity is built, so any
        // Environment.getExternalStorageState check sees mounted media.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        controller = Robolectric.buildActivity(TextOnPhotoActivity.class).setup();
        activity = controller.get();
        binding = DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        stickerView = binding.layoutStickerView.stickerView;
        idle();
    }

    static void idle() {
        // The clock advances two seconds and runs the tasks that fall due; work delayed beyond
        // that stays queued.
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
    }

    static void screenshot(View view, String name) throws Exception {
        // The bitmap takes the view's laid-out size; a view with zero width or height makes
        // createBitmap throw IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // The build.dir property chooses the output folder; without it, files go to target/screens
        // relative to the working directory.
        File png = new File(System.getProperty("build.dir", "target") + "/screens", name + ".png");
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    static void clickDescribed(View root, String description) {
        ArrayList<View> found = new ArrayList<>();
        // Content-description matching is case-insensitive and accepts any description that
        // contains the text, so the first match in view order is clicked.
        root.findViewsWithText(found, description, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        found.get(0).performClick();
        idle();
    }

    /** Opens the text dialog with the Text button, types text and presses Done. */
    private TextEditDialogFragment enterText(String text) {
        binding.bottomToolbar.textButton.performClick();
        // Idling lets the fragment transaction commit; without it, findFragmentByTag would still
        // return null.
        idle();
        TextEditDialogFragment dialog = (TextEditDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("mTextFragment");
        dialog.binding.editText.setText(text);
        clickDescribed(dialog.binding.getRoot(), "OK");
        return dialog;
    }

    private void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both now, and the event carries one pointer with metaState
        // 0.
        stickerView.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
        idle();
    }

    /** A touch with two fingers on one line: the first at x, the second at x2. */
    private void touch2(int action, float x, float x2, float y) {
        MotionEvent.PointerProperties[] properties = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        // The two pointers need distinct ids, 0 and 1, for the sticker view to tell the fingers
        // apart.
        properties[1].id = 1;
        MotionEvent.PointerCoords[] coords = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
        coords[0].x = x;
        coords[0].y = y;
        coords[1].x = x2;
        coords[1].y = y;
        long now = SystemClock.uptimeMillis();
        // The arguments after the coordinates are metaState 0, buttonState 0, x and y precision 1,
        // deviceId 0, edgeFlags 0, source 0 and flags 0.
        stickerView.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 2, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0));
        idle();
    }

    @Test
    public void addTextStickerThroughDialogAndEditIt() throws Exception {
        TextEditDialogFragment empty = enterText("");
        // Pressing OK with empty text adds no sticker and leaves the dialog open, so Cancel then
        // closes it.
        assertNull(stickerView.getCurrentSticker());
        assertTrue(empty.isAdded());
        screenshot(empty.getDialog().getWindow().getDecorView(), "textonphoto-empty-text");
        clickDescribed(empty.binding.getRoot(), "Cancel");

        enterText("Hello");
        StickerLayer sticker = (StickerLayer) stickerView.getCurrentSticker();
        assertEquals("Hello", sticker.getText());
        assertEquals(StickerType.TEXT_STICKER, sticker.getType());
        // Adding text makes the text panel visible in the bottom bar.
        assertEquals(View.VISIBLE, binding.bottomToolbar.panelLayout.getVisibility());
        screenshot(activity.getWindow().getDecorView(), "textonphoto-text-added");

        // Edit: the dialog opens with the sticker's text, Done replaces it
        ArrayList<View> edit = new ArrayList<>();
        binding.bottomToolbar.panelLayout.findViewsWithText(edit, "Edit", View.FIND_VIEWS_WITH_TEXT);
        edit.get(0).performClick();
        idle();
        TextEditDialogFragment dialog = (TextEditDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("mTextFragment");
        // The edit dialog opens already filled with the selected sticker's current text.
        assertEquals("Hello", dialog.binding.editText.getText().toString());
        dialog.binding.editText.setText("Hello world");
        clickDescribed(dialog.binding.getRoot(), "OK");
        // OK during an edit changes the existing sticker object in place instead of adding a new
        // one.
        assertSame(sticker, stickerView.getCurrentSticker());
        assertEquals("Hello world", sticker.getText());
        screenshot(activity.getWindow().getDecorView(), "textonphoto-text-edited");
    }

    private PointF center() {
        // The centre is given in view coordinates, after the sticker's own transform.
        return stickerView.getCurrentSticker().getMappedCenter();
    }

    @Test
    public void selectDragScaleRotateAndDeleteStickers() throws Exception {
        enterText("One");
        Sticker one = stickerView.getCurrentSticker();
        enterText("Two");
        Sticker two = stickerView.getCurrentSticker();
        // start is the centre of Two; the test later expects One at this same point, so both texts
        // are placed at the same spot.
        PointF start = center();

        // a tap on the empty area deselects
        touch(MotionEvent.ACTION_DOWN, 20, 20);
        touch(MotionEvent.ACTION_UP, 20, 20);
        assertNull(stickerView.getCurrentSticker());

        // the topmost sticker under the finger is selected and dragged
        touch(MotionEvent.ACTION_DOWN, start.x, start.y);
        // ACTION_DOWN alone selects the topmost sticker under the finger.
        assertSame(two, stickerView.getCurrentSticker());
        touch(MotionEvent.ACTION_MOVE, start.x, start.y + 200);
        touch(MotionEvent.ACTION_UP, start.x, start.y + 200);
        // The centre has to follow the finger by 200 px, within 1 px.
        assertEquals(start.y + 200, center().y, 1);

        // the one below is selected where it still is
        touch(MotionEvent.ACTION_DOWN, start.x, start.y);
        touch(MotionEvent.ACTION_UP, start.x, start.y);
        assertSame(one, stickerView.getCurrentSticker());

        // the corner icon scales by 2 and rotates by 90 degrees around the centre
        PointF pivot = center();
        // Corners come as x,y pairs; [6],[7] is the fourth corner, where the scale-and-rotate icon
        // is grabbed.
        float[] corners = one.getMappedCorners();
        float dx = corners[6] - pivot.x;
        float dy = corners[7] - pivot.y;
        touch(MotionEvent.ACTION_DOWN, corners[6], corners[7]);
        // The target is the corner offset (dx, dy) turned to (-dy, dx) and doubled: with dx=50 and
        // dy=20 it is pivot + (-40, 100), twice as far away and a quarter turn on.
        touch(MotionEvent.ACTION_MOVE, pivot.x - 2 * dy, pivot.y + 2 * dx);
        touch(MotionEvent.ACTION_UP, pivot.x - 2 * dy, pivot.y + 2 * dx);
        float[] mapped = one.getMappedCorners();
        // The edge from corner 0 to corner 1 must be twice the sticker's width (within 2 px) and
        // lie at 90 degrees (within 1), while the centre's y stays where it was.
        assertEquals(2 * one.getWidth(), Math.hypot(mapped[2] - mapped[0], mapped[3] - mapped[1]), 2);
        assertEquals(90, Math.toDegrees(Math.atan2(mapped[3] - mapped[1], mapped[2] - mapped[0])), 1);
        assertEquals(pivot.y, center().y, 1);
        screenshot(activity.getWindow().getDecorView(), "textonphoto-moved-scaled-rotated");

        // the delete icon removes the selected sticker: its place is empty afterwards
        touch(MotionEvent.ACTION_DOWN, mapped[0], mapped[1]);
        touch(MotionEvent.ACTION_UP, mapped[0], mapped[1]);
        assertNull(stickerView.getCurrentSticker());
        // Tapping the old pivot selects nothing, because One is gone and Two was moved 200 px down
        // earlier.
        touch(MotionEvent.ACTION_DOWN, pivot.x, pivot.y);
        touch(MotionEvent.ACTION_UP, pivot.x, pivot.y);
        assertNull(stickerView.getCurrentSticker());
        screenshot(activity.getWindow().getDecorView(), "textonphoto-deleted");

        // a pinch whose first finger stays still scales the sticker and keeps it selected
        PointF at = two.getMappedCenter();
        // ACTION_POINTER_INDEX_SHIFT is 8, so this value puts pointer index 1 into the action's
        // index bits.
        int second = 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
        touch(MotionEvent.ACTION_DOWN, at.x, at.y);
        touch2(MotionEvent.ACTION_POINTER_DOWN | second, at.x, at.x + 100, at.y);
        // The second finger moves from 100 px to 150 px away while the first stays still, so the
        // sticker should scale by 150/100 = 1.5.
        touch2(MotionEvent.ACTION_MOVE, at.x, at.x + 150, at.y);
        touch2(MotionEvent.ACTION_POINTER_UP | second, at.x, at.x + 150, at.y);
        touch(MotionEvent.ACTION_UP, at.x, at.y);
        assertSame(two, stickerView.getCurrentSticker());
        mapped = two.getMappedCorners();
        assertEquals(1.5 * two.getWidth(), Math.hypot(mapped[2] - mapped[0], mapped[3] - mapped[1]), 2);
    }

    private View described(View root, String description) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, description, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        return found.get(0);
    }

    private static int centerPixel(View view) {
        // Despite the name, the pixel is sampled 4 px from the left edge at mid height, which is
        // how the button's selected colour is read.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap.getPixel(4, view.getHeight() / 2);
    }

    /** Picks a colour in the colour picker stand-in and presses Ok. */
    static void pickColor(String hex) {
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        clickDescribed(picker.getWindow().getDecorView(), hex);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void fontColourAndStylePanelChangeTheSelectedText() throws Exception {
        enterText("Style");
        StickerLayer sticker = (StickerLayer) stickerView.getCurrentSticker();
        // The test keeps this state object and reads it after each panel action, so the panels are
        // expected to change it in place.
        TextStyleState state = sticker.getTextStyleState();

        // fonts: the floating button opens the list of asset fonts, a tap sets the typeface
        binding.fab.performClick();
        idle();
        RecyclerView fonts = binding.bottomToolbar.fontList;
        assertEquals(View.VISIBLE, binding.bottomToolbar.textTab.getVisibility());
        // the font button shows only on the text panel
        assertFalse(binding.fab.isShown());
        // Five fonts match what listFontAssets returns for Locale.US in the last test.
        assertEquals(5, fonts.getAdapter().getItemCount());
        ((ViewGroup) fonts.getChildAt(2)).getChildAt(0).performClick();
        assertNotNull(state.getTypeface());
        screenshot(activity.getWindow().getDecorView(), "textonphoto-fonts");

        // back to the text panel, then the colour picker colours the text
        clickDescribed(binding.bottomToolbar.textTab, "Back");
        assertEquals(View.VISIBLE, binding.bottomToolbar.panelLayout.getVisibility());
        // The font button comes back once the text panel is shown again.
        assertTrue(binding.fab.isShown());
        ArrayList<View> color = new ArrayList<>();
        binding.bottomToolbar.panelLayout.findViewsWithText(color, "Color", View.FIND_VIEWS_WITH_TEXT);
        color.get(0).performClick();
        idle();
        pickColor("#FF0000");
        assertEquals(Color.RED, state.getTextColor());

        // style panel: each button toggles what it shows as selected
        ArrayList<View> style = new ArrayList<>();
        binding.bottomToolbar.panelLayout.findViewsWithText(style, "Style", View.FIND_VIEWS_WITH_TEXT);
        style.get(0).performClick();
        idle();
        View panel = binding.bottomToolbar.panelContent;
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertFalse(binding.fab.isShown());
        int selected = activity.getResources().getColor(com.quavatec.textonphoto.R.color.textonphoto_selected);
        for (String name : new String[]{"Bold", "Italic", "Underline", "Strikethrough"}) {
            // Each button starts unselected and shows the selected colour after one tap; once the
            // loop ends, all four flags are set together, so the toggles are independent.
            assertTrue(name, centerPixel(described(panel, name)) != selected);
            clickDescribed(panel, name);
            assertEquals(name, selected, centerPixel(described(panel, name)));
        }
        assertTrue(state.getStyle().isBold() && state.getStyle().isItalic()
                && state.getStyle().isUnderline() && state.getStyle().isStrikethrough());
        clickDescribed(panel, "Bold");
        // A second tap on Bold turns it off in both the state and the button's colour.
        assertTrue(!state.getStyle().isBold() && centerPixel(described(panel, "Bold")) != selected);
        clickDescribed(panel, "Align right");
        // Align right maps to ALIGN_OPPOSITE and clears the selected look of Align center, so only
        // one alignment shows as selected.
        assertEquals(Layout.Alignment.ALIGN_OPPOSITE, state.getStyle().getAlignment());
        assertEquals(selected, centerPixel(described(panel, "Align right")));
        assertTrue(centerPixel(described(panel, "Align center")) != selected);
        screenshot(activity.getWindow().getDecorView(), "textonphoto-style");
    }

    private void clickText(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        idle();
    }

    /**
     * font is the index of a laid-out row in the font list; the helper returns to the text panel
     * before opening the colour dialog.
     */
    private void chooseFontAndColor(int font, String hex) {
        binding.fab.performClick();
        idle();
        ((ViewGroup) binding.bottomToolbar.fontList.getChildAt(font)).getChildAt(0).performClick();
        clickDescribed(binding.bottomToolbar.textTab, "Back");
        clickText(binding.bottomToolbar.panelLayout, "Color");
        pickColor(hex);
    }

    private static int count(Bitmap bitmap, int color) {
        int n = 0;
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                // Pixels are compared for exact ARGB equality, with no tolerance.
                n += bitmap.getPixel(x, y) == color ? 1 : 0;
            }
        }
        return n;
    }

    @Test
    public void twoStyledTextsPreviewedAndSavedUnderANameOpenTheLibrary() throws Exception {
        enterText("First");
        chooseFontAndColor(2, "#FF0000");
        // Add on the text panel reopens the text dialog for a new sticker.
        clickText(binding.bottomToolbar.panelLayout, "Add");
        TextEditDialogFragment dialog = (TextEditDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("mTextFragment");
        dialog.binding.editText.setText("Second");
        clickDescribed(dialog.binding.getRoot(), "OK");
        chooseFontAndColor(3, "#0000FF");
        clickText(binding.bottomToolbar.panelLayout, "Style");
        clickDescribed(binding.bottomToolbar.panelContent, "Underline");
        PointF second = center();
        // Second is dragged 150 px down from the spot where it was added.
        touch(MotionEvent.ACTION_DOWN, second.x, second.y);
        touch(MotionEvent.ACTION_MOVE, second.x, second.y + 150);
        touch(MotionEvent.ACTION_UP, second.x, second.y + 150);
        screenshot(activity.getWindow().getDecorView(), "textonphoto-two-texts");

        // The toolbar's Save opens the preview dialog fragment tagged mPreviewFragment.
        clickText(binding.layoutToolbar.getRoot(), "Save");
        PreviewFragment preview = (PreviewFragment) activity.getSupportFragmentManager().findFragmentByTag("mPreviewFragment");
        View previewView = preview.getDialog().getWindow().getDecorView();
        screenshot(previewView, "textonphoto-preview");
        clickText(previewView, "Save");
        Dialog nameDialog = ShadowDialog.getLatestDialog();
        // a name the folder can't hold saves nothing and keeps the editor open
        ((EditText) nameDialog.findViewById(com.quavatec.textonphoto.R.id.tv_file_name)).setText("my/greeting");
        nameDialog.findViewById(com.quavatec.textonphoto.R.id.btn_save).performClick();
        idle();
        assertFalse(activity.isFinishing());
        assertEquals("hong!", ShadowToast.getTextOfLatestToast());
        clickText(previewView, "Save");
        nameDialog = ShadowDialog.getLatestDialog();
        ((EditText) nameDialog.findViewById(com.quavatec.textonphoto.R.id.tv_file_name)).setText("greeting");
        screenshot(nameDialog.getWindow().getDecorView(), "textonphoto-name-dialog");
        nameDialog.findViewById(com.quavatec.textonphoto.R.id.btn_save).performClick();
        idle();

        // The picture is expected at Background Eraser/Changer Background under external storage,
        // named after the entered name plus .png.
        File saved = new File(Environment.getExternalStorageDirectory() + "/Background Eraser/Changer Background", "greeting.png");
        Bitmap picture = BitmapFactory.decodeFile(saved.getPath());
        // The saved picture has the sticker view's width and contains more than 200 exact red and
        // 200 exact blue pixels.
        assertEquals(stickerView.getWidth(), picture.getWidth());
        assertTrue(count(picture, Color.RED) > 200);
        assertTrue(count(picture, Color.BLUE) > 200);
        // No pixel of the saved picture may equal #1E88E5 exactly.
        assertEquals(0, count(picture, Color.parseColor("#1E88E5")));

        Intent library = shadowOf(activity).getNextStartedActivity();
        assertEquals(LibraryActivity.class.getName(), library.getComponent().getClassName());
        // A successful save starts the library screen and finishes the editor.
        assertTrue(activity.isFinishing());
        Activity libraryScreen = Robolectric.buildActivity(LibraryActivity.class, library).setup().get();
        idle();
        screenshot(libraryScreen.getWindow().getDecorView(), "textonphoto-library");
    }

    private Dialog backToExitDialog() {
        // The back press has to land on the root panel, so callers first close every open panel.
        activity.onBackPressed();
        idle();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        return exit;
    }

    @Test
    public void backStepsThroughPanelsThenExitDialogSavesCancelsOrDiscards() throws Exception {
        binding.bottomToolbar.ornamentButton.performClick();
        idle();
        clickText(binding.bottomToolbar.ornamentMenu, "Lines");
        // Lines on the ornament menu shows the sticker list; a back press hides the list and shows
        // the menu again.
        assertEquals(View.VISIBLE, binding.bottomToolbar.stickerList.getVisibility());
        activity.onBackPressed();
        idle();
        assertEquals(View.VISIBLE, binding.bottomToolbar.ornamentMenu.getVisibility());
        assertEquals(View.GONE, binding.bottomToolbar.stickerList.getVisibility());
        clickDescribed(binding.bottomToolbar.ornamentMenu, "Back");
        assertEquals(View.VISIBLE, binding.bottomToolbar.ornamentTab.getVisibility());
        assertEquals(View.GONE, binding.bottomToolbar.ornamentMenu.getVisibility());

        // back leaves the text panel; on the root panel back asks: the close icon cancels
        enterText("Bye");
        activity.onBackPressed();
        idle();
        assertEquals(View.VISIBLE, binding.bottomToolbar.ornamentTab.getVisibility());
        Dialog exit = backToExitDialog();
        screenshot(exit.getWindow().getDecorView(), "textonphoto-exit-dialog");
        ((ViewGroup) exit.findViewById(com.quavatec.textonphoto.R.id.dialog_icon).getParent()).getChildAt(0).performClick();
        idle();
        assertTrue(!exit.isShowing() && !activity.isFinishing());

        // Yes saves: the preview opens with the canvas
        exit = backToExitDialog();
        clickText(exit.getWindow().getDecorView(), "Yes");
        PreviewFragment preview = (PreviewFragment) activity.getSupportFragmentManager().findFragmentByTag("mPreviewFragment");
        assertTrue(!exit.isShowing() && preview.isAdded());
        // The bitmap in the preview view model has the sticker view's width, so the preview is
        // filled with the whole canvas.
        assertEquals(stickerView.getWidth(), ViewModelProviders.of(activity).get(PreviewViewModel.class).getBitmap().getValue().getWidth());
        // Back in the preview closes it, so the next back press reaches the exit dialog again.
        clickText(preview.getDialog().getWindow().getDecorView(), "Back");

        // No discards
        exit = backToExitDialog();
        clickText(exit.getWindow().getDecorView(), "No");
        assertTrue(activity.isFinishing());
    }

    /** Turns the device: the activity is made anew and its view models are kept. */
    private void turn() {
        // recreate builds a new activity instance, so the binding and sticker view must be read
        // again; the old ones belong to the destroyed views.
        activity = controller.recreate().get();
        binding = DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        stickerView = binding.layoutStickerView.stickerView;
        idle();
    }

    @Test
    public void turnedScreenKeepsItsBackgroundAndNoPanelOfTheOldOne() throws Exception {
        binding.bottomToolbar.backgroundButton.performClick();
        idle();
        clickText(binding.bottomToolbar.backgroundMenu, "Color");
        pickColor("#0000FF");
        binding.bottomToolbar.ornamentButton.performClick();
        idle();
        turn();
        // The blue background picked before the turn is still drawn after it.
        assertEquals(Color.BLUE, stickerView.createBitmap().getPixel(1, 1));
        assertTrue(binding.bottomToolbar.ornamentTab.isShown());
        // popGroup on the kept view model returns null after the turn.
        assertNull(ViewModelProviders.of(activity).get(TextOnPhotoViewModel.class).popGroup());
        // After recreation exactly one TextStyleFragment exists, not one for each activity
        // instance.
        assertEquals(1, activity.getSupportFragmentManager().getFragments().stream()
                .filter(fragment -> fragment instanceof TextStyleFragment).count());

        enterText("Turn");
        turn();
        // A text entered before the turn leaves the text panel shown after it.
        assertTrue(binding.bottomToolbar.panelLayout.isShown());
        assertEquals(Color.BLUE, stickerView.createBitmap().getPixel(1, 1));
    }

    @Test
    public void libraryButtonOpensTheLibrary() {
        clickText(binding.layoutToolbar.getRoot(), "Library");
        assertEquals(LibraryActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void eraserImageFromTheIntentStartsAsASticker() throws Exception {
        File image = new File(activity.getCacheDir(), "erased.png");
        Bitmap green = Bitmap.createBitmap(120, 90, Bitmap.Config.ARGB_8888);
        green.eraseColor(Color.GREEN);
        try (FileOutputStream out = new FileOutputStream(image)) {
            green.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The extra carries a file path to a 120×90 opaque green PNG.
        Intent intent = new Intent().putExtra(TextOnPhotoActivity.ERASER_IMAGE_EXTRA, image.getPath());
        activity = Robolectric.buildActivity(TextOnPhotoActivity.class, intent).setup().get();
        idle();
        StickerView view = ((ActivityTextonphotoBinding) DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0))).layoutStickerView.stickerView;
        // The sticker made from the eraser image has a null type, unlike text stickers, which
        // report TEXT_STICKER.
        assertNull(view.getCurrentSticker().getType());
        // More than 100×80 = 8000 exactly green pixels must be drawn; the source image has 120×90
        // = 10800.
        assertTrue(count(view.createBitmap(), Color.GREEN) > 100 * 80);
        screenshot(activity.getWindow().getDecorView(), "textonphoto-eraser-image");
    }

    @Test
    public void fontsOutsideVietnamAndRussiaIncludeTheExtraFolderFirst() {
        // The default locale is restored in finally, so later tests in the same JVM keep it.
        Locale saved = Locale.getDefault();
        try {
            Locale.setDefault(Locale.US);
            ArrayList<String> fonts = FontLister.listFontAssets(activity);
            // For Locale.US the list starts with the font_except_vi_ru/ entries and holds 5 fonts;
            // for ru-RU it holds 4 and starts under fonts/.
            assertTrue(fonts.get(0).startsWith("font_except_vi_ru/"));
            assertEquals(5, fonts.size());
            Locale.setDefault(new Locale("ru", "RU"));
            fonts = FontLister.listFontAssets(activity);
            assertEquals(4, fonts.size());
            assertTrue(fonts.get(0).startsWith("fonts/"));
        } finally {
            Locale.setDefault(saved);
        }
    }
}
