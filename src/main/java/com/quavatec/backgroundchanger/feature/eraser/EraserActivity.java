/*
 * Lets a user cut an image out by touch and save the result as PNG or JPEG, using erase and
 * restore brushes, a lasso clip and color fills. An image comes from saved preferences, the
 * cropper or a bundled sample and becomes sourceBitmap. It is fitted to the view as scaledBitmap
 * and edited as maskBitmap, the bitmap on screen, through the shared canvas. Each finished stroke
 * or fill goes into parallel history lists. Undo, redo and mode changes replay those lists over
 * workBitmap, which holds entries already baked in. Saving maps the mask back to source
 * resolution; leaving stores the mask privately and recycles every bitmap.
 */
package com.quavatec.backgroundchanger.feature.eraser;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.theartofdev.edmodo.cropper.CropImageView;
import com.theartofdev.edmodo.cropper.CropImage;
import com.quavatec.backgroundchanger.dialogs.BaseAlertDialog;
import com.quavatec.backgroundchanger.dialogs.EraserSaveDialog;
import com.quavatec.backgroundchanger.dialogs.ResetProgressDialog;
import com.quavatec.backgroundchanger.feature.textonphoto.TextOnPhotoActivity;
import com.quavatec.backgroundchanger.util.FileUtil;
import com.quavatec.backgroundchanger.viewcustom.brush.BrushView;
import com.quavatec.backgroundchanger.viewcustom.brush.TouchImageView;
import com.quavatec.textonphoto.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Queue;
import java.util.Vector;

/**
 * The lists paths, strokeSizes, strokeModes and pointLists are parallel, and so are their redo
 * counterparts: index i in each describes the same entry, so every add or remove touches all four
 * together. Paths and points are stored in mask pixel coordinates, so canvas must draw into
 * maskBitmap and scaledBitmap must share its pixel size.
 */
public class EraserActivity extends Activity {

    /**
     * Multiplied in onCreate by the integer density and compared with the screen width in pixels.
     */
    private static final int DENSITY_LIMIT = 500;

    /**
     * Shows maskBitmap and supplies the zoom and translation that turn touch positions into mask
     * pixel coordinates; during pans and zooms it also receives the raw touch events.
     */
    private TouchImageView imageView;
    /**
     * Its offset, centerX, centerY and radius fields are written directly by this activity, and
     * its lassoPath is reset here when a lasso ends or is cancelled.
     */
    private BrushView brushView;

    private RelativeLayout mainLayout;
    private LinearLayout topBar;
    private LinearLayout bottomBar;
    private LinearLayout bottomBarSecond;
    private LinearLayout widthContainer;
    private LinearLayout thresholdContainer;
    private LinearLayout adContainer;

    private RelativeLayout imageContainer;

    private ProgressBar progressBar;

    private ImageButton newButton;
    private ImageButton fitButton;
    private ImageButton resetButton;
    private ImageButton shareButton;
    private ImageButton undoButton;
    private ImageButton redoButton;

    private Button lassoButton;
    private Button eraseButton;
    private Button restoreButton;
    private Button targetAreaButton;
    private Button zoomButton;

    private BaseAlertDialog saveDialog;
    private ResetProgressDialog resetDialog;
    private EraserSaveDialog shareDialog;
    /**
     * Kept in a field so dispatchTouchEvent and onBackPressed can tell whether it is showing.
     */
    private BaseAlertDialog confirmDialog;

    private SeekBar offsetSeekBar = null;
    private SeekBar widthSeekBar = null;
    private SeekBar thresholdSeekBar = null;

    private TextView offsetText;
    private TextView widthText;

    /**
     * Tool buttons in the order highlightButton walks them; each needs a top compound drawable,
     * which highlightButton tints.
     */
    private ArrayList<Button> toolButtons = new ArrayList<Button>();

    /**
     * Path of the last cropped image, written to preferences by savePreferences and read back by
     * loadSavedImage on the next launch.
     */
    private String imagePath;
    /**
     * Absolute path of the last file saveBitmapToFile wrote successfully, handed to
     * TextOnPhotoActivity from the save dialog.
     */
    private String savedPath = "";

    /**
     * Full-resolution image being edited; buildCompositeBitmap cuts the final result from it.
     */
    private Bitmap sourceBitmap;
    /**
     * View-fitted copy of sourceBitmap, or sourceBitmap itself when createScaledBitmap does not
     * shrink it; restore strokes paint its pixels back and undoFillStep copies from it.
     */
    private Bitmap scaledBitmap;
    /**
     * Base picture that history replays start from; applyHistory bakes dropped entries into it, so
     * its content plus the history lists rebuilds the current mask.
     */
    private Bitmap workBitmap;
    /**
     * The edited bitmap on screen; alpha 0 here marks removed pixels, and in restore mode removed
     * areas carry a green tint instead.
     */
    private Bitmap maskBitmap;
    /**
     * Output of buildCompositeBitmap, read by SaveImageTask.
     */
    private Bitmap savedBitmap;
    private Uri imageUri;
    /**
     * Kept in a field so the scan callbacks in scanFile can reach the connection.
     */
    private MediaScannerConnection mediaScanner;

    /**
     * Draws into maskBitmap; resetImage recreates it whenever the mask is replaced.
     */
    private Canvas canvas;

    /**
     * Target size for createScaledBitmap, set by computeLayout to the screen width and the height
     * left for the image area.
     */
    private int viewWidth;
    private int viewHeight;

    private Point screenSize;

    /**
     * Display density truncated to an int, so 2.75 becomes 2 and 1.5 becomes 1; every dp-based
     * size computed here uses this rounded value.
     */
    private int density;

    /**
     * Vertical shift in pixels, density times 66, that startFill and fillAtPoint subtract from
     * touch y; stroke paths subtract offset instead.
     */
    private float offsetY;
    /**
     * Fill seed in mask pixel coordinates, kept so the threshold seek bar can rerun the fill from
     * the same point.
     */
    private int touchX;
    private int touchY;
    private int lastBrushX;
    private int lastBrushY;
    /**
     * Move events seen in the current stroke, capped at maxDrawCount. Reaching the cap sets
     * multiPointerAllowed, after which a second finger no longer cancels the stroke; zero means no
     * move has happened yet.
     */
    private int drawCount;
    /**
     * Last move position in screen coordinates, passed to setBrushPosition and extendPath.
     */
    private float lastX = 0.0f;
    private float lastY = 0.0f;

    /**
     * Stroke or lasso outline in mask pixel coordinates; pushUndoState hands it to history and
     * starts a fresh one.
     */
    private Path currentPath;
    /**
     * Pixels changed by the current fill, handed to history with the path so undo and replay touch
     * exactly those pixels.
     */
    private Vector<Point> currentPoints;

    /**
     * Brush diameter in mask pixels, fixed at stroke start as brushWidth divided by zoom: a
     * 70-pixel brush at zoom 2 gives 35, keeping the on-screen width constant.
     */
    private int brushSize;
    /**
     * Brush diameter in screen pixels; the width seek bar keeps it between 20 and 170.
     */
    private float brushWidth = 70;

    private boolean saveAsJpeg;
    /**
     * True only when createScaledBitmap drew a smaller copy; buildCompositeBitmap then stretches
     * the mask back to source size.
     */
    private boolean isScaled;
    /**
     * Set once a stroke reaches maxDrawCount moves, and cleared on each down and release.
     */
    private boolean multiPointerAllowed;
    /**
     * True in zoom mode, where the touch listener forwards every event to imageView instead of
     * drawing.
     */
    private boolean panning = false;

    /**
     * Active tool. Mode 1 erases, 2 restores, 4 flood-fills from a tapped point, 3 clears a tapped
     * color everywhere, and 7 clips to a lasso; zoom leaves it unchanged and sets panning.
     */
    private int mode = 1;
    /**
     * Number of moves after which extra fingers stop cancelling a stroke.
     */
    private int maxDrawCount = 20;
    /**
     * 0 when idle, 1 while a one-finger stroke runs, 5 during a pan or multi-touch; undo, redo,
     * share, crop and fit act only at 0.
     */
    private int touchState = 0;
    /**
     * Distance in screen pixels, 0 to 350 via the seek bar, by which the drawn point lies above
     * the finger.
     */
    private int offset = 250;
    /**
     * Completed saves, persisted with the preferences.
     */
    private int saveCount = 0;
    /**
     * Largest per-channel difference colorMatches accepts; each target-area tap resets it to 25.
     */
    private int colorTolerance = 50;
    /**
     * History cap; pushUndoState bakes the oldest entry into workBitmap once this many are stored.
     */
    private int maxUndoSteps = 10;

    /**
     * Undo history. strokeModes stores 1 for erase, 2 for restore, 7 for lasso and 6 for either
     * fill mode; pointLists holds pixels only for fills, and empty vectors otherwise.
     */
    private ArrayList<Path> paths = new ArrayList<>();
    private Vector<Integer> strokeSizes = new Vector<>();
    private Vector<Integer> strokeModes = new Vector<>();
    private ArrayList<Vector<Point>> pointLists = new ArrayList<>();
    /**
     * Entries removed by undo and restored by redo in last-in first-out order; a new stroke or
     * fill clears them.
     */
    private ArrayList<Path> redoPaths = new ArrayList<>();
    private Vector<Integer> redoSizes = new Vector<>();
    private Vector<Integer> redoModes = new Vector<>();
    private ArrayList<Vector<Point>> redoPointLists = new ArrayList<>();

    /**
     * Set once a stroke point lands strictly inside the mask; strokes that never do are not pushed
     * to history.
     */
    private boolean hasDrawn;
    /**
     * Tells whether the last target-area or color fill hit the image; the threshold seek bar
     * reruns a fill only when it is set, and undo, redo and reset clear it.
     */
    private boolean hasChanges;
    /**
     * Set when a fill is rerun from the threshold seek bar, so scheduleFloodFill first reverts the
     * previous fill entry and the new one replaces it.
     */
    private boolean pendingFill;
    /**
     * When true, resetImage starts from the edited bitmap stored by saveEditedBitmap instead of
     * the scaled original.
     */
    private boolean hasSavedEdit;

    /**
     * With history present, a dialog offers three choices: primary only closes it, secondary
     * stores the state and finishes through SaveStateTask, and tertiary opens the save dialog.
     * With no history the state is stored at once. The early return keeps a second dialog from
     * stacking on a visible one.
     */
    @Override
    public void onBackPressed() {
        if (confirmDialog != null && confirmDialog.isShowing()) {
            return;
        }
        if (canUndo()) {
            confirmDialog = new BaseAlertDialog(this, getString(R.string.save_dialog_title_sample), R.drawable.ic_question, new BaseAlertDialog.ButtonListener() {
                @Override
                public void onPrimaryClick(View rootView) {
                    if(confirmDialog != null) confirmDialog.dismiss();
                }

                @Override
                public void onSecondaryClick(View rootView) {
                    if(confirmDialog != null) confirmDialog.dismiss();
                    new SaveStateTask().execute();
                }

                @Override
                public void onTertiaryClick(View rootView) {
                    if(confirmDialog != null) confirmDialog.dismiss();
                    showShareDialog();
                }
            });
            confirmDialog.show();
        } else {
            new SaveStateTask().execute();
        }
    }

    /**
     * While the reset, save or confirm dialog shows, returning false drops every touch aimed at
     * the activity, so no stroke can change the bitmaps behind it.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent me) {
        if (resetDialog != null && resetDialog.isShowing()) {
            return false;
        } else if (shareDialog != null && shareDialog.isShowing()) {
            return false;
        } else if (confirmDialog != null && confirmDialog.isShowing()) {
            return false;
        }
        return super.dispatchTouchEvent(me);
    }

    /**
     * Handles three request codes. Code 2 takes a bitmap from the "data" extra, and code 1 only
     * records the URI. Code 203 is read through the cropper library, and the image at its URI is
     * decoded as the new source. Both image-loading branches reset zoom and rebuild the working
     * bitmaps and history through resetImage.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode != RESULT_CANCELED) {
            if (requestCode == 2 && resultCode == RESULT_OK) {
                if (sourceBitmap != null) {
                    sourceBitmap.recycle();
                    sourceBitmap = null;
                }
                sourceBitmap = (Bitmap) intent.getExtras().get("data");
                // Cleared so resetImage starts from the new image rather than a stored edit.
                hasSavedEdit = false;
                refreshView();
                resetImage();
                return;
            } else if (requestCode == 1 && resultCode == RESULT_OK) {
                imageUri = intent.getData();
                return;
            } else if (requestCode == 203) {
                CropImageView.CropResult result = CropImage.getActivityResult(intent);
                if (resultCode == RESULT_OK) {
                    imageUri = result.getUri();
                    if(imageUri != null) {
                        // The file path is kept so savePreferences can reopen this image on the
                        // next launch.
                        imagePath = getRealPath(this, imageUri);
                    }
                    try {
                        // Old bitmaps are recycled before the new decode; resetImage recreates the
                        // scaled and mask bitmaps from the new source.
                        if (sourceBitmap != null) {
                            sourceBitmap.recycle();
                            sourceBitmap = null;
                        }
                        if (scaledBitmap != null) {
                            scaledBitmap.recycle();
                            scaledBitmap = null;
                        }
                        if(maskBitmap != null) {
                            maskBitmap.recycle();
                            maskBitmap = null;
                        }
                        InputStream stream = getContentResolver().openInputStream(imageUri);
                        sourceBitmap = BitmapFactory.decodeStream(stream);
                        stream.close();
                        sourceBitmap = Bitmap.createBitmap(sourceBitmap, 0, 0, sourceBitmap.getWidth(), sourceBitmap.getHeight(), null, true);
                        hasSavedEdit = false;
                        refreshView();
                        resetImage();
                        return;
                    } catch (IOException exception) {
                        exception.printStackTrace();
                        return;
                    }
                } else if (resultCode == 204) {
                    result.getError();
                    return;
                }
            }
        }
    }

    /**
     * Writes savedBitmap on a background thread; showShareDialog must have built it through
     * buildCompositeBitmap first. Any exception counts as a failed save.
     */
    private class SaveImageTask extends AsyncTask<String, Void, Boolean> {
        @Override
        protected void onPreExecute() {
        }

        @Override
        protected Boolean doInBackground(String... params) {
            try {
                if (saveAsJpeg) {
                    // JPEG has no alpha channel, so the cut-out is first flattened over opaque
                    // white; PNG keeps the transparency.
                    return saveBitmapToFile(whiteBackground(savedBitmap), 2);
                } else {
                    return saveBitmapToFile(savedBitmap, 1);
                }
            } catch (Exception e) {
                return false;
            }
        }

        @Override
        protected void onPostExecute(Boolean result) {
            // On success the dialog's first two buttons close the activity, while the third opens
            // TextOnPhotoActivity with the file just written.
            progressBar.setVisibility(ProgressBar.GONE);
            if (!result) {
                Toast
                        .makeText(EraserActivity.this, "Save failed", Toast.LENGTH_SHORT)
                        .show();
                return;
            }
            saveCount++;
            saveDialog = new BaseAlertDialog(EraserActivity.this, getString(R.string.earaser_save_complete), R.drawable.ic_question, new BaseAlertDialog.ButtonListener() {
                @Override
                public void onPrimaryClick(View rootView) {
                    saveDialog.dismiss();
                    finish();
                }

                @Override
                public void onSecondaryClick(View rootView) {
                    saveDialog.dismiss();
                    finish();
                }

                @Override
                public void onTertiaryClick(View rootView) {
                    Intent intent = new Intent(EraserActivity.this, TextOnPhotoActivity.class);
                    intent.putExtra(TextOnPhotoActivity.ERASER_IMAGE_EXTRA, savedPath);
                    startActivity(intent);
                    finish();
                }
            });
            saveDialog.setPositiveButtonText(getString(R.string.posivite_ok));
            saveDialog.show();
        }
    }

    /**
     * Order matters. bindViews must run before computeLayout and setListeners, which read and
     * attach to the bound views. computeLayout sets the viewWidth and viewHeight that resetImage
     * needs for scaling. resetImage ends with eraseButton.performClick, which needs the listeners.
     * Without a saved image, the bundled sample is used.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_eraser);
        progressBar = findViewById(R.id.progressBar);
        progressBar.setVisibility(ProgressBar.GONE);
        initPaths();
        bindViews();
        computeLayout();
        setListeners();
        if (!loadSavedImage()) {
            if (screenSize.x > DENSITY_LIMIT * density) {
                sourceBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.sample);
            } else {
                sourceBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.sample);
            }
        }

        // Cleared before resetImage, so the first mask is built from sourceBitmap, not from the
        // stored edit.
        hasSavedEdit = false;

        resetImage();
        setBrushPosition(screenSize.x / 2, screenSize.y / 2);
        imageView.setOnTouchListener(new EraserTouchListener());

        widthSeekBar.setMax(150);
        // Progress stores brushWidth minus 20, so the default 70 shows as 50 and the listener adds
        // the 20 back.
        widthSeekBar.setProgress((int) (brushWidth - 20.0f));
        // Listeners are attached after setProgress, so these initial values do not fire them.
        widthSeekBar.setOnSeekBarChangeListener(new WidthSeekBarListener());

        offsetSeekBar.setMax(350);
        // Offset starts at 250 of 350; setBrushPosition has already used that value.
        offsetSeekBar.setProgress(offset);
        offsetSeekBar.setOnSeekBarChangeListener(new OffsetSeekBarListener());

        thresholdSeekBar.setMax(50);
        // Starts at 25, the tolerance that target-area taps reset to; colorTolerance itself starts
        // at 50 until a tap or release changes it.
        thresholdSeekBar.setProgress(25);
        thresholdSeekBar.setOnSeekBarChangeListener(new ThresholdSeekBarListener());
    }


    private void initPaths() {
        currentPath = new Path();
        currentPoints = new Vector<>();
    }

    /**
     * Called when a stroke or fill finishes. At the cap, the oldest entry is baked into workBitmap
     * and dropped from all four lists, so a replay still produces the same picture. With 10
     * stored, the push leaves 9 and then adds the new entry to reach 10. The first entry enables
     * undo and disables redo.
     */
    private void pushUndoState() {
        if (paths.size() >= this.maxUndoSteps) {
            applyHistory();
            pointLists.remove(0);
            paths.remove(0);
            strokeModes.remove(0);
            strokeSizes.remove(0);
        }
        if (paths.size() == 0) {
            undoButton.setEnabled(true);
            undoButton.setImageDrawable(getDrawable(R.drawable.ic_undo));
            redoButton.setEnabled(false);
            redoButton.setImageDrawable(getDrawable(R.drawable.ic_redo_disable));
        }
        if (mode == 1) {
            strokeModes.add(1);
        } else if (mode == 2) {
            strokeModes.add(2);
        } else if (mode == 4 || mode == 3) {
            strokeModes.add(6);
        } else if (mode == 7) {
            strokeModes.add(7);
        }
        strokeSizes.add(brushSize);
        // The live path and point list are handed over and replaced, so the next stroke cannot
        // alter the stored entry.
        paths.add(currentPath);
        currentPath = new Path();
        pointLists.add(currentPoints);
        currentPoints = new Vector<>();
    }

    /**
     * Shows the progress bar and blocks all window touches, then runs the fill 100 ms later on the
     * main thread, giving the bar time to appear. The UI is restored another 100 ms after the
     * fill. touchX and touchY must already hold the seed.
     */
    private void scheduleFloodFill() {
        thresholdContainer.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        this.thresholdSeekBar.setEnabled(false);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // A threshold rerun first reverts the previous fill, so the new fill starts from
                // the pixels as they were before it.
                if (pendingFill) {
                    undoFillStep();
                }
                // The seed pixel's current color is the target; floodFill clears hasChanges when
                // that pixel is already transparent.
                floodFill(maskBitmap, new Point(touchX, touchY), maskBitmap.getPixel(touchX, touchY), Color.TRANSPARENT);
                // An entry is recorded only when the fill hit the image, and the new edit
                // invalidates redo.
                if (hasChanges) {
                    pushUndoState();
                    clearRedoHistory();
                    undoButton.setEnabled(true);
                    undoButton.setImageDrawable(getDrawable(R.drawable.ic_undo));
                    redoButton.setEnabled(false);
                    redoButton.setImageDrawable(getDrawable(R.drawable.ic_redo_disable));
                }
                new Handler().postDelayed(new RestoreUiRunnable(), 100);
            }

            class RestoreUiRunnable implements Runnable {
                @Override
                public void run() {
                    progressBar.setVisibility(View.GONE);
                    // The threshold row reappears only if the tool is still the target-area fill.
                    if (mode == 4) {
                        thresholdContainer.setVisibility(View.VISIBLE);
                    }
                    thresholdSeekBar.setEnabled(true);
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                }
            }
        }, 100L);
    }

    /**
     * Applies the just-closed lasso. The mask is copied and cleared, the path is filled with an
     * opaque default paint, and the copy is drawn back with SRC_IN so only pixels inside the lasso
     * survive. The copy is needed because canvas clears maskBitmap itself.
     */
    private void redrawMaskedPath() {
        Bitmap copy = maskBitmap.copy(maskBitmap.getConfig(), true);
        new Canvas(copy).drawBitmap(maskBitmap, 0.0f, 0.0f, null);
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        canvas.drawPath(currentPath, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(copy, 0.0f, 0.0f, paint);
        imageView.invalidate();
    }

    /**
     * Redraws the whole current path on each move. In erase mode, SRC with a transparent color
     * writes alpha 0 into the mask. In restore mode the paint samples scaledBitmap through a
     * shader anchored at the origin. Because mask and scaledBitmap share coordinates, each pixel
     * gets back its original color.
     */
    private void drawStroke() {
        Paint paint = new Paint();
        if (mode == 1) {
            paint.setStrokeWidth(brushSize);
            paint.setColor(Color.TRANSPARENT);
            paint.setStyle(Paint.Style.STROKE);
            paint.setAntiAlias(true);
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
        } else if (mode == 2) {
            paint.setStrokeWidth(brushSize);
            paint.setStyle(Paint.Style.STROKE);
            paint.setAntiAlias(true);
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setStrokeCap(Paint.Cap.ROUND);
            BitmapShader bitmapShader = new BitmapShader(scaledBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
            paint.setColor(Color.WHITE);
            paint.setShader(bitmapShader);
        }
        canvas.drawPath(currentPath, paint);
        imageView.invalidate();
    }

    private boolean canUndo() {
        return paths.size() > 0;
    }

    /**
     * Produces savedBitmap at source resolution. When the source was shrunk, the stretched mask is
     * cut out of an opaque white sheet with DST_OUT, leaving a sheet that is opaque where the mask
     * is transparent. Cutting that sheet out of a copy of the source removes the erased areas.
     * Only the mask's alpha matters here, and the colors come from sourceBitmap. Unscaled, the
     * mask already matches the source size and is copied.
     */
    private void buildCompositeBitmap() {
        if (isScaled) {
            Bitmap cutMask = Bitmap.createBitmap(sourceBitmap.getWidth(), sourceBitmap.getHeight(), sourceBitmap.getConfig());
            Canvas maskCanvas = new Canvas(cutMask);
            Paint paint = new Paint();
            paint.setColor(Color.argb(255, 255, 255, 255));
            Rect maskRect = new Rect(0, 0, maskBitmap.getWidth(), maskBitmap.getHeight());
            Rect sourceRect = new Rect(0, 0, sourceBitmap.getWidth(), sourceBitmap.getHeight());
            maskCanvas.drawRect(sourceRect, paint);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
            maskCanvas.drawBitmap(maskBitmap, maskRect, sourceRect, paint);
            savedBitmap = Bitmap.createBitmap(sourceBitmap.getWidth(), sourceBitmap.getHeight(), sourceBitmap.getConfig());
            Canvas savedCanvas = new Canvas(savedBitmap);
            savedCanvas.drawBitmap(sourceBitmap, 0.0f, 0.0f, null);
            Paint cutPaint = new Paint();
            cutPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
            savedCanvas.drawBitmap(cutMask, 0.0f, 0.0f, cutPaint);
            return;
        }
        savedBitmap = maskBitmap.copy(maskBitmap.getConfig(), true);
    }

    /**
     * Looks up every view; the threshold row starts hidden because resetImage selects the erase
     * tool. The tool list order fixes the order highlightButton visits the buttons.
     */
    public void bindViews() {
        mainLayout = findViewById(R.id.mainLayOut);

        widthContainer = findViewById(R.id.widthcontainer);
        thresholdContainer = findViewById(R.id.thresholdcontainer);
        thresholdContainer.setVisibility(View.GONE);
        imageView = findViewById(R.id.drawingImageView);
        brushView = findViewById(R.id.brushContainingView);

        topBar = findViewById(R.id.topBar);
        bottomBar = findViewById(R.id.bottomBar);
        bottomBarSecond = findViewById(R.id.bottomBar1);
        imageContainer = findViewById(R.id.imageViewContainer);
        adContainer = findViewById(R.id.adContainer);


        newButton = findViewById(R.id.newBtn);
        fitButton = findViewById(R.id.fitBtn);
        resetButton = findViewById(R.id.resetBtn);
        shareButton = findViewById(R.id.shareBtn);
        undoButton = findViewById(R.id.undoBtn);
        redoButton = findViewById(R.id.redoBtn);
        lassoButton = findViewById(R.id.lassoBtn);
        eraseButton = findViewById(R.id.eraseBtn);
        restoreButton = findViewById(R.id.restoreBtn);
        targetAreaButton = findViewById(R.id.targetAreaBtn);
        zoomButton = findViewById(R.id.zoomBtn);

        offsetSeekBar = findViewById(R.id.offsetSeekBar);
        offsetSeekBar.setProgressDrawable(getResources().getDrawable(R.drawable.progress_bar));
        widthSeekBar = findViewById(R.id.widthSeekBar);
        widthSeekBar.setProgressDrawable(getResources().getDrawable(R.drawable.progress_bar));
        thresholdSeekBar = findViewById(R.id.thresholdSeekBar);
        thresholdSeekBar.setProgressDrawable(getResources().getDrawable(R.drawable.progress_bar));

        offsetText = findViewById(R.id.ofsetText);
        widthText = findViewById(R.id.widthText);

        toolButtons.add(targetAreaButton);
        toolButtons.add(lassoButton);
        toolButtons.add(eraseButton);
        toolButtons.add(restoreButton);
        toolButtons.add(zoomButton);
    }

    /**
     * When leaving restore mode, the mode is switched before redrawAll so the replay skips the
     * green tint.
     */
    public void selectLassoMode() {
        widthContainer.setVisibility(View.VISIBLE);
        thresholdContainer.setVisibility(View.GONE);
        if (mode == 2) {
            mode = 7;
            redrawAll(false);
        }
        imageView.setPan(false);
        panning = false;
        mode = 7;
        setButtonTransparent(7);
        brushView.setMode(3);
        brushView.invalidate();
    }

    /**
     * Opens the cropper only when no gesture is running; its result arrives in onActivityResult.
     */
    public void openCropper() {
        if (touchState == 0) {
            CropImage.activity().setGuidelines(CropImageView.Guidelines.ON).b(false).start(this);
        }
    }

    /**
     * On entering restore, the display is rebuilt in three layers: the original, a green tint of
     * alpha 150, and the current mask on top. Removed areas then show tinted while kept areas look
     * unchanged. The copy is needed because canvas draws into maskBitmap. The tint is skipped when
     * already in restore so it does not stack.
     */
    public void selectRestoreMode() {
        if (mode != 2) {
            Bitmap copy = maskBitmap.copy(maskBitmap.getConfig(), false);
            canvas.drawBitmap(scaledBitmap, 0.0f, 0.0f, null);
            canvas.drawColor(Color.argb(150, 0, 255, 20));
            canvas.drawBitmap(copy, 0.0f, 0.0f, null);
        }
        widthContainer.setVisibility(View.VISIBLE);
        thresholdContainer.setVisibility(View.GONE);
        imageView.setPan(false);
        panning = false;
        mode = 2;
        setButtonTransparent(2);
        brushView.setMode(1);
        brushView.invalidate();
    }

    /**
     * Only when idle. Moves the newest undone entry back into history and replays everything,
     * because strokes are painted destructively into the mask. With one entry left, redo is
     * disabled since the list becomes empty. hasChanges is cleared so the threshold seek bar will
     * not rerun an older fill.
     */
    public void redo() {
        if (touchState != 0) {
            return;
        }
        hasChanges = false;
        int size = redoPaths.size();
        if (size != 0) {
            if (size == 1) {
                redoButton.setEnabled(false);
                redoButton.setImageDrawable(getDrawable(R.drawable.ic_redo_disable));
            }
            int last = size - 1;
            pointLists.add(redoPointLists.remove(last));
            paths.add(redoPaths.remove(last));
            strokeModes.add(redoModes.remove(last));
            strokeSizes.add(redoSizes.remove(last));
            if (!undoButton.isEnabled()) {
                undoButton.setEnabled(true);
                undoButton.setImageDrawable(getDrawable(R.drawable.ic_undo));
            }
            redrawAll(false);
        }
    }

    public void showResetDialog() {
        resetDialog = new ResetProgressDialog(this, this.resetDialogListener);
        resetDialog.show();
    }

    /**
     * Empties both history and redo lists and disables both buttons; the mask itself is left as it
     * is.
     */
    public void clearHistory() {
        undoButton.setEnabled(false);
        undoButton.setImageDrawable(getDrawable(R.drawable.ic_undo_disable));
        redoButton.setEnabled(false);
        redoButton.setImageDrawable(getDrawable(R.drawable.ic_redo_disable));
        pointLists.clear();
        redoPointLists.clear();
        paths.clear();
        strokeSizes.clear();
        strokeModes.clear();
        redoPaths.clear();
        redoSizes.clear();
        redoModes.clear();
    }

    /**
     * Called when a new stroke or fill begins, since a new edit invalidates entries that were
     * undone.
     */
    public void clearRedoHistory() {
        redoButton.setEnabled(false);
        redoButton.setImageDrawable(getDrawable(R.drawable.ic_redo_disable));
        redoPointLists.clear();
        redoPaths.clear();
        redoSizes.clear();
        redoModes.clear();
    }

    /**
     * Rebuilds all working bitmaps from sourceBitmap. Old ones are recycled and scaledBitmap is
     * fitted to the view. workBitmap becomes either the edited bitmap saved earlier or a copy of
     * the scaled original. The mask starts as a copy of workBitmap with empty history, and the
     * final click selects and highlights the erase tool.
     */
    public void resetImage() {
        isScaled = false;
        if (scaledBitmap != null) {
            scaledBitmap.recycle();
            scaledBitmap = null;
        }
        if (maskBitmap != null) {
            maskBitmap.recycle();
            maskBitmap = null;
        }
        canvas = null;

        scaledBitmap = createScaledBitmap(true);
        if (hasSavedEdit) {
            Bitmap bit = loadEditedBitmap();
            if(bit != null){
                // workBitmap must be a mutable ARGB_8888 bitmap because applyHistory draws into it
                // and calls setPixel; decoded bitmaps are immutable by default.
                workBitmap = bit.copy(Bitmap.Config.ARGB_8888, true);
                bit.recycle();
            } else{
                workBitmap = scaledBitmap.copy(Bitmap.Config.ARGB_8888, true);
            }
        } else {
            workBitmap = scaledBitmap.copy(Bitmap.Config.ARGB_8888, true);
        }
        maskBitmap = Bitmap.createBitmap(workBitmap.getWidth(), workBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        canvas = new Canvas(maskBitmap);
        canvas.drawBitmap(workBitmap, 0.0f, 0.0f, null);
        imageView.setImageBitmap(maskBitmap);
        clearHistory();
        eraseButton.performClick();
    }

    public void setListeners() {
        newButton.setOnClickListener(new CropClickListener());
        fitButton.setOnClickListener(new FitClickListener());
        resetButton.setOnClickListener(new ResetClickListener());
        undoButton.setOnClickListener(new UndoClickListener());
        redoButton.setOnClickListener(view -> redo());
        shareButton.setOnClickListener(view -> showShareDialog());
        lassoButton.setOnClickListener(view -> {
            selectLassoMode();
            highlightButton(lassoButton);
        });
        eraseButton.setOnClickListener(view -> {
            selectEraseMode();
            highlightButton(eraseButton);
        });
        restoreButton.setOnClickListener(view -> {
            selectRestoreMode();
            highlightButton(restoreButton);
        });
        targetAreaButton.setOnClickListener(view -> {
            selectTargetArea();
            highlightButton(targetAreaButton);
        });
        zoomButton.setOnClickListener(view -> {
            selectZoom();
            highlightButton(zoomButton);
        });
    }

    /**
     * Sizes the image area and seek bars from the screen. Take a 1080 by 2160 screen with density
     * 2.625, truncated to 2, so offsetY is 132. The image area gets the height left after the
     * three bars, since the ad row is forced to 0. The width and offset bars get (1080 - 210) / 2
     * = 435 pixels each. The threshold bar would be 920, but 920 / 2 = 460 exceeds 350, so it is
     * capped at 700.
     */
    public void computeLayout() {
        Display defaultDisplay = getWindowManager().getDefaultDisplay();
        screenSize = new Point();
        defaultDisplay.getSize(screenSize);
        density = (int) getResources().getDisplayMetrics().density;
        offsetY = density * 66;
        Rect rect = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        adContainer.getLayoutParams().height = 0;
        imageContainer.getLayoutParams().height = screenSize.y - (topBar.getLayoutParams().height + bottomBar.getLayoutParams().height + bottomBarSecond.getLayoutParams().height + adContainer.getLayoutParams().height);
        viewWidth = screenSize.x;
        viewHeight = imageContainer.getLayoutParams().height;

        int freeWidth = screenSize.x - (density * 55 + density * 50);
        int seekBarWidth = ((LinearLayout.LayoutParams) widthSeekBar.getLayoutParams()).width = freeWidth / 2;
        ((LinearLayout.LayoutParams) offsetSeekBar.getLayoutParams()).width = seekBarWidth;

        int thresholdWidth = screenSize.x - (density * 80);
        if (thresholdWidth / density > 350) {
            thresholdWidth = density * 350;
        }
        LinearLayout.LayoutParams thresholdParams = (LinearLayout.LayoutParams) thresholdSeekBar.getLayoutParams();
        thresholdParams.width = thresholdWidth;
        thresholdSeekBar.setLayoutParams(thresholdParams);
    }

    /**
     * Only when idle. In restore mode the tint must come out first, so the history is replayed
     * plain, the composite built, and the tint drawn back for display.
     */
    public void showShareDialog() {
        if (touchState != 0) {
            return;
        }
        if (mode == 2) {
            redrawAll(true);
            buildCompositeBitmap();
            Bitmap copy = maskBitmap.copy(maskBitmap.getConfig(), false);
            canvas.drawBitmap(scaledBitmap, 0.0f, 0.0f, null);
            canvas.drawColor(Color.argb(150, 0, 255, 20));
            canvas.drawBitmap(copy, 0.0f, 0.0f, null);
        } else {
            buildCompositeBitmap();
        }
        this.shareDialog = new EraserSaveDialog(this, this.shareDialogListener);
        this.shareDialog.show();
    }

    /**
     * Entering from another tool clears hasChanges, so a threshold change cannot rerun a fill
     * seeded earlier. When leaving restore mode, the mode is switched before the replay so the
     * tint is dropped. The threshold row replaces the width row.
     */
    public void selectTargetArea() {
        if (mode != 4) {
            hasChanges = false;
        }
        widthContainer.setVisibility(View.GONE);
        thresholdContainer.setVisibility(View.VISIBLE);
        if (mode == 2) {
            mode = 4;
            redrawAll(false);
        }
        brushView.setMode(2);
        mode = 4;
        setButtonTransparent(4);
        imageView.setPan(false);
        panning = false;
        brushView.invalidate();
    }

    /**
     * Only when idle. Moves the newest entry to redo and replays the rest over workBitmap, since
     * strokes overwrite the mask and cannot be reversed in place. hasChanges is cleared so a
     * threshold change will not refill.
     */
    public void undo() {
        if (touchState != 0) {
            return;
        }
        hasChanges = false;
        int size = paths.size();
        if (size != 0) {
            if (size == 1) {
                undoButton.setEnabled(false);
                undoButton.setImageDrawable(getDrawable(R.drawable.ic_undo_disable));
            }
            int last = size - 1;
            redoPointLists.add(pointLists.remove(last));
            redoPaths.add(paths.remove(last));
            redoModes.add(strokeModes.remove(last));
            redoSizes.add(strokeSizes.remove(last));
            if (!redoButton.isEnabled()) {
                redoButton.setEnabled(true);
                redoButton.setImageDrawable(getDrawable(R.drawable.ic_redo));
            }
            redrawAll(false);
        }
    }

    /**
     * Reverts the newest entry only if it is a fill: each recorded pixel takes its color back from
     * scaledBitmap, and the entry leaves all four lists. Expects at least one entry in history.
     */
    public void undoFillStep() {
        int last = paths.size() - 1;
        if (strokeModes.get(last) == 6) {
            Vector<Point> points = pointLists.get(last);
            for (int i = 0; i < points.size(); i++) {
                Point point = points.get(i);
                maskBitmap.setPixel(point.x, point.y, scaledBitmap.getPixel(point.x, point.y));
            }
            pointLists.remove(last);
            paths.remove(last);
            strokeModes.remove(last);
            strokeSizes.remove(last);
        }
    }

    /**
     * Shifts the cursor by the change in offset: moving from 250 to 300 adds 50 to centerY.
     */
    public void updateOffset() {
        float dy = offset - brushView.offset;
        brushView.centerY += dy;
        brushView.offset = offset;
        brushView.invalidate();
    }

    public void updateBrushWidth() {
        brushView.radius = brushWidth / 2.0f;
        brushView.invalidate();
    }

    /**
     * commit writes synchronously, which suits its call from SaveStateTask's background thread. A
     * null imagePath leaves the stored path unchanged.
     */
    public void savePreferences() {
        SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(this).edit();
        if (imagePath != null) {
            edit.putString("imagePath", imagePath);
        }
        edit.putInt("saveCount", saveCount);
        edit.commit();
    }

    /**
     * Enables panning in imageView and sets panning so the touch listener forwards every event;
     * mode is kept.
     */
    public void selectZoom() {
        imageView.setPan(true);
        panning = true;
        setButtonTransparent(5);
        brushView.setMode(0);
        brushView.invalidate();
    }

    /**
     * Current translation of the image inside imageView, used with the zoom to map screen points
     * to mask pixels.
     */
    public PointF getTransform() {
        return imageView.getTransForm();
    }

    public float getZoom() {
        return imageView.getCurrentZoom();
    }

    /**
     * Returns true only when the stored path exists and decodes. Any failure, including an
     * unreadable file, returns false so onCreate falls back to the sample. EXIF orientations
     * rotated by 90, 180 and 270 degrees are turned upright.
     */
    public boolean loadSavedImage() {
        // saveCount is restored even when no image path is stored.
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        String filePath = defaultSharedPreferences.getString("imagePath", "");
        saveCount = defaultSharedPreferences.getInt("saveCount", 0);
        if (filePath.isEmpty()) {
            return false;
        }
        File file = new File(filePath);
        if (file.exists()) {
            if (sourceBitmap != null) {
                sourceBitmap.recycle();
                sourceBitmap = null;
            }
            // A file that fails to decode yields null; the createBitmap call below then throws
            // inside the try and the method returns false.
            sourceBitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
            try {
                int itemOrientation = new ExifInterface(file.getAbsolutePath()).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
                Matrix matrix = new Matrix();
                if (itemOrientation == ExifInterface.ORIENTATION_ROTATE_90) {
                    matrix.postRotate(90.0f);
                } else if (itemOrientation == ExifInterface.ORIENTATION_ROTATE_180) {
                    matrix.postRotate(180.0f);
                } else if (itemOrientation == ExifInterface.ORIENTATION_ROTATE_270) {
                    matrix.postRotate(270.0f);
                }
                // The matrix stays identity for other orientation values, so those images are only
                // copied.
                sourceBitmap = Bitmap.createBitmap(sourceBitmap, 0, 0, sourceBitmap.getWidth(), sourceBitmap.getHeight(), matrix, true);
                return true;
            } catch (Exception exception) {
                return false;
            }
        }
        return false;
    }

    /**
     * Reads the PNG that saveEditedBitmap stored in app-private storage; a missing file gives
     * null.
     */
    public Bitmap loadEditedBitmap() {
        try {
            FileInputStream input = openFileInput("BITMAP_EDITED");
            Bitmap bitmap = BitmapFactory.decodeStream(input);
            input.close();
            return bitmap;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Resets zoom only when no gesture is running.
     */
    public void refreshView() {
        if (touchState == 0) {
            imageView.resetZoom();
        }
    }

    /**
     * Returns the orientation column of the first row the content resolver finds for the URI, or
     * -1 when the query has no rows.
     */
    public static int getOrientation(Context context, Uri photoUri) {
        Cursor cursor = context.getContentResolver().query(photoUri, new String[]{"orientation"}, null, null, null);
        try {
            if (cursor.moveToFirst()) {
                return cursor.getInt(0);
            }
            cursor.close();
        } finally {
            cursor.close();
        }
        return -1;
    }

    /**
     * Routes touch events. During zoom, or when a second finger arrives early in a stroke, a
     * half-drawn stroke is discarded and events go to imageView. Erase and restore replay history
     * for this, because drawStroke already painted; lasso only clears its outline. Otherwise down
     * starts a path, move extends and paints it, and up commits the stroke or starts a fill.
     */
    class EraserTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View view, MotionEvent me) {
            int action = me.getAction();
            // After maxDrawCount moves multiPointerAllowed is set, so a second finger late in a
            // stroke no longer turns it into a pan.
            if (panning || (me.getPointerCount() != 1 && !multiPointerAllowed)) {
                if (drawCount > 0) {
                    if (mode == 1 || mode == 2) {
                        redrawAll(false);
                        currentPath.reset();
                    } else if (mode == 7) {
                        currentPath.reset();
                        brushView.lassoPath.reset();
                        brushView.invalidate();
                    }
                    drawCount = 0;
                }
                imageView.onTouchEvent(me);
                touchState = 5;
            } else {
                if (action == MotionEvent.ACTION_DOWN) {
                    hasDrawn = false;
                    // The down event also reaches imageView.
                    imageView.onTouchEvent(me);
                    touchState = 1;
                    drawCount = 0;
                    multiPointerAllowed = false;
                    if (mode == 1 || mode == 2 || mode == 7) {
                        startPath((TouchImageView) view, maskBitmap, me.getX(), me.getY());
                    }
                    if (mode == 7) {
                        brushView.startLasso(me.getX(), me.getY());
                    }
                    setBrushPosition(me.getX(), me.getY());
                } else if (action == MotionEvent.ACTION_MOVE) {
                    if (touchState == 1) {
                        lastX = me.getX();
                        lastY = me.getY();
                        if (mode == 7) {
                            brushView.addLassoPoint(me.getX(), me.getY());
                        }
                        setBrushPosition(lastX, lastY);
                        if (mode == 1 || mode == 2 || mode == 7) {
                            extendPath((TouchImageView) view, maskBitmap, lastX, lastY);
                            // Lasso only grows its outline while moving; the mask is clipped on
                            // release.
                            if (mode != 7) {
                                drawStroke();
                            }
                        }
                    }
                } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_POINTER_UP) {
                    if (touchState == 1) {
                        if (mode == 4) {
                            // Each target-area tap starts from tolerance 25 and moves the seek bar
                            // to match.
                            colorTolerance = 25;
                            thresholdSeekBar.setProgress(colorTolerance);
                            startFill(me.getX(), me.getY());
                        } else if (mode == 3) {
                            fillAtPoint(me.getX(), me.getY());
                        } else if ((mode == 1 || mode == 2 || mode == 7) && drawCount > 0) {
                            if (mode == 7) {
                                brushView.lassoPath.reset();
                                brushView.invalidate();
                                if (hasDrawn) {
                                    redrawMaskedPath();
                                }
                            }
                            // Strokes that never entered the image leave no history entry.
                            if (hasDrawn) {
                                pushUndoState();
                            }
                        }
                    }
                    multiPointerAllowed = false;
                    drawCount = 0;
                    touchState = 0;
                }
            }
            // Also ends pan gestures, so later taps on undo, redo or share are accepted.
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_POINTER_UP) {
                touchState = 0;
            }
            return true;
        }
    }

    /**
     * Maps a screen point to mask pixels. x has the image translation subtracted, y has offset and
     * the translation subtracted, and both are divided by zoom. With x 540, y 1200, offset 250,
     * translation (40, 100) and zoom 2, that gives (250, 425). The bitmap argument only bounds the
     * hasDrawn test, which excludes row and column 0.
     */
    private void extendPath(TouchImageView imageView, Bitmap bitmap, float x, float y) {
        PointF transForm;
        double dx;
        double zoom;
        if (drawCount < maxDrawCount) {
            drawCount = drawCount + 1;
            if (drawCount == maxDrawCount) {
                multiPointerAllowed = true;
            }
        }
        float currentZoom = getZoom();
        float shiftedY = y - (float) offset;
        transForm = getTransform();
        dx = (double) (x - transForm.x);
        zoom = (double) currentZoom;
        int imageX = (int) (float) (dx / zoom);
        int imageY = (int) (float) (((double) (shiftedY - transForm.y)) / zoom);
        if (!hasDrawn && imageX > 0 && imageX < bitmap.getWidth() && imageY > 0 && imageY < bitmap.getHeight()) {
            hasDrawn = true;
        }
        currentPath.lineTo(imageX, imageY);
    }

    /**
     * Fits the source to the view: landscape images take viewWidth, others viewHeight, with the
     * other side kept in proportion. If that target exceeds the source on either side,
     * sourceBitmap itself is returned and isScaled stays false. A 4000 by 3000 source in a
     * 1080-pixel-wide view gives 1080 by 810 at scale 0.27.
     */
    public Bitmap createScaledBitmap(boolean centered){
        float srcWidth = sourceBitmap.getWidth();
        float srcHeight = sourceBitmap.getHeight();
        float dstHeight, dstWidth;
        if(srcWidth > srcHeight){
            dstWidth = viewWidth;
            dstHeight = dstWidth * srcHeight/srcWidth;
        } else {
            dstHeight = viewHeight;
            dstWidth = dstHeight * srcWidth/srcHeight;
        }
        Bitmap bitmap = null;
        if(dstWidth > srcWidth || dstHeight > srcHeight) {
            return sourceBitmap;
        } else {
            try {
                int width = (int) dstWidth;
                int height = (int) dstHeight;
                Bitmap.Config conf = Bitmap.Config.ARGB_8888;
                bitmap = Bitmap.createBitmap(width, height, conf);
                Canvas canvas = new Canvas(bitmap);
                float scale = dstWidth/srcWidth;
                Matrix matrix = new Matrix();
                // In both branches srcHeight times scale equals dstHeight, so this shift is zero
                // apart from rounding.
                matrix.postTranslate(0, (dstHeight - srcHeight * scale)/2.0f);
                matrix.preScale(scale, scale);
                Paint paint = new Paint();
                paint.setFilterBitmap(true);
                canvas.drawBitmap(sourceBitmap, matrix, paint);
                isScaled = true;
            } catch (Exception e){
                e.printStackTrace();
            }
        }
        return bitmap;
    }

    // Bakes the oldest history entry into the working bitmap before it is dropped.
    public void applyHistory() {
        // The loop covers only index 0, the oldest entry, and draws it with the same rules
        // redrawAll uses, but into workBitmap; pushUndoState removes that entry right after.
        Paint paint;
        Canvas workCanvas = new Canvas(workBitmap);
        for (int i = 0; i < 1; i++) {
            int strokeSize = strokeSizes.get(i);
            int strokeMode = strokeModes.get(i);
            paint = new Paint();
            if (strokeMode == 1) {
                paint.setColor(Color.TRANSPARENT);
                paint.setStyle(Paint.Style.STROKE);
                paint.setAntiAlias(true);
                paint.setStrokeJoin(Paint.Join.ROUND);
                paint.setStrokeCap(Paint.Cap.ROUND);
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
                paint.setStrokeWidth(strokeSize);
                workCanvas.drawPath(paths.get(i), paint);
            } else if (strokeMode == 2) {
                paint.setStrokeWidth(strokeSize);
                paint.setStyle(Paint.Style.STROKE);
                paint.setAntiAlias(true);
                paint.setStrokeJoin(Paint.Join.ROUND);
                paint.setStrokeCap(Paint.Cap.ROUND);
                BitmapShader bitmapShader = new BitmapShader(scaledBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                paint.setColor(Color.WHITE);
                paint.setShader(bitmapShader);
                workCanvas.drawPath(paths.get(i), paint);
            } else {
                if (strokeMode == 7) {
                    // A copy is needed because lassoCanvas clears workBitmap itself before drawing it
                    // back.
                    Bitmap copy = workBitmap.copy(workBitmap.getConfig(), true);
                    new Canvas(copy).drawBitmap(workBitmap, 0.0f, 0.0f, null);
                    Canvas lassoCanvas = new Canvas(workBitmap);
                    lassoCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                    Paint lassoPaint = new Paint();
                    lassoPaint.setAntiAlias(true);
                    Path path = paths.get(i);
                    lassoCanvas.drawPath(path, lassoPaint);
                    lassoPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                    lassoCanvas.drawBitmap(copy, 0.0f, 0.0f, lassoPaint);
                } else if (strokeMode == 6) {
                    Vector<Point> points = pointLists.get(i);
                    for (int j = 0; j < points.size(); j++) {
                        Point point = points.get(j);
                        workBitmap.setPixel(point.x, point.y, Color.TRANSPARENT);
                    }
                }
            }
        }
    }

    /**
     * Begins a stroke at the mapped point, using the same mapping as extendPath. Any redo history
     * is dropped because a new edit starts. brushSize is fixed here from the zoom at stroke start.
     */
    private void startPath(TouchImageView imageView, Bitmap bitmap, float x, float y) {
        PointF transForm;
        double dx;
        double zoom;
        float currentZoom = getZoom();
        float shiftedY = y - (float)offset;
        if (redoPaths.size() > 0) {
            clearRedoHistory();
        }
        transForm = getTransform();
        dx = (double) (x - transForm.x);
        zoom = (double) currentZoom;
        int fx = (int) (float) (dx / zoom);
        int fy = (int) (float) (((double) (shiftedY - transForm.y))/zoom);
        currentPath.moveTo(fx, fy);
        if (mode == 7) {
            lastBrushX = fx;
            lastBrushY = fy;
        }
        brushSize = (int) (brushWidth / currentZoom);
    }

    /**
     * Maps the tap like extendPath but subtracts offsetY, not offset. Only a point inside the
     * mask, bounds inclusive of 0, becomes the seed; pendingFill is cleared so the previous fill
     * stays as its own entry. An outside tap leaves hasChanges false.
     */
    private void startFill(float x, float y){
        hasChanges = false;
        float currentZoom = getZoom();
        float shiftedY = y - offsetY;
        PointF transform = getTransform();
        double dx = (double) (x - transform.x);
        double zoom = (double) currentZoom;
        int imageX = (int) (float) (dx / zoom);
        int imageY = (int) (float) (((double) (shiftedY - transform.y)) / zoom);
        if (imageX >= 0 && imageX < maskBitmap.getWidth() && imageY >= 0 && imageY < maskBitmap.getHeight()) {
            hasChanges = true;
            touchX = imageX;
            touchY = imageY;
            pendingFill = false;
            scheduleFloodFill();
        }
    }

    /**
     * Clears every pixel in the whole mask that matches the tapped color within tolerance, not
     * just the connected area. A transparent tap does nothing, and history gains an entry only
     * when at least one pixel changed.
     */
    private void fillAtPoint(float x, float y) {
        hasChanges = false;
        float currentZoom = getZoom();
        float shiftedY = y - offsetY;
        PointF transForm = getTransform();
        double dx = (double) (x - transForm.x);
        double zoom = (double) currentZoom;
        int imageX = (int) (float) (dx / zoom);
        int imageY = (int) (float) (((double) (shiftedY - transForm.y)) / zoom);
        if (imageX >= 0 && imageX < maskBitmap.getWidth() && imageY >= 0 && imageY < maskBitmap.getHeight()) {
            int pixel = maskBitmap.getPixel(imageX, imageY);
            if (pixel != Color.TRANSPARENT) {
                touchX = imageX;
                touchY = imageY;
                replaceColor(maskBitmap, pixel, Color.TRANSPARENT);
                if (currentPoints.size() != 0) {
                    hasChanges = true;
                    if (redoPaths.size() > 0) {
                        clearRedoHistory();
                    }
                    pushUndoState();
                }
            }
        }
    }

    public String intToString(int value){
        return String.valueOf(value);
    }

    /**
     * Returns a new opaque bitmap with transparent areas turned white; the source is only read.
     */
    public Bitmap whiteBackground(Bitmap source) {
        Bitmap newBitmap = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(newBitmap);
        newBitmap.eraseColor(Color.argb(255, 255, 255, 255));
        canvas.drawBitmap(source, 0.0F, 0.0F, null);
        return newBitmap;
    }

    /**
     * Rebuilds the mask from workBitmap, which holds history already baked in, then every history
     * entry in order. With forSaving true the restore tint and invalidate are skipped, leaving a plain
     * mask for saving.
     */
    public void redrawAll(boolean forSaving) {
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        canvas.drawBitmap(workBitmap, 0.0f, 0.0f, null);
        for (int i = 0; i < paths.size(); i++) {
            int strokeSize = strokeSizes.get(i);
            int modeValue = strokeModes.get(i);
            Paint paint = new Paint();
            if (modeValue == 1) {
                paint.setColor(Color.TRANSPARENT);
                paint.setStyle(Paint.Style.STROKE);
                paint.setAntiAlias(true);
                paint.setStrokeJoin(Paint.Join.ROUND);
                paint.setStrokeCap(Paint.Cap.ROUND);
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
                paint.setStrokeWidth(strokeSize);
                canvas.drawPath(paths.get(i), paint);
            } else if (modeValue == 2) {
                paint.setStrokeWidth(strokeSize);
                paint.setStyle(Paint.Style.STROKE);
                paint.setAntiAlias(true);
                paint.setStrokeJoin(Paint.Join.ROUND);
                paint.setStrokeCap(Paint.Cap.ROUND);
                BitmapShader bitmapShader = new BitmapShader(scaledBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                paint.setColor(Color.WHITE);
                paint.setShader(bitmapShader);
                canvas.drawPath(paths.get(i), paint);
            } else if (modeValue == 7) {
                // As in applyHistory, the copy lets the cleared mask be clipped to the lasso using
                // its own earlier pixels.
                Bitmap copy = maskBitmap.copy(maskBitmap.getConfig(), true);
                new Canvas(copy).drawBitmap(maskBitmap, 0.0f, 0.0f, null);
                Canvas lassoCanvas = new Canvas(maskBitmap);
                lassoCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                Paint lassoPaint = new Paint();
                lassoCanvas.drawPath(paths.get(i), lassoPaint);
                lassoPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                lassoCanvas.drawBitmap(copy, 0.0f, 0.0f, lassoPaint);
            } else if (modeValue == 6) {
                Vector<Point> points = pointLists.get(i);
                for (int j = 0; j < points.size(); j++) {
                    Point point = points.get(j);
                    maskBitmap.setPixel(point.x, point.y, Color.TRANSPARENT);
                }
            }
        }
        if (!forSaving) {
            // The replay above wiped the tint layer, so in restore mode it is drawn again.
            if (mode == 2) {
                Bitmap copy = maskBitmap.copy(maskBitmap.getConfig(), false);
                canvas.drawBitmap(scaledBitmap, 0.0f, 0.0f, null);
                canvas.drawColor(Color.argb(150, 0, 255, 20));
                canvas.drawBitmap(copy, 0.0f, 0.0f, null);
            }
            imageView.invalidate();
        }
    }

    /**
     * Takes screen coordinates for the cursor center and refreshes offset and radius so the cursor
     * matches the current settings.
     */
    public void setBrushPosition(float x, float y) {
        brushView.offset = offset;
        brushView.centerX = x;
        brushView.centerY = y;
        brushView.radius = brushWidth / 2.0f;
        brushView.invalidate();
    }

    /**
     * Flag 2 writes JPEG and any other value PNG. The name is month, day, year, hour, minute and
     * second run together without padding, and MONTH is zero-based. savedPath changes only after a
     * successful write, and the media scanner is asked to index the file. Returns whether the
     * file was written.
     */
    public boolean saveBitmapToFile(Bitmap bit, int flag){
        // The target directory comes from FileUtil, and the file name is built from the current
        // local time.
        File directory = FileUtil.getEraserDirectory(this);

        Calendar calendar = Calendar.getInstance();
        int month = calendar.get(Calendar.MONTH);
        int days = calendar.get(Calendar.DAY_OF_MONTH);
        int year = calendar.get(Calendar.YEAR);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        int seconds = calendar.get(Calendar.SECOND);
        StringBuilder fileNameBuilder = new StringBuilder();
        fileNameBuilder.append(intToString(month));
        fileNameBuilder.append(intToString(days));
        fileNameBuilder.append(intToString(year));
        fileNameBuilder.append(intToString(hour));
        fileNameBuilder.append(intToString(minute));
        fileNameBuilder.append(intToString(seconds));
        if(flag == 2){
            FileOutputStream outputStream;
            File file;
            try {
                file = new File(directory, fileNameBuilder.toString() + ".jpg");
                outputStream = new FileOutputStream(file);
                try {
                    // Quality 100. The stream is flushed and closed before the result is checked,
                    // so a failed compress still closes the file.
                    boolean compressed = bit.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                    outputStream.flush();
                    outputStream.close();
                    if (!compressed) {
                        return false;
                    }
                    scanFile(file.toString());
                    savedPath = file.getAbsolutePath();
                } catch (Exception e) {
                    e.printStackTrace();
                    return false;
                }
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        } else {
            File file3 = new File(directory, fileNameBuilder.toString() + ".png");
            try {
                FileOutputStream out = new FileOutputStream(file3);
                boolean compressed = bit.compress(Bitmap.CompressFormat.PNG, 100, out);
                out.flush();
                out.close();
                if (!compressed) {
                    return false;
                }
                scanFile(file3.toString());
                savedPath = file3.getAbsolutePath();
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            }
        }
        return true;
    }

    /**
     * Connects to the media scanner and asks it to scan the path once connected, then disconnects
     * when the scan completes.
     */
    public void scanFile(String path) {
        mediaScanner = new MediaScannerConnection(EraserActivity.this, new MediaScannerConnection.MediaScannerConnectionClient() {
            @Override
            public void onMediaScannerConnected() {
                mediaScanner.scanFile(path, null);
            }

            @Override
            public void onScanCompleted(String gallery, Uri uri) {
                mediaScanner.disconnect();
            }
        });
        mediaScanner.connect();
    }

    // Scanline flood fill that records every changed pixel in currentPoints.
    private void floodFill(Bitmap image, Point node, int targetColor, int replacementColor) {
        // A transparent seed has nothing to fill, since colorMatches rejects transparent;
        // hasChanges is cleared so no history entry is recorded.
        if (targetColor == Color.TRANSPARENT) {
            hasChanges = false;
            return;
        }
        // Breadth-first queue of seeds. With the transparent replacement used by its caller,
        // filled pixels never match again, so each pixel is filled at most once and the loop ends.
        Queue<Point> queue = new LinkedList<>();
        queue.add(node);
        while (queue.size() > 0) {
            Point current = queue.poll();
            // A queued point may already be filled by the time it is polled; it then fails this
            // test and is skipped. Every pixel is compared with the seed color, not its neighbor,
            // so tolerance cannot drift across a gradient.
            if (colorMatches(image.getPixel(current.x, current.y), targetColor)) {
                // The right-hand scan starts one past the seed. It must be taken here because the
                // left-hand loop below moves current itself.
                Point right = new Point(current.x + 1, current.y);
                while (true) {
                    int left = current.x;
                    // Both scans run to the outermost columns, x 0 and width - 1, inclusive.
                    if (left < 0 || !colorMatches(image.getPixel(left, current.y), targetColor)) {
                        break;
                    }
                    image.setPixel(current.x, current.y, replacementColor);
                    currentPoints.add(new Point(current.x, current.y));
                    // The pixel above and the one below are queued when they still match.
                    if (current.y > 0 && colorMatches(image.getPixel(current.x, current.y - 1), targetColor)) {
                        queue.add(new Point(current.x, current.y - 1));
                    }
                    if (current.y < image.getHeight() - 1 && colorMatches(image.getPixel(current.x, current.y + 1), targetColor)) {
                        queue.add(new Point(current.x, current.y + 1));
                    }
                    current.x--;
                }
                // Continues rightward from one past the seed until a non-matching pixel or the
                // right edge.
                while (right.x < image.getWidth() && colorMatches(image.getPixel(right.x, right.y), targetColor)) {
                    image.setPixel(right.x, right.y, replacementColor);
                    currentPoints.add(new Point(right.x, right.y));
                    if (right.y > 0 && colorMatches(image.getPixel(right.x, right.y - 1), targetColor)) {
                        queue.add(new Point(right.x, right.y - 1));
                    }
                    if (right.y < image.getHeight() - 1 && colorMatches(image.getPixel(right.x, right.y + 1), targetColor)) {
                        queue.add(new Point(right.x, right.y + 1));
                    }
                    right.x++;
                }
            }
        }
    }

    /**
     * Scans the whole bitmap column by column, clearing every matching pixel and recording it in
     * currentPoints. It makes width times height getPixel calls regardless of how many pixels
     * match.
     */
    public void replaceColor(Bitmap image, int targetColor, int replacementColor) {
        for (int x = 0; x < image.getWidth(); x++) {
            for (int y = 0; y < image.getHeight(); y++) {
                if (colorMatches(image.getPixel(x, y), targetColor)) {
                    image.setPixel(x, y, replacementColor);
                    currentPoints.add(new Point(x, y));
                }
            }
        }
        imageView.invalidate();
    }

    /**
     * Transparent never matches, so cleared areas stop fills. Otherwise red, green and blue must
     * each differ by at most colorTolerance, and alpha is ignored. With tolerance 25, (200, 100,
     * 50) matches (220, 90, 60) but not (230, 100, 50), whose red differs by 30.
     */
    public boolean colorMatches(int color1, int color2) {
        if (color1 == Color.TRANSPARENT || color2 == Color.TRANSPARENT) {
            return false;
        }
        if (color1 == color2) {
            return true;
        }
        int red1 = Color.red(color1);
        int red2 = Color.red(color2);
        if (Math.abs(red1 - red2) > colorTolerance) {
            return false;
        }
        int green1 = Color.green(color1);
        int green2 = Color.green(color2);
        if (Math.abs(green1 - green2) > colorTolerance) {
            return false;
        }
        int blue1 = Color.blue(color1);
        int blue2 = Color.blue(color2);
        return Math.abs(blue1 - blue2) <= colorTolerance;
    }

    public void setButtonTransparent(int mode) {
        lassoButton.setBackgroundColor(Color.argb(0, 0, 0, 0));
    }

    /**
     * Overwrites the app-private PNG that loadEditedBitmap reads back.
     */
    public void saveEditedBitmap(Bitmap bit){
        FileOutputStream out;
        try {
            out = openFileOutput("BITMAP_EDITED", MODE_PRIVATE);
            bit.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
        } catch (IOException e){
            e.printStackTrace();
        }
    }

    /**
     * Returns the file-system path in the MediaStore data column of the URI's first row; the
     * finally block closes the cursor whether or not the read succeeds.
     */
    public String getRealPath(Context context, Uri contentUri) {
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(contentUri,
                    new String[]{ MediaStore.Images.Media.DATA }, null, null, null);
            int column_index = cursor
                    .getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            return cursor.getString(column_index);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Matches by view id. The chosen button's top compound drawable and label get
     * main_earaser_button_background_color; all others get eraser_icon_color.
     */
    private void highlightButton(Button button) {
        Iterator<Button> it = toolButtons.iterator();
        while (it.hasNext()) {
            Button b = it.next();
            Drawable[] draw = b.getCompoundDrawables();
            if (b.getId() == button.getId()) {
                b.setTextColor(getResources().getColor(R.color.main_earaser_button_background_color));
                draw[1].setTint(getResources().getColor(R.color.main_earaser_button_background_color));
                b.setCompoundDrawables(null,draw[1],null,null);
            } else {
                draw[1].setTint(getResources().getColor(R.color.eraser_icon_color));
                b.setTextColor(getResources().getColor(R.color.eraser_icon_color));
                b.setCompoundDrawables(null,draw[1],null,null);
            }
        }
    }

    /**
     * Saves preferences, replays history without the tint and stores the mask privately, then
     * recycles every bitmap. Because no bitmap is left to draw, the activity must end afterwards,
     * which onPostExecute does.
     */
    class SaveStateTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            Toast
                    .makeText(EraserActivity.this, "Starting save", Toast.LENGTH_SHORT)
                    .show();
        }

        @Override
        protected Void doInBackground(Void... arg0) {
            savePreferences();
            redrawAll(true);
            saveEditedBitmap(maskBitmap);
            if (workBitmap != null) {
                workBitmap.recycle();
                workBitmap = null;
            }
            if (sourceBitmap != null) {
                sourceBitmap.recycle();
                sourceBitmap = null;
            }
            if (scaledBitmap != null) {
                scaledBitmap.recycle();
                scaledBitmap = null;
            }
            if(maskBitmap != null) {
                maskBitmap.recycle();
                maskBitmap = null;
            }
            if(savedBitmap != null) {
                savedBitmap.recycle();
                savedBitmap = null;
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

            Toast
                    .makeText(EraserActivity.this, "Done!", Toast.LENGTH_SHORT)
                    .show();
            finish();
        }
    }

    /**
     * As with the lasso switch, leaving restore mode sets the mode first so the replay removes the
     * tint.
     */
    public void selectEraseMode() {
        widthContainer.setVisibility(View.VISIBLE);
        thresholdContainer.setVisibility(View.GONE);
        if (mode == 2) {
            mode = 1;
            redrawAll(false);
        }
        imageView.setPan(false);
        panning = false;
        mode = 1;
        setButtonTransparent(1);
        brushView.setMode(1);
        brushView.invalidate();
    }

    class UndoClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            undo();
        }
    }

    class ResetClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            showResetDialog();
        }
    }

    class FitClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            refreshView();
        }
    }

    class CropClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            openCropper();
        }
    }

    /**
     * Acts on release only, and tolerance takes the bar value, 0 to 50. In target-area mode the
     * fill reruns from the stored seed, replacing the last fill entry. In color mode the color at
     * the seed is cleared again across the mask, without a new history entry.
     */
    class ThresholdSeekBarListener implements SeekBar.OnSeekBarChangeListener {
        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            if (mode == 3 || mode == 4) {
                colorTolerance = seekBar.getProgress();
                // Nothing reruns unless the last fill hit the image.
                if (!hasChanges) {
                    return;
                }
                if (mode == 4) {
                    pendingFill = true;
                    scheduleFloodFill();
                } else if (mode == 3) {
                    replaceColor(maskBitmap, maskBitmap.getPixel(touchX, touchY), Color.TRANSPARENT);
                }
            }
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }
    }

    class OffsetSeekBarListener implements SeekBar.OnSeekBarChangeListener {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Updates on every progress change, so the cursor moves during the drag.
            offset = progress;
            updateOffset();
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    }

    class WidthSeekBarListener implements SeekBar.OnSeekBarChangeListener {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Progress 0 to 150 maps to brush widths 20 to 170.
            brushWidth = progress + 20.0f;
            updateBrushWidth();
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    }

    private ResetProgressDialog.ResetProgressListener resetDialogListener = new ResetProgressDialog.ResetProgressListener() {
        @Override
        public void onCancel(View buttonView) {
            if (resetDialog != null && resetDialog.isShowing()) {
                resetDialog.dismiss();
            }
        }

        // onReset performs the reset: history is cleared and workBitmap replaced by the scaled
        // original. onCancel only closes the dialog.
        @Override
        public void onReset(View buttonView) {
            clearHistory();
            // The mask is overdrawn with the scaled original at once; the new workBitmap below
            // makes later replays start from it too.
            canvas.drawBitmap(scaledBitmap, 0.0f, 0.0f, null);
            if (workBitmap != null) {
                workBitmap.recycle();
                workBitmap = null;
            }
            workBitmap = scaledBitmap.copy(scaledBitmap.getConfig(), true);
            imageView.invalidate();
            undoButton.setEnabled(false);
            redoButton.setEnabled(false);
            undoButton.setImageDrawable(getDrawable(R.drawable.ic_undo_disable));
            redoButton.setImageDrawable(getDrawable(R.drawable.ic_redo_disable));
            hasChanges = false;
            resetDialog.dismiss();
        }
    };

    /**
     * onSavePng saves as PNG and onSaveJpeg as JPEG; onClose only closes the dialog.
     */
    private EraserSaveDialog.EraserSaveListener shareDialogListener = new EraserSaveDialog.EraserSaveListener() {
        @Override
        public void onClose(View rootView) {
            shareDialog.dismiss();
        }

        @Override
        public void onSavePng(View rootView) {
            shareDialog.cancel();
            progressBar.setVisibility(ProgressBar.VISIBLE);
            // SaveImageTask reads this flag to choose JPEG over white or PNG with transparency.
            saveAsJpeg = false;
            new SaveImageTask().execute();
        }

        @Override
        public void onSaveJpeg(View rootView) {
            shareDialog.cancel();
            progressBar.setVisibility(ProgressBar.VISIBLE);
            saveAsJpeg = true;
            new SaveImageTask().execute();
        }
    };
}
