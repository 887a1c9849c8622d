/*
 * Runs a photo-editing screen where text, ornament, eraser-image and asset stickers are placed on
 * a StickerView over a background image or a solid color. The bottom toolbar is a set of nested
 * panels tracked by a group stack in TextOnPhotoViewModel. switchPanel pushes the panel being left
 * and records the new current one, goBackToPreviousPanel pops it, and both animate the swap. The
 * listener fields start actions, and the LiveData observers registered in onCreate apply the
 * results (loaded lists, edited text, styles, backgrounds) to the adapters and the canvas. The
 * dialogOpen flag and the confirm dialog decide what back presses and touches do.
 */
package com.quavatec.backgroundchanger.feature.textonphoto;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Dialog;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.quavatec.backgroundchanger.ads.InterstitialAdsManager;
import com.quavatec.backgroundchanger.config.RemoteConfigManager;
import com.quavatec.backgroundchanger.databinding.ActivityTextonphotoBinding;
import com.quavatec.backgroundchanger.dialogs.BaseAlertDialog;
import com.quavatec.backgroundchanger.feature.textonphoto.background.TemplateClickListener;
import com.quavatec.backgroundchanger.feature.textonphoto.erasers.EraserAdapter;
import com.quavatec.backgroundchanger.feature.textonphoto.erasers.EraserSelectListener;
import com.quavatec.backgroundchanger.feature.textonphoto.erasers.ErasersViewModel;
import com.quavatec.backgroundchanger.feature.textonphoto.ornament.OrnamentAdapter;
import com.quavatec.backgroundchanger.feature.textonphoto.ornament.OrnamentListener;
import com.quavatec.backgroundchanger.feature.textonphoto.ornament.OrnamentViewModel;
import com.quavatec.backgroundchanger.feature.textonphoto.preview.PreviewFragment;
import com.quavatec.backgroundchanger.feature.textonphoto.preview.PreviewViewModel;
import com.quavatec.backgroundchanger.feature.textonphoto.sticker.StickerPagerAdapter;
import com.quavatec.backgroundchanger.feature.textonphoto.text.TextOptionsListener;
import com.quavatec.backgroundchanger.feature.textonphoto.text.TextStickerViewModel;
import com.quavatec.backgroundchanger.feature.textonphoto.text.edit.TextEditDialogFragment;
import com.quavatec.backgroundchanger.feature.textonphoto.text.font.FontAdapter;
import com.quavatec.backgroundchanger.feature.textonphoto.text.style.TextStyleFragment;
import com.quavatec.backgroundchanger.feature.textonphoto.text.style.TextStyleState;
import com.quavatec.backgroundchanger.util.FileUtil;
import com.quavatec.backgroundchanger.viewcustom.sticker.DrawableSticker;
import com.quavatec.backgroundchanger.viewcustom.sticker.Sticker;
import com.quavatec.backgroundchanger.viewcustom.sticker.StickerLayer;
import com.quavatec.backgroundchanger.viewcustom.sticker.StickerType;
import com.quavatec.backgroundchanger.viewcustom.sticker.StickerView;
import com.quavatec.textonphoto.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class TextOnPhotoActivity extends AppCompatActivity {

    /**
     * onActivityResult matches this request code and treats the returned intent's data URI as a
     * gallery image for the background.
     */
    public static final int REQUEST_GALLERY_IMAGE = 100;
    /**
     * onActivityResult matches this request code and hands a successful result intent, whole, to
     * loadBackgroundFromTemplate.
     */
    public static final int REQUEST_BACKGROUND_TEMPLATE = 200;
    /**
     * Intent extra key read by loadEraserImageFromIntent. Its value is a file path that is decoded
     * into a bitmap and added as a sticker.
     */
    public static final String ERASER_IMAGE_EXTRA = "eraser_image";
    public static final String BACKGROUND_TEMPLATE_RESULT = "background_template_result";
    /**
     * Milliseconds for each slide-out and each slide-in step. A full panel swap runs both steps
     * one after the other, so it takes about 500 ms.
     */
    private static final int ANIMATION_DURATION = 250;
    private static final String TAG = "TextOnPhotoActivity";
    private ActivityTextonphotoBinding binding;
    /**
     * Column count used by all four grid lists built in initBindingAndAdapters.
     */
    private int spanCount = 5;
    private TextOnPhotoViewModel textOnPhotoViewModel;
    private OrnamentViewModel ornamentViewModel;
    private TextStickerViewModel textStickerViewModel;
    private ErasersViewModel erasersViewModel;
    private PreviewViewModel previewViewModel;
    private StickerLayer textSticker;
    private DrawableSticker ornamentSticker;
    /**
     * Tells the text LiveData observer what to do with returned text. CREATE_NEW adds a new text
     * sticker and EDIT rewrites the selected one. While it is still null, returned text only
     * refreshes the text panel.
     */
    private EditMode editMode;
    private TextEditDialogFragment textFragment;
    private BaseAlertDialog confirmDialog;
    /**
     * Set when the preview or the text edit dialog is shown, and cleared by their dismiss methods.
     * While it is set, onBackPressed uses up one back press without touching the panels.
     */
    private boolean dialogOpen;
    private PreviewFragment previewFragment;
    private Context context;
    /**
     * Connects canvas taps to the toolbar: selecting a sticker opens the panel for its type, and
     * tapping empty canvas resets the toolbar to its root.
     */
    private StickerView.OnStickerListener stickerViewListener = new StickerView.OnStickerListener() {
        @Override
        public void onStickerSelected(@NonNull Sticker sticker) {

            // A text sticker opens the text tools. A sticker of any other type, apart from the
            // ornament case below, leaves the panels unchanged.
            if (sticker.getType() == StickerType.TEXT_STICKER) {
                showTextPanel();
            }

            if (sticker.getType() == StickerType.ORNAMENT_STICKER) {
                showOrnamentPanel();
            }
        }

        @Override
        public void onEmptyAreaClicked() {
            // Acts only when some panel other than the root ornamentTab is current, so an empty
            // tap at the root does nothing.
            if (textOnPhotoViewModel.getCurrentGroup().getValue() != null &&
                    textOnPhotoViewModel.getCurrentGroup().getValue().getId() != binding.bottomToolbar.ornamentTab.getId()) {
                hideAllPanels();
                // switchPanel first pushes the current group onto the stack. clearGroups then
                // empties the stack again, so a later back press at the root opens the confirm
                // dialog instead of navigating.
                switchPanel(textOnPhotoViewModel.getCurrentGroup().getValue(), binding.bottomToolbar.ornamentTab);
                textOnPhotoViewModel.clearGroups();
                textOnPhotoViewModel.setCurrentGroup(binding.bottomToolbar.ornamentTab);
                // The fab belongs to the text panel, which has just been hidden, so it is hidden
                // as well.
                if (binding.fab.isShown()) {
                    binding.fab.hide();
                }
            }
        }
    };
    /**
     * Handles the root toolbar. Every panel it opens is switched to from ornamentTab, so going
     * back from any of them returns to the root.
     */
    private ToolbarListeners.ToolbarClickListener menuListener = new ToolbarListeners.ToolbarClickListener() {
        @Override
        public void onPreviewClick(View view) {
            showPreview();
            // The preview dialog is shown first and is then given a bitmap rendered from the
            // sticker canvas through the shared preview ViewModel.
            previewViewModel.setBitmap(binding.layoutStickerView.stickerView.createBitmap());
        }

        @Override
        public void onErasersClick(View view) {
            // The eraser list is requested before the panel slides in. Its observer either shows
            // the title text for an empty list or fills the list adapter.
            erasersViewModel.loadErasers();
            switchPanel(binding.bottomToolbar.ornamentTab, binding.bottomToolbar.backgroundTab);
        }

        @Override
        public void onAddTextClick(View view) {
            showTextFragment(null);

            // editMode is set after the dialog opens. The typed text arrives later through the
            // text LiveData observer, which reads this mode.
            editMode = EditMode.CREATE_NEW;
        }

        @Override
        public void onOrnamentClick(View view) {
            switchPanel(binding.bottomToolbar.ornamentTab, binding.bottomToolbar.ornamentMenu);
        }

        @Override
        public void onBackClick(View view) {
            goBackToPreviousPanel();
        }

        @Override
        public void onLibraryClick(View view) {

            // The ViewModel is given the activity so it can start the library screen from it.
            textOnPhotoViewModel.openLibrary(TextOnPhotoActivity.this);
        }

        @Override
        public void onExitClick(View view) {
            // The dialog's three buttons are handled by dialogListener: keep editing, leave the
            // screen, or open the preview.
            confirmDialog = new BaseAlertDialog(context, getString(R.string.save_dialog_title_sample),
                    R.drawable.ic_question,
                    dialogListener);

            confirmDialog.show();
        }

        @Override
        public void onBackgroundClick(View view) {
            switchPanel(binding.bottomToolbar.ornamentTab, binding.bottomToolbar.backgroundMenu);
        }

        @Override
        public void onStickerClick(View view) {

            // Tab names and icons are reloaded each time the sticker panel opens, based on the
            // remote config flag. Their observers pass the names to the pager adapter and the
            // icons to the tabs by position.
            textOnPhotoViewModel.loadTabNames(RemoteConfigManager.getInstance().isAdvanceFeatureEnabled());
            textOnPhotoViewModel.loadTabIcons(RemoteConfigManager.getInstance().isAdvanceFeatureEnabled());

            switchPanel(binding.bottomToolbar.ornamentTab, binding.bottomToolbar.bottomBarContent);
        }
    };
    /**
     * Turns a chosen eraser file path into a bitmap sticker. Unlike ornament stickers, no type is
     * set on it here.
     */
    private EraserSelectListener erasersListener = new EraserSelectListener() {
        @Override
        public void onEraserSelected(String result) {

            Bitmap bitmap = BitmapFactory.decodeFile(result);
            Drawable drawable = new BitmapDrawable(getResources(), bitmap);
            binding.layoutStickerView.stickerView.addSticker(new DrawableSticker(drawable));
        }
    };
    /**
     * Background actions: each one ends in a background image or color set through
     * TextOnPhotoViewModel, and the matching observer applies it.
     */
    private TemplateClickListener backgroundListener = new TemplateClickListener() {
        @Override
        public void onGalleryClick(View view) {
            textOnPhotoViewModel.pickImage(TextOnPhotoActivity.this);
        }

        @Override
        public void onColorClick(View view) {
            // The OK handler of the picker recolors the background only while backgroundMenu is
            // the current panel.
            showColorPicker(getString(R.string.background_color_picker_title));
        }

        @Override
        public void onTemplateClick(View view) {
            textOnPhotoViewModel.openBackgroundTemplates(TextOnPhotoActivity.this);
        }
    };
    /**
     * Handles the ornament menu and its two item lists. Both the lines adapter and the borders
     * adapter report picks through onOrnamentSelected.
     */
    private OrnamentListener ornamentListener = new OrnamentListener() {
        @Override
        public void onLinesClick(View view) {
            // The panel switch starts before the lines are loaded. The loaded lines reach
            // linesList through the lines observer.
            switchPanel(binding.bottomToolbar.ornamentMenu, binding.bottomToolbar.stickerList);
            ornamentViewModel.loadLines(context);
        }

        @Override
        public void onColorClick(View view) {
            // Without a selected ornament sticker the tap is ignored and no hint is shown.
            if (isOrnamentStickerSelected()) {
                showColorPicker(getString(R.string.change_ornament_color_message));
            }
        }


        @Override
        public void onBordersClick(View view) {
            switchPanel(binding.bottomToolbar.ornamentMenu, binding.bottomToolbar.ornamentList);
            // Loaded borders reach backgroundList through the borders observer.
            ornamentViewModel.loadBorders(context);
        }

        @Override
        public void onOrnamentSelected(String itemPath) {
            try {
                // The item path carries an asset prefix, which is stripped before the drawable is
                // loaded from assets.
                Drawable back = FileUtil.loadAssetDrawable(context, FileUtil.stripAssetPrefix(itemPath));

                ornamentSticker = new DrawableSticker(back);
                // The ornament type makes a later selection of this sticker open the ornament
                // panel, and lets the color picker tint it.
                ornamentSticker.setType(StickerType.ORNAMENT_STICKER);
                binding.layoutStickerView.stickerView.addSticker(ornamentSticker);

                // After adding the sticker, the panel leaves whichever list is current for
                // contentLayoutLeft. If neither list is current, the panels stay as they are.
                int oId = textOnPhotoViewModel.getCurrentGroup().getValue().getId();

                if (oId == binding.bottomToolbar.stickerList.getId()) {
                    switchPanel(binding.bottomToolbar.stickerList, binding.bottomToolbar.contentLayoutLeft);
                } else if (oId == binding.bottomToolbar.ornamentList.getId()) {
                    switchPanel(binding.bottomToolbar.ornamentList, binding.bottomToolbar.contentLayoutLeft);
                }

            } catch (IOException e) {
                // On a load failure the error is only printed. No sticker is added and the panel
                // does not change.
                e.printStackTrace();
            }
        }
    };
    /**
     * Handles the text tools panel. Apart from onAddClick, each action needs a selected text
     * sticker and otherwise shows a hint toast.
     */
    private TextOptionsListener textListener = new TextOptionsListener() {
        @Override
        public void onFontListClick(View view) {

            if (isTextStickerSelected()) {
                textStickerViewModel.loadFonts(context.getApplicationContext());
                // Fonts are loaded into fontList. A tapped font comes back through
                // onTypefaceChanged, since the font adapter was given this listener.
                switchPanel(binding.bottomToolbar.panelLayout, binding.bottomToolbar.textTab);
            } else {
                showSelectTextStickerHint();
            }

        }

        @Override
        public void onAddClick(View view) {

            // With no text sticker selected this does nothing, not even a hint. When it does act,
            // CREATE_NEW makes the observer add a separate new sticker.
            if (isTextStickerSelected()) {
                textSticker = (StickerLayer) binding.layoutStickerView.stickerView.getCurrentSticker();

                showTextFragment(null);

                editMode = EditMode.CREATE_NEW;
            }


        }

        @Override
        public void onStyleClick(View view) {
            if (isTextStickerSelected()) {
                // panelContent hosts the TextStyleFragment that was added in
                // initBindingAndAdapters.
                switchPanel(binding.bottomToolbar.panelLayout, binding.bottomToolbar.panelContent);
            } else {
                showSelectTextStickerHint();
            }
        }

        @Override
        public void onEditClick(View view) {

            if (isTextStickerSelected()) {
                textSticker = (StickerLayer) binding.layoutStickerView.stickerView.getCurrentSticker();

                // The dialog opens prefilled with the sticker's current text. EDIT mode makes the
                // observer write the result back into the selected sticker.
                showTextFragment(textSticker.getText());

                editMode = EditMode.EDIT;
            } else {
                showSelectTextStickerHint();
            }

        }

        @Override
        public void onColorClick(View view) {

            if (isTextStickerSelected()) {
                showColorPicker(getString(R.string.text_color_picker_title));
            } else {
                showSelectTextStickerHint();
            }

        }

        @Override
        public void onTypefaceChanged(Typeface typeface) {

            if (isTextStickerSelected()) {
                textSticker = (StickerLayer) binding.layoutStickerView.stickerView.getCurrentSticker();
                // The typeface is written into the sticker's own style state, which is then passed
                // to setStyle. The style observer applies that state to the current sticker and
                // redraws it.
                textSticker.getTextStyleState().setTypeface(typeface);
                textStickerViewModel.setStyle(textSticker.getTextStyleState());
            } else {
                showSelectTextStickerHint();
            }

        }
    };
    /**
     * Buttons of the confirm dialog: primary closes the dialog and keeps editing, secondary closes
     * the dialog and the screen, and tertiary opens the preview.
     */
    private BaseAlertDialog.ButtonListener dialogListener = new BaseAlertDialog.ButtonListener() {
        @Override
        public void onPrimaryClick(View v) {
            // The isShowing check avoids dismissing a dialog that is already gone.
            if (confirmDialog.isShowing()) {
                confirmDialog.dismiss();
            }
        }

        @Override
        public void onSecondaryClick(View v) {
            confirmDialog.dismiss();
            TextOnPhotoActivity.this.finish();
        }

        @Override
        public void onTertiaryClick(View v) {
            // Through the toolbar handler, which also hands the canvas bitmap to the preview.
            menuListener.onPreviewClick(v);
            confirmDialog.dismiss();
        }
    };
    private Handler handler;
    private Runnable delayedAdTask;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // While the confirm dialog is up, the activity returns false without dispatching, so
        // touches never reach the canvas or the toolbar.
        if (confirmDialog != null && confirmDialog.isShowing()) {
            return false;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_GALLERY_IMAGE) {
            // A cancelled pick or a result without data leaves the background unchanged.
            if (resultCode == RESULT_OK && null != data) {
                Uri selectedImage = data.getData();
                textOnPhotoViewModel.loadBackgroundFromUri(context, selectedImage);
            }
        }

        if (requestCode == REQUEST_BACKGROUND_TEMPLATE) {
            // Only a successful template result is used, and the whole intent is passed on for the
            // ViewModel to read.
            if (resultCode == RESULT_OK) {
                textOnPhotoViewModel.loadBackgroundFromTemplate(context, data);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // if preview is open back when back button is pressed
        if (dialogOpen) {
            // A back press while a dialog is flagged open only clears the flag. Panels and the
            // confirm dialog are left alone.
            dialogOpen = false;
            return;
        }

        // With a non-empty stack and a panel other than the root current, back steps one panel up.
        // At the root, or with an empty stack, the confirm dialog opens.
        if (!textOnPhotoViewModel.isGroupStackEmpty()) {
            if (textOnPhotoViewModel.getCurrentGroup().getValue().getId()
                    != binding.bottomToolbar.ornamentTab.getId()) {
                goBackToPreviousPanel();
                return;
            }
        }

        confirmDialog = new BaseAlertDialog(context, getString(R.string.save_dialog_title_sample),
                R.drawable.ic_question,
                dialogListener);

        confirmDialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters: binding comes before the view models because initViewModels reads
        // binding views, observers need the view models, and the eraser sticker needs the
        // stickerView.
        super.onCreate(savedInstanceState);
        // Window features must be requested before the content view is set, which happens later
        // inside initBindingAndAdapters.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getSupportActionBar().hide();

        // context must be assigned before initBindingAndAdapters, because the grid layout managers
        // and adapters built there use it.
        context = this;

        initBindingAndAdapters();

        initViewModels();

        observeLiveData();

        loadEraserImageFromIntent();
    }

    /**
     * Adds a bitmap sticker when the screen was started with an eraser file path. If the intent or
     * the extra is missing, nothing is added.
     */
    private void loadEraserImageFromIntent() {

        Intent intent = getIntent();

        if (intent != null) {
            String result = intent.getStringExtra(ERASER_IMAGE_EXTRA);

            if (result != null) {

                Bitmap bitmap = BitmapFactory.decodeFile(result);
                Drawable drawable = new BitmapDrawable(getResources(), bitmap);
                binding.layoutStickerView.stickerView.addSticker(new DrawableSticker(drawable));
            }

        }
    }

    private void initViewModels() {
        // All five view models are scoped to this activity through ViewModelProviders, so their
        // state outlives configuration changes.
        textOnPhotoViewModel = ViewModelProviders.of(this).get(TextOnPhotoViewModel.class);
        ornamentViewModel = ViewModelProviders.of(this).get(OrnamentViewModel.class);
        textStickerViewModel = ViewModelProviders.of(this).get(TextStickerViewModel.class);
        erasersViewModel = ViewModelProviders.of(this).get(ErasersViewModel.class);
        previewViewModel = ViewModelProviders.of(this).get(PreviewViewModel.class);

        // Panels of an earlier instance of this screen are dropped; navigation starts at the root.
        textOnPhotoViewModel.clearGroups();
        textOnPhotoViewModel.setCurrentGroup(binding.bottomToolbar.ornamentTab);
    }

    /**
     * Slides out every panel except the root ornamentTab and textTab, and hides each one when its
     * animation ends. The group stack is not changed here; callers follow up with switchPanel and,
     * where needed, clearGroups.
     */
    private void hideAllPanels() {
        hideWithAnimation(binding.bottomToolbar.backgroundTab);
        hideWithAnimation(binding.bottomToolbar.backgroundMenu);
        hideWithAnimation(binding.bottomToolbar.bottomBarContent);
        hideWithAnimation(binding.bottomToolbar.stickerList);
        hideWithAnimation(binding.bottomToolbar.ornamentList);
        hideWithAnimation(binding.bottomToolbar.ornamentMenu);
        hideWithAnimation(binding.bottomToolbar.contentLayoutLeft);
        hideWithAnimation(binding.bottomToolbar.panelLayout);
        hideWithAnimation(binding.bottomToolbar.panelContent);
    }

    private void goBackToPreviousPanel() {
        // current is read before setCurrentGroup overwrites it. For example, with stack
        // [ornamentTab] and backgroundMenu current, the pop returns ornamentTab, which becomes
        // current while backgroundMenu slides out.
        final ViewGroup previous = textOnPhotoViewModel.popGroup();
        final ViewGroup current = textOnPhotoViewModel.getCurrentGroup().getValue();

        textOnPhotoViewModel.setCurrentGroup(previous);

        // The fab belongs to panelLayout and shows only while it is current.
        if (current.getId() == binding.bottomToolbar.panelLayout.getId()) {
            binding.fab.hide();
        } else if (previous.getId() == binding.bottomToolbar.panelLayout.getId()) {
            binding.fab.show();
        }

        // Visibility is swapped only after the slide-out ends, so the old and new panels never
        // show at the same time.
        YoYo.with(Techniques.SlideOutDown)
                .duration(ANIMATION_DURATION)
                .withListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        current.setVisibility(View.GONE);
                        previous.setVisibility(View.VISIBLE);
                        YoYo.with(Techniques.SlideInUp)
                                .duration(ANIMATION_DURATION)
                                .playOn(previous);
                    }
                })
                .playOn(current);
    }

    /**
     * Shows topLayout and backgroundCard only while the remote config enables advanced features,
     * and removes them from layout otherwise.
     */
    private void refreshPremiumViews() {
        boolean advanceFeatureEnabled = RemoteConfigManager.getInstance().isAdvanceFeatureEnabled();

        binding.bottomToolbar.topLayout.setVisibility(advanceFeatureEnabled ? View.VISIBLE : View.GONE);
        binding.bottomToolbar.backgroundCard.setVisibility(advanceFeatureEnabled ? View.VISIBLE : View.GONE);
    }

    private void initBindingAndAdapters() {

        // Every adapter starts with an empty list, to be filled later by the observers. The
        // observers cast getAdapter() to these exact adapter classes, so the classes must match.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_textonphoto);
        binding.layoutStickerView.stickerView.setLocked(false);
        // The canvas is left unlocked so stickers can be moved, and constrained so they are kept
        // inside the view.
        binding.layoutStickerView.stickerView.setConstrained(true);
        binding.layoutStickerView.stickerView.setActivity(TextOnPhotoActivity.this);
        binding.layoutStickerView.stickerView.initIcons();
        binding.layoutStickerView.stickerView.setOnStickerListener(stickerViewListener);

        binding.bottomToolbar.textList.setLayoutManager(new GridLayoutManager(context, spanCount));
        EraserAdapter eraserAdapter = new EraserAdapter(TextOnPhotoActivity.this, new ArrayList<String>(), erasersListener);
        binding.bottomToolbar.textList.setAdapter(eraserAdapter);

        // stickers
        binding.bottomToolbar.pager.setAdapter(new StickerPagerAdapter(getSupportFragmentManager(), context, new ArrayList<String>()));
        // The tab layout mirrors the pager's pages. setTabIcons later sets icons on these tabs by
        // position.
        binding.bottomToolbar.tabLayout.setupWithViewPager(binding.bottomToolbar.pager);

        binding.bottomToolbar.fontList.setLayoutManager(new GridLayoutManager(context, spanCount));
        FontAdapter fontAdapter = new FontAdapter(TextOnPhotoActivity.this, new ArrayList<String>(), textListener);
        binding.bottomToolbar.fontList.setAdapter(fontAdapter);

        binding.bottomToolbar.linesList.setLayoutManager(new GridLayoutManager(context, spanCount));
        OrnamentAdapter ornamentAdapter = new OrnamentAdapter(TextOnPhotoActivity.this, new ArrayList<String>(), ornamentListener);
        binding.bottomToolbar.linesList.setAdapter(ornamentAdapter);

        binding.bottomToolbar.backgroundList.setLayoutManager(new GridLayoutManager(context, spanCount));
        // The borders list also reports to ornamentListener, so a border pick is added through
        // onOrnamentSelected, the same as a line.
        OrnamentAdapter borderAdapter = new OrnamentAdapter(TextOnPhotoActivity.this, new ArrayList<String>(), ornamentListener);
        binding.bottomToolbar.backgroundList.setAdapter(borderAdapter);

        // The fab starts hidden and is shown only together with panelLayout.
        binding.fab.hide();

        // The style panel shows TextStyleFragment, which a recreated screen already has back.
        if (getSupportFragmentManager().findFragmentById(R.id.panel_content) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.panel_content, TextStyleFragment.newInstance()).commit();
        }

        // The layout calls menuListener for the root toolbar through its style handler variable.
        binding.setStyleHandler(menuListener);

        binding.setBackgroundHandler(backgroundListener);

        binding.setTextHandler(textListener);

        binding.setOrnamentHandler(ornamentListener);

        // One interstitial is scheduled each time the screen is created.
        scheduleDelayedAd();

    }

    private boolean isOrnamentStickerSelected() {
        // Null-safe: with nothing selected this returns false, which also protects the casts made
        // by callers.
        return binding.layoutStickerView.stickerView.getCurrentSticker() != null &&
                binding.layoutStickerView.stickerView.getCurrentSticker().getType() == StickerType.ORNAMENT_STICKER;
    }

    private boolean isTextStickerSelected() {
        return binding.layoutStickerView.stickerView.getCurrentSticker() != null &&
                binding.layoutStickerView.stickerView.getCurrentSticker().getType() == StickerType.TEXT_STICKER;
    }

    private void showOrnamentPanel() {
        // Does nothing if contentLayoutLeft is already current. Otherwise it hides every panel and
        // switches from the root, pushing ornamentTab onto whatever the stack already holds.
        if (textOnPhotoViewModel.getCurrentGroup().getValue().getId() != binding.bottomToolbar.contentLayoutLeft.getId()) {
            hideAllPanels();
            switchPanel(binding.bottomToolbar.ornamentTab, binding.bottomToolbar.contentLayoutLeft);
        }
    }

    private void showTextPanel() {
        // If the current panel is not already a text panel, the toolbar is reset to the root and
        // panelLayout is opened with its fab. The style ViewModel is always synced with the
        // selected text sticker.
        int gId = textOnPhotoViewModel.getCurrentGroup().getValue().getId();

        if (gId != binding.bottomToolbar.panelLayout.getId() &&
                gId != binding.bottomToolbar.textTab.getId() &&
                gId != binding.bottomToolbar.panelContent.getId() &&
                gId != binding.bottomToolbar.panelLayout.getId()) {
            hideAllPanels();
            // Clearing the stack before switchPanel leaves it as [ornamentTab], so a single back
            // press from panelLayout returns to the root.
            textOnPhotoViewModel.clearGroups();
            switchPanel(binding.bottomToolbar.ornamentTab, binding.bottomToolbar.panelLayout);

            binding.fab.show();
        }

        // Passing the sticker's style state lets the style controls show its values. The style
        // observer then applies the same state back to this sticker.
        textSticker = (StickerLayer) getCurrentSticker();
        if (textSticker != null) {
            textStickerViewModel.setStyle(textSticker.getTextStyleState());
        }
    }

    private void observeLiveData() {

        // An empty eraser list shows the title text in place of the grid. A null list takes the
        // else branch and is passed on to setItems.
        erasersViewModel.getErasers().observe(this, new Observer<ArrayList<String>>() {
            @Override
            public void onChanged(@Nullable ArrayList<String> erasers) {

                if (erasers != null && erasers.size() == 0) {
                    binding.bottomToolbar.titleText.setVisibility(View.VISIBLE);
                    binding.bottomToolbar.textList.setVisibility(View.GONE);
                } else {
                    binding.bottomToolbar.titleText.setVisibility(View.GONE);
                    binding.bottomToolbar.textList.setVisibility(View.VISIBLE);
                    ((EraserAdapter) binding.bottomToolbar.textList.getAdapter()).setItems(erasers);
                }
            }
        });

        ornamentViewModel.getLines().observe(this, new Observer<ArrayList<String>>() {
            @Override
            public void onChanged(@Nullable ArrayList<String> lines) {
                ((OrnamentAdapter) binding.bottomToolbar.linesList
                        .getAdapter()).setItems(lines);
            }
        });

        ornamentViewModel.getBorders().observe(this, new Observer<ArrayList<String>>() {
            @Override
            public void onChanged(@Nullable ArrayList<String> borders) {
                ((OrnamentAdapter) binding.bottomToolbar.backgroundList.getAdapter()).setItems(borders);
            }
        });

        textStickerViewModel.getFontsLiveData().observe(this, new Observer<ArrayList<String>>() {
            @Override
            public void onChanged(@Nullable ArrayList<String> fonts) {
                ((FontAdapter) binding.bottomToolbar.fontList.getAdapter()).setFontNames(fonts);
            }
        });

        textStickerViewModel.getTextLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String text) {

                // EDIT updates the selected sticker in place. CREATE_NEW builds a new StickerLayer
                // typed TEXT_STICKER, so selecting it later routes to the text panel.
                if (editMode == EditMode.EDIT) {
                    textSticker = (StickerLayer) binding.layoutStickerView.stickerView.getCurrentSticker();
                    textSticker.setText(text);
                    textSticker.refresh();
                    binding.layoutStickerView.stickerView.updateSticker(textSticker);
                } else if (editMode == EditMode.CREATE_NEW) {
                    textSticker = new StickerLayer(context);
                    textSticker.setText(text);
                    textSticker.setType(StickerType.TEXT_STICKER);
                    textSticker.refresh();
                    binding.layoutStickerView.stickerView.addSticker(textSticker);
                }

                // Whatever the mode, the text panel is then shown and synced with the current
                // sticker's style.
                showTextPanel();
            }
        });

        textStickerViewModel.getStyleLiveData().observe(this, new Observer<TextStyleState>() {
            @Override
            public void onChanged(@Nullable TextStyleState textStyleState) {

                // The instanceof check makes style changes do nothing unless a text layer is the
                // selected sticker.
                if (binding.layoutStickerView.stickerView.getCurrentSticker() instanceof StickerLayer) {
                    textSticker = (StickerLayer) binding.layoutStickerView.stickerView.getCurrentSticker();
                    textSticker.setTextStyle(textStyleState);
                    textSticker.refresh();
                    binding.layoutStickerView.stickerView.updateSticker(textSticker);
                }
            }
        });

        textOnPhotoViewModel.getTabNames().observe(this, new Observer<List<String>>() {
            @Override
            public void onChanged(@Nullable List<String> names) {
                ((StickerPagerAdapter) binding.bottomToolbar.pager.getAdapter()).setFolders(names);
            }
        });

        // Icons are assigned by tab position, so the list must have an entry for every tab in the
        // tab layout.
        textOnPhotoViewModel.getTabIcons().observe(this, new Observer<List<Integer>>() {
            @Override
            public void onChanged(@Nullable final List<Integer> tabIcons) {

                setTabIcons(tabIcons);
            }
        });

        textOnPhotoViewModel.getBackgroundDrawable().observe(this, new Observer<Drawable>() {
            @Override
            public void onChanged(@Nullable Drawable background) {
                // set wrap content
                ViewGroup.LayoutParams stickerViewParams = binding.layoutStickerView.stickerView.getLayoutParams();
                stickerViewParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                stickerViewParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;

                ViewGroup.LayoutParams backgroundParams = binding.layoutStickerView.backgroundImage.getLayoutParams();
                backgroundParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                backgroundParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;

                binding.layoutStickerView.backgroundImage.setImageDrawable(background);
                // Any earlier solid color is cleared, so only the image shows behind the stickers.
                binding.layoutStickerView.backgroundImage.setBackgroundColor(Color.TRANSPARENT);
                binding.layoutStickerView.stickerView.setBackgroundColor(Color.TRANSPARENT);

                // Only a background picked from the background menu closes it; a value delivered
                // again to a recreated screen leaves its panels as they are.
                if (textOnPhotoViewModel.getCurrentGroup().getValue().getId() == binding.bottomToolbar.backgroundMenu.getId()) {
                    goBackToPreviousPanel();
                }
            }
        });

        // A solid color replaces any image: the image view is collapsed to 0 by 0, the canvas
        // fills its parent, and both views are painted with the color.
        textOnPhotoViewModel.getBackgroundColor().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer color) {

                // collapse the image view
                ViewGroup.LayoutParams backgroundParams = binding.layoutStickerView.backgroundImage.getLayoutParams();
                backgroundParams.width = 0;
                backgroundParams.height = 0;
                binding.layoutStickerView.backgroundImage.setLayoutParams(backgroundParams);

                // set match parent
                ViewGroup.LayoutParams stickerViewParams = binding.layoutStickerView.stickerView.getLayoutParams();
                stickerViewParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                stickerViewParams.height = ViewGroup.LayoutParams.MATCH_PARENT;

                binding.layoutStickerView.stickerView.setLayoutParams(stickerViewParams);

                binding.layoutStickerView.backgroundImage.setBackgroundColor(color);
                binding.layoutStickerView.stickerView.setBackgroundColor(color);
                // The image drawable is removed, so only the color shows.
                binding.layoutStickerView.backgroundImage.setImageDrawable(null);

                // As with images, only a color picked while backgroundMenu is current closes that
                // menu.
                if (textOnPhotoViewModel.getCurrentGroup().getValue().getId() == binding.bottomToolbar.backgroundMenu.getId()) {
                    goBackToPreviousPanel();
                }
            }
        });
    }

    private void showPreview() {

        // The preview is shown as a dialog fragment under its own tag, and dialogOpen is set so
        // the next back press only clears the flag.
        previewFragment = PreviewFragment.newInstance();
        previewFragment.show(getSupportFragmentManager(), "mPreviewFragment");
        dialogOpen = true;
    }

    private void showSelectTextStickerHint() {

        Toast.makeText(context, R.string.select_text_sticker_suggest, Toast.LENGTH_SHORT).show();
    }

    /**
     * Relies on showPreview having run first, since previewFragment is assigned only there. State
     * loss is allowed, so it can be called after state is saved.
     */
    public void dismissPreview() {
        previewFragment.dismissAllowingStateLoss();
        dialogOpen = false;
    }

    protected void scheduleDelayedAd() {
        // Shows an interstitial about 1000 ms after creation. The close callback takes no action.
        handler = new Handler();
        delayedAdTask = new Runnable() {
            @Override
            public void run() {
                InterstitialAdsManager.getInstance().showAd(new InterstitialAdsManager.AdClosedListener() {
                    @Override
                    public void onAdClosed() {

                    }
                });
            }
        };

        handler.postDelayed(delayedAdTask, 1000); // 1 second
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the pending task keeps the ad from firing after the screen is gone. handler is
        // set in scheduleDelayedAd, which runs during onCreate.
        handler.removeCallbacks(delayedAdTask);
    }

    /**
     * Relies on showTextFragment having run first. It clears the same dialogOpen flag that the
     * preview uses.
     */
    public void dismissTextFragment() {
        textFragment.dismissAllowingStateLoss();
        dialogOpen = false;
    }

    private void setTabIcons(List<Integer> tabIcons) {
        // Sets the icon at index i on tab i. For example, 4 tabs need at least 4 icons; a shorter
        // list makes get(i) throw.
        int tabCount = binding.bottomToolbar.tabLayout.getTabCount();

        for (int i = 0; i < tabCount; i++) {
            Objects.requireNonNull(binding.bottomToolbar.tabLayout.getTabAt(i)).setIcon(tabIcons.get(i));
        }
    }

    /**
     * Passing null opens an empty dialog for a new sticker, while a string prefills it for
     * editing. The entered text comes back through the text LiveData.
     */
    private void showTextFragment(String text) {
        textFragment = TextEditDialogFragment.newInstance(text);
        textFragment.show(getSupportFragmentManager(), "mTextFragment");
        // The text dialog shares the dialogOpen flag with the preview.
        dialogOpen = true;
    }

    private void showColorPicker(String message) {


        Dialog colorPickerDialog = ColorPickerDialogBuilder.with(this)
                .setTitle(message)
                .wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
                .density(12)
                .setPositiveButton("Ok", (dialog, selectedColor, allColors) -> {


                    if (textOnPhotoViewModel.getCurrentGroup().getValue() != null &&
                            textOnPhotoViewModel.getCurrentGroup().getValue().getId() ==
                                    binding.bottomToolbar.backgroundMenu.getId()) {
                        textOnPhotoViewModel.setBackgroundColor(selectedColor);
                    } else if (isTextStickerSelected()) {
                        textSticker = (StickerLayer) binding.layoutStickerView.stickerView.getCurrentSticker();
                        textSticker.getTextStyleState().setTextColor(selectedColor);
                        textStickerViewModel.setStyle(textSticker.getTextStyleState());
                    } else if (isOrnamentStickerSelected()) {
                        ornamentSticker = (DrawableSticker) binding.layoutStickerView.stickerView.getCurrentSticker();
                        Drawable drawable = ornamentSticker.getDrawable();
                        // SRC_ATOP paints the color only over the ornament's existing pixels, so
                        // its shape and transparency are kept.
                        drawable.setColorFilter(selectedColor, PorterDuff.Mode.SRC_ATOP);
                        ornamentSticker.setDrawable(drawable);
                        binding.layoutStickerView.stickerView.updateSticker(ornamentSticker);
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .build();

        // The animation style is set on the window attributes before the dialog is shown.
        colorPickerDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        colorPickerDialog.setCancelable(false);
        colorPickerDialog.show();

    }

    /**
     * Public entry for adding an asset sticker. The asset prefix is stripped before loading, no
     * sticker type is set, and a load failure is only printed.
     */
    public void addImageSticker(String assetPath) {
        try {
            Drawable back = FileUtil.loadAssetDrawable(this, FileUtil.stripAssetPrefix(assetPath));
            binding.layoutStickerView.stickerView.addSticker(new DrawableSticker(back));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void switchPanel(final ViewGroup from, final ViewGroup to) {
        // The caller names the panel to leave, and it is pushed exactly as given, even if a
        // different panel is on screen. Leaving panelLayout also hides its fab.
        textOnPhotoViewModel.pushGroup(from);
        textOnPhotoViewModel.setCurrentGroup(to);
        if (from.getId() == binding.bottomToolbar.panelLayout.getId()) {
            binding.fab.hide();
        }

        // Visibility changes at the end of the slide-out, then the new panel slides in.
        YoYo.with(Techniques.SlideOutDown)
                .duration(ANIMATION_DURATION)
                .withListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        from.setVisibility(View.GONE);
                        to.setVisibility(View.VISIBLE);
                        YoYo.with(Techniques.SlideInUp)
                                .duration(ANIMATION_DURATION)
                                .playOn(to);
                    }
                })
                .playOn(from);
    }

    private void hideWithAnimation(final View target) {
        // The view is set to GONE only after it has slid out, so it animates before leaving the
        // layout.
        YoYo.with(Techniques.SlideOutDown)
                .duration(ANIMATION_DURATION)
                .withListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        target.setVisibility(View.GONE);
                    }
                })
                .playOn(target);
    }

    /**
     * Public access to the canvas selection. It returns null when no sticker is selected.
     */
    public Sticker getCurrentSticker() {
        return binding.layoutStickerView.stickerView.getCurrentSticker();
    }

    enum ColorTarget {
        STICKERVIEW_BACKGROUND_EDIT, TEXT_STICKER_COLOR_EDIT, ORNAMENT_COLOR_EDIT
    }

    /**
     * Two modes read by the text observer: CREATE_NEW adds a sticker, EDIT rewrites the selected
     * one.
     */
    enum EditMode {

        CREATE_NEW, EDIT
    }
}
