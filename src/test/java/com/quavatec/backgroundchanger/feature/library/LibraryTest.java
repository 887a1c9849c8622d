/*
 * Drives the library screen under Robolectric with native graphics. Each test writes solid-colour
 * PNGs plus one JPEG into external storage, starts LibraryActivity, and advances the main looper
 * so image loading settles. It then clicks cells, detail actions and dialog buttons, and checks
 * views, files on disk, started intents and toasts. The controller and activity fields are set by
 * startLibrary and read by the lookup helpers (listFragment, cell, detailAction), so startLibrary
 * must run before any of them. Several tests also draw the decor view to a PNG file for
 * inspection.
 */
package com.quavatec.backgroundchanger.feature.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavatec.backgroundchanger.databinding.BaseAlertDialogBinding;
import com.quavatec.backgroundchanger.util.FileUtil;
import com.quavatec.textonphoto.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.time.Duration;
import java.util.ArrayList;

/**
 * The library screens on PNGs written into "Background Eraser/Changer Background" of Robolectric's
 * external storage. Screens are saved as PNGs under <build dir>/screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LibraryTest {
    /**
     * writeImages gives imageN the colour at index N, so count must stay at or below the three
     * entries here.
     */
    private static final int[] COLORS = {Color.RED, Color.GREEN, Color.BLUE};
    private ActivityController<LibraryActivity> controller;
    /**
     * Set by startLibrary; after controller.recreate() a test must reassign it, because the old
     * instance is destroyed.
     */
    private LibraryActivity activity;

    /** Writes count solid PNGs, image0 the oldest, plus a JPEG the library must not list. */
    private File[] writeImages(int count) throws Exception {
        // Two levels are needed, "Background Eraser" under external storage and "Changer
        // Background" inside it; mkdirs creates both and its false result for an existing folder
        // is ignored.
        File dir = new File(Environment.getExternalStorageDirectory() + "/Background Eraser", "Changer Background");
        dir.mkdirs();
        // One slot more than count: indices 0 to count-1 hold the PNGs and index count holds the
        // JPEG-named file, so count 2 gives image0.png, image1.png and photo.jpg.
        File[] files = new File[count + 1];
        for (int i = 0; i <= count; i++) {
            Bitmap bitmap = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(i < count ? COLORS[i] : Color.BLACK);
            files[i] = new File(dir, i < count ? "image" + i + ".png" : "photo.jpg");
            try (FileOutputStream out = new FileOutputStream(files[i])) {
                // The JPEG-named file is PNG-encoded as well, so only its name can keep it out of
                // the listing.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            // Times one minute apart from a fixed base make the order certain: image0 gets the
            // base, image2 gets the base plus 120000 ms and is the newest.
            files[i].setLastModified(1_600_000_000_000L + i * 60_000L);
        }
        return files;
    }

    private void idle(long millis) throws InterruptedException {
        // Glide decodes on its own threads and posts the result to the main looper.
        for (long t = 0; t <= millis; t += 50) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    private LibraryListFragment startLibrary() throws Exception {
        // setup() takes the activity through create, start, post-create and resume and makes it
        // visible.
        controller = Robolectric.buildActivity(LibraryActivity.class).setup();
        activity = controller.get();
        // Lets the list load and the thumbnails decode before the fragment is read.
        idle(1500);
        return listFragment();
    }

    private LibraryListFragment listFragment() {
        // Looked up on each call rather than cached, so after recreate it returns the fragment of
        // the new activity.
        return (LibraryListFragment) activity.getSupportFragmentManager().findFragmentById(R.id.main_content);
    }

    private View cell(int position) {
        RecyclerView recycler = listFragment().binding.libraryRecycler;
        // findViewHolderForAdapterPosition returns null for a position that is not laid out, so
        // only cells visible on the 360x640dp screen can be used; position 0 is the newest file.
        return recycler.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.img_item);
    }

    private View detailAction(int index) {
        // Child index in the detail's action row: the tests use 0 for delete and 1 for share.
        return ((ViewGroup) activity.findViewById(R.id.action_layout)).getChildAt(index);
    }

    private BaseAlertDialogBinding latestDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The binding is reached through the title view, so the dialog must have inflated a
        // data-bound layout that holds that view.
        return DataBindingUtil.findBinding(dialog.findViewById(R.id.tv_title));
    }

    private void screenshot(View view, String name) throws Exception {
        // The view must already be laid out, because createBitmap throws on a width or height of
        // zero.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // Falls back to "target" when the build.dir system property is not set.
        File png = new File(System.getProperty("build.dir", "target") + "/screens", name + ".png");
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void gridListsSavedPngsWithTheirImages() throws Exception {
        writeImages(2);
        LibraryListFragment fragment = startLibrary();
        // Two PNGs give an adapter count of two, which shows that the JPEG-named file is left out.
        assertEquals(View.GONE, fragment.binding.emptyLayout.getVisibility());
        assertEquals(2, fragment.binding.libraryRecycler.getAdapter().getItemCount());
        // A drawable on the first cell shows that the thumbnail load reached the main thread
        // during idle.
        assertNotNull(((ImageView) cell(0)).getDrawable());
        screenshot(activity.getWindow().getDecorView(), "library-grid");
    }

    @Test
    public void emptyLayoutShowsWithoutImages() throws Exception {
        // Nothing is written first, so the screen must show its empty state when the folder holds
        // no images.
        LibraryListFragment fragment = startLibrary();
        assertEquals(View.VISIBLE, fragment.binding.emptyLayout.getVisibility());
        assertEquals(View.GONE, fragment.binding.libraryRecycler.getVisibility());
        screenshot(activity.getWindow().getDecorView(), "library-empty");
    }

    @Test
    public void pngsAreListedNewestFirst() throws Exception {
        File[] files = writeImages(3);
        // Reads the folder directly through FileUtil, without starting the activity.
        ArrayList<LibraryItem> items = FileUtil.listChangerBackgrounds();
        assertEquals(3, items.size());
        // Newest first: image2, which has the latest time, comes at index 0 and image0 at index 2;
        // the JPEG-named file does not count toward the three.
        assertEquals(files[2].getAbsolutePath(), items.get(0).getPath());
        assertEquals(files[0].getAbsolutePath(), items.get(2).getPath());
    }

    @Test
    public void tapOpensDetailAndShareSendsContentUri() throws Exception {
        File[] files = writeImages(2);
        startLibrary();
        // Position 1 of two is the older file, image0, which the name check below expects.
        cell(1).performClick();
        idle(1000);
        assertEquals("image0.png", ((TextView) activity.findViewById(R.id.tv_name)).getText().toString());
        assertNotNull(((ImageView) activity.findViewById(R.id.img_detail)).getDrawable());
        screenshot(activity.getWindow().getDecorView(), "library-detail");
        // turning the device keeps the detail on screen
        activity = controller.recreate().get();
        idle(1000);
        assertEquals("image0.png", ((TextView) activity.findViewById(R.id.tv_name)).getText().toString());

        detailAction(1).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The authority must match the FileProvider that the app declares, or the resolver below
        // cannot open the URI.
        assertEquals("com.example.textonphoto.com.quavatec.backgroundchanger.provider", uri.getAuthority());
        try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
            // Pixel (5,5) must hold image0's red, which proves the URI resolves to the file that
            // was opened.
            assertEquals(COLORS[0], BitmapFactory.decodeStream(in).getPixel(5, 5));
        }
        // Sharing must leave the file in place.
        assertTrue(files[0].exists());
    }

    @Test
    public void deleteFromDetailAfterConfirming() throws Exception {
        File[] files = writeImages(2);
        startLibrary();
        // Position 0 of two is the newest file, image1, which is why files[1] is the one expected
        // gone.
        cell(0).performClick();
        idle(1000);
        detailAction(0).performClick();
        // Gives the confirmation dialog time to show before it is read.
        idle(300);
        BaseAlertDialogBinding dialog = latestDialog();
        assertEquals("OK", dialog.positiveButton.getText().toString());
        assertEquals(activity.getString(R.string.delete_library_item_message), dialog.messageView.getText().toString());
        screenshot(dialog.getRoot().getRootView(), "library-delete-dialog");
        dialog.positiveButton.performClick();
        idle(1000);
        assertFalse(files[1].exists());
        assertTrue(files[0].exists());
        assertEquals("Image deleted", ShadowToast.getTextOfLatestToast());
        // The list drops to one item without the screen being restarted.
        assertEquals(1, listFragment().binding.libraryRecycler.getAdapter().getItemCount());
    }

    @Test
    public void cancelAndCloseOnlyDismissTheDeleteDialog() throws Exception {
        File[] files = writeImages(1);
        startLibrary();
        cell(0).performClick();
        idle(1000);
        // Pass 0 presses cancel and pass 1 presses the close view, taken as the first child of the
        // dialog root; each pass reopens the dialog with the delete action.
        for (int button = 0; button < 2; button++) {
            detailAction(0).performClick();
            BaseAlertDialogBinding dialog = latestDialog();
            View close = ((ViewGroup) dialog.getRoot()).getChildAt(0);
            (button == 0 ? dialog.negativeButton : close).performClick();
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        }
        // Neither way deletes the file or leaves the detail screen.
        assertTrue(files[0].exists());
        assertNotNull(activity.findViewById(R.id.img_detail));
    }

    @Test
    public void selectionDeletesExactlyTheSelectedFiles() throws Exception {
        File[] files = writeImages(3);
        LibraryListFragment fragment = startLibrary();
        // The long press starts selection mode with position 0 already chosen, which is why
        // files[2] is expected gone below.
        cell(0).performLongClick();
        idle(800);
        assertEquals(View.VISIBLE, fragment.binding.toolbarLayout.getVisibility());
        cell(2).performClick();
        // Two clicks on position 1 select it and then clear it, leaving positions 0 and 2 chosen.
        cell(1).performClick();
        cell(1).performClick();
        idle(300);
        screenshot(activity.getWindow().getDecorView(), "library-selection");
        fragment.binding.deleteButton.performClick();
        // The message checked here is the one for several items, unlike the single-item message in
        // the detail delete.
        assertEquals(activity.getString(R.string.delete_library_selected_items_message), latestDialog().messageView.getText().toString());
        latestDialog().positiveButton.performClick();
        idle(800);
        // Position 0 is the newest file (image2), position 2 the oldest (image0).
        assertFalse(files[2].exists());
        assertFalse(files[0].exists());
        assertTrue(files[1].exists());
        assertEquals(1, fragment.binding.libraryRecycler.getAdapter().getItemCount());
        // After the delete, selection mode ends and the title bar returns.
        assertEquals(View.VISIBLE, fragment.binding.titleLayout.getVisibility());
        screenshot(activity.getWindow().getDecorView(), "library-after-selection-delete");
    }

    @Test
    public void keyPressEndsSelectionMode() throws Exception {
        writeImages(2);
        LibraryListFragment fragment = startLibrary();
        cell(1).performLongClick();
        idle(800);
        // A full back press, down then up, is sent through dispatchKeyEvent.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle(800);
        RecyclerView recycler = fragment.binding.libraryRecycler;
        assertFalse(((LibraryAdapter) recycler.getAdapter()).isSelectionMode());
        assertEquals(View.INVISIBLE, fragment.binding.toolbarLayout.getVisibility());
        // The indicator sits next to the image in the same cell, so it is found through the
        // image's parent.
        assertEquals(View.INVISIBLE, ((View) cell(1).getParent()).findViewById(R.id.selected_indicator).getVisibility());
        // Back only ends selection mode here; it does not close the activity.
        assertFalse(activity.isFinishing());
    }
}
