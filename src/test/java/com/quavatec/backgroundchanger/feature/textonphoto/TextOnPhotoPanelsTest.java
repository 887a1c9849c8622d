/*
 * Robolectric tests that build the real text-on-photo activity, open its bottom-bar panels by
 * clicking their views, and check each result by counting pixels in the bitmap the sticker view
 * renders. Each test calls start() first, which fills the activity, binding and bar fields that
 * every helper reads. Every click is followed by settle(), so animations and background image
 * loads finish before anything is asserted. Colour dialogs are answered with pickColour, the
 * gallery pick is answered by the Media provider, and the template screen's result is handed back
 * through receiveResult.
 */
package com.quavatec.backgroundchanger.feature.textonphoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.arch.lifecycle.ViewModelProviders;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.quavatec.backgroundchanger.config.RemoteConfigManager;
import com.quavatec.backgroundchanger.databinding.ActivityBackgroundTemplateBinding;
import com.quavatec.backgroundchanger.databinding.ActivityTextonphotoBinding;
import com.quavatec.backgroundchanger.databinding.TextOnPhotoBottomBarBinding;
import com.quavatec.backgroundchanger.feature.textonphoto.background.BackgroundTemplateActivity;
import com.quavatec.backgroundchanger.feature.textonphoto.sticker.StickerViewModel;
import com.quavatec.backgroundchanger.util.AppPreferences;
import com.quavatec.textonphoto.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/**
 * The Text on Photo screen: ornaments, sticker pager, erasers panel and backgrounds,
 * each driven through the real activity's panels.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class TextOnPhotoPanelsTest {
    /**
     * These three fields stay null until start() runs, so every helper except the static ones must
     * be called after it.
     */
    private TextOnPhotoActivity activity;
    private ActivityTextonphotoBinding binding;
    private TextOnPhotoBottomBarBinding bar;

    private void start() throws Exception {
        activity = Robolectric.buildActivity(TextOnPhotoActivity.class).setup().get();
        // The inflated layout root is child 0 of android.R.id.content, and
        // DataBindingUtil.getBinding returns the binding already attached to that view rather than
        // inflating a new one.
        binding = DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        bar = binding.bottomToolbar;
        // Settling here shows the initial panels before the first click, because click() asserts
        // that its target is shown.
        settle();
    }

    /** Runs the panel animations and lets Glide's loader threads post their results. */
    private static void settle() throws Exception {
        // Fifteen rounds of 200 ms move the main looper clock 3 s in total; the real 20 ms sleep
        // in each round gives other threads time to post their results, which idleFor alone does
        // not wait for.
        for (int i = 0; i < 15; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(20);
        }
    }

    private static void click(View view) throws Exception {
        // performClick runs the listener even on a hidden view, so asserting isShown first makes
        // the test fail when the button is not actually on screen.
        assertTrue(view.isShown());
        view.performClick();
        settle();
    }

    /** The index-th button of a panel's button row (child 1, after the hide button). */
    private static View button(ViewGroup panel, int index) {
        // If the button is wrapped in a container, the wrapper's first child is returned;
        // otherwise the child itself is returned.
        View view = ((ViewGroup) panel.getChildAt(1)).getChildAt(index);
        return view instanceof ViewGroup ? ((ViewGroup) view).getChildAt(0) : view;
    }

    /** The image of a grid item, as a user taps it. */
    private static View item(RecyclerView list, int index) {
        // getChildAt counts the rows currently laid out, not adapter positions, so index only
        // equals the adapter position while the list is unscrolled.
        return ((ViewGroup) list.getChildAt(index)).getChildAt(0);
    }

    private Bitmap canvas() {
        return binding.layoutStickerView.stickerView.createBitmap();
    }

    /** How many pixels of the bitmap are the colour, give or take a little rounding. */
    private static int count(Bitmap bitmap, String hex) {
        int colour = Color.parseColor(hex);
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        int n = 0;
        for (int p : pixels) {
            // The summed channel difference must stay under 12, so (33,33,35) against #212121
            // (33,33,33) gives 2 and counts; requiring alpha 255 leaves out half-transparent edge
            // pixels.
            if (Math.abs(Color.red(p) - Color.red(colour)) + Math.abs(Color.green(p) - Color.green(colour))
                    + Math.abs(Color.blue(p) - Color.blue(colour)) < 12 && Color.alpha(p) == 255) {
                n++;
            }
        }
        return n;
    }

    /** Picks the colour picker stand-in's swatch of that colour and presses Ok. */
    private static void pickColour(String hex) throws Exception {
        // The cast assumes the most recent dialog is the AlertDialog opened by the preceding
        // click; any other dialog type makes it throw.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ArrayList<View> swatches = new ArrayList<>();
        // Matching on content description is case-insensitive and accepts any description that
        // contains the hex string.
        dialog.getWindow().getDecorView().findViewsWithText(swatches, hex, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        // The first match is clicked; if no swatch matches, get(0) throws
        // IndexOutOfBoundsException.
        swatches.get(0).performClick();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
    }

    private static File png(File file, int colour) throws Exception {
        file.getParentFile().mkdirs();
        // A 200×200 opaque fill saved as lossless PNG decodes back to exactly the given colour, so
        // the pixel assertions can compare for equality.
        Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(colour);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    @Test
    public void ornaments_lineAndBorderAddedAndLineRecoloured() throws Exception {
        start();
        click(bar.ornamentButton);
        click(button(bar.ornamentMenu, 0));
        assertEquals(3, bar.linesList.getAdapter().getItemCount());
        click(item(bar.linesList, 0));
        // Item 0 of the lines list draws pixels near #212121 onto the canvas.
        assertTrue(count(canvas(), "#212121") > 0);

        // The left panel's first button opens the colour dialog; afterwards no #212121 pixel
        // remains, so the new colour reaches every pixel of the line.
        click(button(bar.contentLayoutLeft, 0));
        pickColour("#FF0000");
        assertEquals(0, count(canvas(), "#212121"));
        assertTrue(count(canvas(), "#FF0000") > 0);

        // Two back presses bring back the ornament menu, so its second button can be clicked
        // (click() checks that it is shown).
        activity.onBackPressed();
        settle();
        activity.onBackPressed();
        settle();
        click(button(bar.ornamentMenu, 1));
        assertEquals(3, bar.backgroundList.getAdapter().getItemCount());
        click(item(bar.backgroundList, 0));
        assertTrue(count(canvas(), "#212121") > 0);
        // The border adds dark pixels while the red pixels are still there, so the border does not
        // cover the line.
        assertTrue("the hollow border keeps the red line visible", count(canvas(), "#FF0000") > 0);
        assertTrue(bar.contentLayoutLeft.isShown());
    }

    @Test
    public void stickers_oneTabFromRemoteConfig_downloadShowsFolder_tapAddsSticker() throws Exception {
        start();
        click(bar.stickerButton);
        // With the default remote config the pager has exactly one tab, and that tab carries an
        // icon.
        assertEquals(1, bar.tabLayout.getTabCount());
        assertNotNull(bar.tabLayout.getTabAt(0).getIcon());
        View page = bar.pager.getChildAt(0);
        RecyclerView list = page.findViewById(R.id.rc_sticker);
        assertFalse(list.isShown());

        // The page's first child must be clicked before its list is shown; afterwards the list
        // holds three stickers and tapping the first draws #E53935 pixels.
        click(((ViewGroup) page).getChildAt(0));
        assertTrue(list.isShown());
        assertEquals(3, list.getAdapter().getItemCount());
        click(item(list, 0));
        assertTrue(count(canvas(), "#E53935") > 0);
    }

    @Test
    public void stickers_nineTabsWhenTheConfigServerTurnsTheFeatureOn() throws Exception {
        // The temp file holds enable_advance_feature=true and the system property points at it;
        // fetch runs before start(), and nine tabs are then expected.
        File server = File.createTempFile("remote-config", ".properties");
        Files.write(server.toPath(), "enable_advance_feature=true".getBytes());
        System.setProperty("remote.config.file", server.getPath());
        try {
            RemoteConfigManager.getInstance().fetch();
            start();
            click(bar.stickerButton);
            assertEquals(9, bar.tabLayout.getTabCount());
            Set<String> folders = new HashSet<>();
            for (int i = 0; i < 9; i++) {
                bar.tabLayout.getTabAt(i).select();
                settle();
                // The fragment for position i is read through the pager adapter; its "folder"
                // argument names the asset folder whose listing that tab shows.
                Fragment page = (Fragment) bar.pager.getAdapter().instantiateItem(bar.pager, i);
                String folder = page.getArguments().getString("folder");
                folders.add(folder);
                click(((ViewGroup) page.getView()).getChildAt(0));
                RecyclerView list = page.getView().findViewById(R.id.rc_sticker);
                // The list must hold one item for each entry that AssetManager.list returns for
                // the tab's folder.
                assertEquals(activity.getAssets().list(folder).length, list.getAdapter().getItemCount());
                Object before = binding.layoutStickerView.stickerView.getCurrentSticker();
                click(item(list, 0));
                // A tap on the first item must change the current sticker, so each of the nine
                // tabs adds a new sticker.
                assertNotSame(before, binding.layoutStickerView.stickerView.getCurrentSticker());
            }
            // Nine distinct folder names means that no two tabs share a folder.
            assertEquals(9, folders.size());
            // the first page is gone after the swipe to the last, and so are its observers
            assertFalse(ViewModelProviders.of(activity).get(StickerViewModel.class).getStickers("StickerSample").hasObservers());
        } finally {
            // The server's values stay active: an empty file puts the defaults back for later tests.
            Files.write(server.toPath(), new byte[0]);
            // The emptied file is fetched again while the property still points at it, so the
            // property is cleared only after this fetch.
            RemoteConfigManager.getInstance().fetch();
            settle();
            System.clearProperty("remote.config.file");
        }
    }

    @Test
    public void stickers_folderMarkedEarlier_showsAtOnce() throws Exception {
        // The flag key is the folder name, so setting it before start() makes the first page open
        // with the list shown and its first child hidden.
        AppPreferences.getInstance().putFlag("StickerSample", true);
        start();
        click(bar.stickerButton);
        View page = bar.pager.getChildAt(0);
        assertFalse(((ViewGroup) page).getChildAt(0).isShown());
        assertTrue(page.findViewById(R.id.rc_sticker).isShown());
    }

    @Test
    public void erasers_noneSaved_showsMessage() throws Exception {
        start();
        click(bar.pageButton);
        // With no saved images, the message is shown and the list is hidden.
        assertTrue(bar.titleText.isShown());
        assertFalse(bar.textList.isShown());
    }

    @Test
    public void erasers_listsSavedImages_tapAddsOne() throws Exception {
        // Both files hold PNG data, yet only cut.png is listed, so the listing is decided by file
        // name, not by file content.
        File dir = new File(Environment.getExternalStorageDirectory() + "/Background Eraser", "Eraser");
        png(new File(dir, "cut.png"), Color.BLUE);
        png(new File(dir, "notes.txt"), Color.GREEN);
        start();
        click(bar.pageButton);
        assertFalse(bar.titleText.isShown());
        assertEquals(1, bar.textList.getAdapter().getItemCount());
        click(item(bar.textList, 0));
        // Tapping the only item draws its blue pixels onto the canvas.
        assertTrue(count(canvas(), "#0000FF") > 0);
    }

    /** The media store's answer to the gallery pick: the picked row's file path. */
    public static class Media extends ContentProvider {
        /**
         * The field is static so the test can set it before Robolectric creates the provider;
         * query answers every URI with this one path.
         */
        static String path;

        @Override public boolean onCreate() { return true; }

        @Override public Cursor query(Uri uri, String[] columns, String s, String[] a, String o) {
            // The row holds a single value, so the caller's projection must have exactly one
            // column, because MatrixCursor.addRow rejects a row whose length differs from the
            // column count.
            MatrixCursor cursor = new MatrixCursor(columns);
            cursor.addRow(new Object[] {path});
            return cursor;
        }

        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void background_galleryImageBecomesBackground() throws Exception {
        Media.path = png(new File(Environment.getExternalStorageDirectory(), "DCIM/pick.png"), Color.MAGENTA).getPath();
        // The provider is registered under the authority "media", which is the authority of
        // MediaStore URIs, so queries on EXTERNAL_CONTENT_URI reach Media.
        Robolectric.setupContentProvider(Media.class, "media");
        start();
        click(bar.backgroundButton);
        click(button(bar.backgroundMenu, 1));
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // The gallery pick uses request code 100; the template screen uses 200.
        assertEquals(100, pick.requestCode);

        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "7")));
        settle();
        Drawable background = binding.layoutStickerView.backgroundImage.getDrawable();
        assertTrue(background instanceof BitmapDrawable);
        assertEquals(Color.MAGENTA, ((BitmapDrawable) background).getBitmap().getPixel(1, 1));
        // Pixel (1,1) is magenta both in the image view's bitmap and in the rendered canvas, so
        // the picked file fills the background.
        assertEquals(Color.MAGENTA, canvas().getPixel(1, 1));
    }

    @Test
    public void background_colourBecomesBackground() throws Exception {
        start();
        click(bar.backgroundButton);
        click(button(bar.backgroundMenu, 0));
        pickColour("#0000FF");
        assertEquals(Color.BLUE, canvas().getPixel(1, 1));
        // A width of 0 means the background image view takes no space once a plain colour is
        // chosen, and the ornament tab comes back.
        assertEquals(0, binding.layoutStickerView.backgroundImage.getWidth());
        assertTrue(bar.ornamentTab.isShown());
    }

    @Test
    public void background_templateScreenReturnsTheSelectedOne() throws Exception {
        start();
        click(bar.backgroundButton);
        click(button(bar.backgroundMenu, 2));
        ShadowActivity.IntentForResult open = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(BackgroundTemplateActivity.class.getName(), open.intent.getComponent().getClassName());
        assertEquals(200, open.requestCode);

        // The template activity is built from the intent that was actually started, then settled
        // so its six template items are bound.
        BackgroundTemplateActivity templates = Robolectric.buildActivity(BackgroundTemplateActivity.class, open.intent).setup().get();
        ActivityBackgroundTemplateBinding screen = DataBindingUtil.getBinding(((ViewGroup) templates.findViewById(android.R.id.content)).getChildAt(0));
        settle();
        assertEquals(6, screen.templateRecycler.getAdapter().getItemCount());
        assertFalse(screen.selectButton.isShown());
        click(item(screen.templateRecycler, 0));
        click(item(screen.templateRecycler, 1));
        // After tapping item 0 and then item 1, only item 1 shows the selected mark, so selection
        // is single.
        assertFalse(screen.templateRecycler.getChildAt(0).findViewById(R.id.imv_selected).isShown());
        assertTrue(screen.templateRecycler.getChildAt(1).findViewById(R.id.imv_selected).isShown());
        click(screen.selectButton);
        assertTrue(templates.isFinishing());
        Intent result = shadowOf(templates).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(templates).getResultCode());

        // The template screen's result is delivered against the original request intent, as the
        // system would deliver it.
        shadowOf(activity).receiveResult(open.intent, Activity.RESULT_OK, result);
        settle();
        // A 1×1 crop at (1,1) counts 1 only if that pixel lies within the tolerance of #42A5F5.
        assertEquals(1, count(Bitmap.createBitmap(canvas(), 1, 1, 1, 1), "#42A5F5"));
    }
}
