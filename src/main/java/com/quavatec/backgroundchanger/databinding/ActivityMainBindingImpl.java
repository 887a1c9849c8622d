/*
 * Concrete binding for the main screen that locates the layout's views and routes their clicks to
 * a single MainClickListener. Setting the handler marks a dirty bit and requests a rebind. Later,
 * executeBindings takes and clears the dirty bits under the object lock. When a relevant bit is
 * set, it points seven reusable View.OnClickListener objects at the handler and attaches them to
 * three cards, three buttons and the ad touch area. Each listener class forwards onClick to one
 * handler method, so clicks reach the handler only after a rebind pass has run.
 */
package com.quavatec.backgroundchanger.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.quavatec.backgroundchanger.feature.main.MainClickListener;
import com.quavatec.textonphoto.R;

public class ActivityMainBindingImpl extends ActivityMainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to their slots in the bindings array, slots 8 to 18. Slots 0 to 7 hold views
     * that mapBindings finds by their tag rather than by an id listed here, which is why the
     * constructor clears those tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_action, 8);
        sViewsWithIds.put(R.id.layout_action_top, 9);
        sViewsWithIds.put(R.id.btn_more_app, 10);
        sViewsWithIds.put(R.id.btn_rate_app, 11);
        sViewsWithIds.put(R.id.btn_share_app, 12);
        sViewsWithIds.put(R.id.img_banner_clound, 13);
        sViewsWithIds.put(R.id.ads_view, 14);
        sViewsWithIds.put(R.id.layout_ads, 15);
        sViewsWithIds.put(R.id.banner_container, 16);
        sViewsWithIds.put(R.id.loading_ads_layout, 17);
        sViewsWithIds.put(R.id.ad_animation, 18);
    }
    // views
    @NonNull
    private final Button moreAppButton;
    @NonNull
    private final Button rateAppButton;
    @NonNull
    private final Button shareAppButton;
    @NonNull
    private final RelativeLayout adsTouchArea;
    // listeners
    private MoreAppClickListener moreAppListener;
    private EraserToolClickListener eraserToolListener;
    private LibraryClickListener libraryListener;
    private ShareAppClickListener shareAppListener;
    private AdsClickListener adsListener;
    private TextOnPhotoClickListener textOnPhotoListener;
    private RateAppClickListener rateAppListener;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the size of the bindings array, one slot for each index 0 to 18 used below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    /**
     * The casts fix each view's slot: 0 is the root layout, 1 to 3 are the eraser, library and
     * text-on-photo cards, 4 to 6 are the private buttons, and 7 is the ad touch area. A layout
     * change that moves a view requires changing the slot and the cast together.
     */
    private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LottieAnimationView) bindings[18]
            , (LottieAnimationView) bindings[14]
            , (LinearLayout) bindings[16]
            , (CardView) bindings[10]
            , (CardView) bindings[11]
            , (CardView) bindings[12]
            , (CardView) bindings[1]
            , (CardView) bindings[3]
            , (CardView) bindings[2]
            , (ImageView) bindings[13]
            , (RelativeLayout) bindings[8]
            , (LinearLayout) bindings[9]
            , (RelativeLayout) bindings[15]
            , (LinearLayout) bindings[17]
            , (RelativeLayout) bindings[0]
            );
        // Clears the tags that mapBindings used to find these views, so the views carry no lookup
        // markers afterward.
        this.eraserToolCard.setTag(null);
        this.libraryCard.setTag(null);
        this.textOnPhotoCard.setTag(null);
        this.rootLayout.setTag(null);
        this.moreAppButton = (Button) bindings[4];
        this.moreAppButton.setTag(null);
        this.rateAppButton = (Button) bindings[5];
        this.rateAppButton.setTag(null);
        this.shareAppButton = (Button) bindings[6];
        this.shareAppButton.setTag(null);
        this.adsTouchArea = (RelativeLayout) bindings[7];
        this.adsTouchArea.setTag(null);
        // Tags the root with this binding, so a later lookup of the binding for this root returns
        // this instance.
        setRootTag(root);
        // Schedules the first executeBindings pass; no click listeners are attached until that
        // pass runs.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Locks on this, as the setters and executeBindings do, so a flag set on another thread is
        // seen here.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with the full-rebind bit alone; the 0x3 mask in executeBindings() still
            // matches it.
            mDirtyFlags = 2L;
        }
        // Called outside the lock; it asks the base class to schedule a binding pass.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 8, the handler, is handled; any other id returns false, telling the
        // caller nothing was set.
        boolean variableSet = true;
        if (8 == variableId) {
            setMainHandler((MainClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMainHandler(@Nullable MainClickListener handler) {
        // The field is written outside the lock; the dirty bit set next is what makes
        // executeBindings read it again.
        this.mainHandler = handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property id 8 matches the id accepted in setVariable.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, because the super constructor got 0, so there is never
        // a field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step. A setMainHandler call that arrives
        // during this pass sets a fresh bit and triggers another pass, so it is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EraserToolClickListener androidViewViewOnClickListenerEraserTool = null;
        LibraryClickListener androidViewViewOnClickListenerLibrary = null;
        RateAppClickListener androidViewViewOnClickListenerRateApp = null;
        ShareAppClickListener androidViewViewOnClickListenerShareApp = null;
        AdsClickListener androidViewViewOnClickListenerAds = null;
        TextOnPhotoClickListener androidViewViewOnClickListenerTextOnPhoto = null;
        // Read once into a local, so every listener built in this pass points at the same handler
        // even if the field changes meanwhile.
        MainClickListener mainHandler = this.mainHandler;
        MoreAppClickListener androidViewViewOnClickListenerMoreApp = null;

        // 0x3 covers bit 0x1 from setMainHandler and bit 0x2 from invalidateAll. For example,
        // after the constructor the flags are 2, and 2 & 3 = 2, so the listeners are built on the
        // first pass.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null handler every listener local stays null, and the block below removes
                // the click listeners from all seven views.
                if (mainHandler != null) {
                    // read mainHandler::onMoreAppClick
                    androidViewViewOnClickListenerMoreApp = (((moreAppListener == null) ? (moreAppListener = new MoreAppClickListener()) : moreAppListener).setHandler(mainHandler));
                    // read mainHandler::onEraserToolClick
                    androidViewViewOnClickListenerEraserTool = (((eraserToolListener == null) ? (eraserToolListener = new EraserToolClickListener()) : eraserToolListener).setHandler(mainHandler));
                    // read mainHandler::onLibraryClick
                    androidViewViewOnClickListenerLibrary = (((libraryListener == null) ? (libraryListener = new LibraryClickListener()) : libraryListener).setHandler(mainHandler));
                    // read mainHandler::onShareAppClick
                    androidViewViewOnClickListenerShareApp = (((shareAppListener == null) ? (shareAppListener = new ShareAppClickListener()) : shareAppListener).setHandler(mainHandler));
                    // read mainHandler::onAdsClick
                    androidViewViewOnClickListenerAds = (((adsListener == null) ? (adsListener = new AdsClickListener()) : adsListener).setHandler(mainHandler));
                    // read mainHandler::onTextOnPhotoClick
                    androidViewViewOnClickListenerTextOnPhoto = (((textOnPhotoListener == null) ? (textOnPhotoListener = new TextOnPhotoClickListener()) : textOnPhotoListener).setHandler(mainHandler));
                    // read mainHandler::onRateAppClick
                    androidViewViewOnClickListenerRateApp = (((rateAppListener == null) ? (rateAppListener = new RateAppClickListener()) : rateAppListener).setHandler(mainHandler));

            }
        }
        // Uses the same mask as above, so views get new listeners exactly when the listeners were
        // recomputed.
        if ((dirtyFlags & 0x3L) != 0) {

            // The moreAppCard, rateAppCard and shareAppCard fields get no listener here; the more,
            // rate and share clicks are wired to the private buttons in slots 4 to 6.
            this.eraserToolCard.setOnClickListener(androidViewViewOnClickListenerEraserTool);
            this.libraryCard.setOnClickListener(androidViewViewOnClickListenerLibrary);
            this.textOnPhotoCard.setOnClickListener(androidViewViewOnClickListenerTextOnPhoto);
            this.moreAppButton.setOnClickListener(androidViewViewOnClickListenerMoreApp);
            this.rateAppButton.setOnClickListener(androidViewViewOnClickListenerRateApp);
            this.shareAppButton.setOnClickListener(androidViewViewOnClickListenerShareApp);
            this.adsTouchArea.setOnClickListener(androidViewViewOnClickListenerAds);
        }
    }
    // Listener Stub Implementations
    public static class MoreAppClickListener implements android.view.View.OnClickListener{
        /**
         * onClick dereferences this field directly. The listener is attached only when setHandler
         * received a non-null value, because setHandler returns null otherwise.
         */
        private MainClickListener handler;
        /**
         * Returns this so executeBindings can update and attach the listener in one expression; a
         * null value yields null, which removes the view's listener.
         */
        public MoreAppClickListener setHandler(MainClickListener value) {
            this.handler = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            // Passes the clicked view to the handler unchanged.
            this.handler.onMoreAppClick(view); 
        }
    }
    /**
     * Same shape as MoreAppClickListener; forwards clicks on the eraser tool card to
     * onEraserToolClick.
     */
    public static class EraserToolClickListener implements android.view.View.OnClickListener{
        private MainClickListener handler;
        public EraserToolClickListener setHandler(MainClickListener value) {
            this.handler = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            this.handler.onEraserToolClick(view); 
        }
    }
    /**
     * Forwards clicks on the library card to onLibraryClick, with the same null handling through
     * setHandler.
     */
    public static class LibraryClickListener implements android.view.View.OnClickListener{
        private MainClickListener handler;
        public LibraryClickListener setHandler(MainClickListener value) {
            this.handler = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            this.handler.onLibraryClick(view); 
        }
    }
    /**
     * Forwards clicks on the share button in slot 6 to onShareAppClick.
     */
    public static class ShareAppClickListener implements android.view.View.OnClickListener{
        private MainClickListener handler;
        public ShareAppClickListener setHandler(MainClickListener value) {
            this.handler = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            this.handler.onShareAppClick(view); 
        }
    }
    /**
     * Forwards clicks on the ad touch area in slot 7 to onAdsClick.
     */
    public static class AdsClickListener implements android.view.View.OnClickListener{
        private MainClickListener handler;
        public AdsClickListener setHandler(MainClickListener value) {
            this.handler = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            this.handler.onAdsClick(view); 
        }
    }
    /**
     * Forwards clicks on the text-on-photo card to onTextOnPhotoClick.
     */
    public static class TextOnPhotoClickListener implements android.view.View.OnClickListener{
        private MainClickListener handler;
        public TextOnPhotoClickListener setHandler(MainClickListener value) {
            this.handler = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            this.handler.onTextOnPhotoClick(view); 
        }
    }
    /**
     * Forwards clicks on the rate button in slot 5 to onRateAppClick.
     */
    public static class RateAppClickListener implements android.view.View.OnClickListener{
        private MainClickListener handler;
        public RateAppClickListener setHandler(MainClickListener value) {
            this.handler = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            this.handler.onRateAppClick(view); 
        }
    }
}
