/*
 * Maps layout resources to their generated binding classes for the data binding runtime.
 * INTERNAL_LAYOUT_ID_LOOKUP first turns an R.layout id into a dense internal code, and
 * getDataBinder switches on that code, checks the root view's tag and builds the matching binding.
 * getLayoutId goes the other way, from a tag string back to a resource id, and convertBrIdToString
 * turns a binding variable id into its name. All tables are static and filled once during class
 * initialization, so the three lookups must stay in step whenever a layout is added or renamed.
 */
package com.quavatec.backgroundchanger;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.quavatec.backgroundchanger.databinding.BaseAlertDialogBindingImpl;
import com.quavatec.backgroundchanger.databinding.ActivityBackgroundTemplateBindingImpl;
import com.quavatec.backgroundchanger.databinding.ActivityLibraryBindingImpl;
import com.quavatec.backgroundchanger.databinding.ActivityMainBindingImpl;
import com.quavatec.backgroundchanger.databinding.BackgroundTemplateItemBindingImpl;
import com.quavatec.backgroundchanger.databinding.EraserSaveDialogBindingImpl;
import com.quavatec.backgroundchanger.databinding.RcItemBindingImpl;
import com.quavatec.backgroundchanger.databinding.LibraryDetailItemBindingImpl;
import com.quavatec.backgroundchanger.databinding.LibraryItemBindingImpl;
import com.quavatec.backgroundchanger.databinding.ListLibraryFragmentBindingImpl;
import com.quavatec.backgroundchanger.databinding.NameEditDialogBindingImpl;
import com.quavatec.backgroundchanger.databinding.TextStyleItemBindingImpl;
import com.quavatec.backgroundchanger.databinding.HideButtonLayoutBindingImpl;
import com.quavatec.backgroundchanger.databinding.PreviewToolbarBindingImpl;
import com.quavatec.backgroundchanger.databinding.FragmentPreviewBindingImpl;
import com.quavatec.backgroundchanger.databinding.RateMeDialogBindingImpl;
import com.quavatec.backgroundchanger.databinding.ResetProgressDialogBindingImpl;
import com.quavatec.backgroundchanger.databinding.FragmentStickerBindingImpl;
import com.quavatec.backgroundchanger.databinding.MainStickerViewBindingImpl;
import com.quavatec.backgroundchanger.databinding.FragmentEditTextBindingImpl;
import com.quavatec.backgroundchanger.databinding.ActivityTextonphotoBindingImpl;
import com.quavatec.backgroundchanger.databinding.TextOnPhotoBottomBarBindingImpl;
import com.quavatec.backgroundchanger.databinding.TextOnPhotoToolbarBindingImpl;
import com.quavatec.backgroundchanger.databinding.TextStyleBindingImpl;
import com.quavatec.textonphoto.R;

import java.util.HashMap;

/**
 * Holds no instance fields, and every answer comes from the static tables below, so any instance
 * behaves the same.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Internal layout codes run densely from 1 to 24, one per layout, and serve as the switch labels
   * in getDataBinder. Zero is left unused because SparseIntArray.get returns 0 for an absent key,
   * so a code of 0 means this mapper does not handle the layout.
   */
  private static final int LAYOUT_ACTIVITYBACKGROUNDTEMPLATE = 1;

  private static final int LAYOUT_ACTIVITYLIBRARY = 2;

  private static final int LAYOUT_ACTIVITYMAIN = 3;

  private static final int LAYOUT_ACTIVITYTEXTONPHOTO = 4;

  private static final int LAYOUT_BACKGROUNDTEMPLATEITEM = 5;

  private static final int LAYOUT_BASEALERTDIALOG = 6;

  private static final int LAYOUT_ERASERSAVEDIALOG = 7;

  private static final int LAYOUT_FRAGMENTEDITTEXT = 8;

  private static final int LAYOUT_FRAGMENTPREVIEW = 9;

  private static final int LAYOUT_FRAGMENTSTICKER = 10;

  private static final int LAYOUT_FRAGMENTTEXTSTYLE = 11;

  private static final int LAYOUT_HIDEBUTTTONLAYOUT = 12;

  private static final int LAYOUT_LIBDETAILITEMFRAGMENT = 13;

  private static final int LAYOUT_LIBRARYITEM = 14;

  private static final int LAYOUT_LISTLIBRARYFRAGMENT = 15;

  private static final int LAYOUT_NAMEEDITDIALOG = 16;

  private static final int LAYOUT_PREVIEWTOOLBAR = 17;

  private static final int LAYOUT_RATEMEDIALOG = 18;

  private static final int LAYOUT_RCITEM = 19;

  private static final int LAYOUT_RESETPROGESSDIALOG = 20;

  private static final int LAYOUT_TEXTSTYLEITEM = 21;

  private static final int LAYOUT_TEXTONPHOTTOOLBAR = 22;

  private static final int LAYOUT_TEXTONPHOTOBOTTOMBAR = 23;

  private static final int LAYOUT_TEXTONPHOTOMAINSTICKERVIEW = 24;

  /**
   * Keyed by R.layout resource id and valued by the internal code. The initial capacity of 24
   * matches the number of entries put in the static block, so filling it never has to grow its
   * arrays.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(24);

  static {
    // Each layout must be registered here and in InnerLayoutIdLookup, and must have a case in
    // getDataBinder. A layout missing from this block makes getDataBinder return null instead of a
    // binding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_background_template, LAYOUT_ACTIVITYBACKGROUNDTEMPLATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_library, LAYOUT_ACTIVITYLIBRARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_textonphoto, LAYOUT_ACTIVITYTEXTONPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.background_template_item, LAYOUT_BACKGROUNDTEMPLATEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.base_alert_dialog, LAYOUT_BASEALERTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.eraser_save_dialog, LAYOUT_ERASERSAVEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_text, LAYOUT_FRAGMENTEDITTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_preview, LAYOUT_FRAGMENTPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sticker, LAYOUT_FRAGMENTSTICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_text_style, LAYOUT_FRAGMENTTEXTSTYLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hide_buttton_layout, LAYOUT_HIDEBUTTTONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lib_detail_item_fragment, LAYOUT_LIBDETAILITEMFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.library_item, LAYOUT_LIBRARYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_library_fragment, LAYOUT_LISTLIBRARYFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.name_edit_dialog, LAYOUT_NAMEEDITDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.preview_toolbar, LAYOUT_PREVIEWTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rate_me_dialog, LAYOUT_RATEMEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rc_item, LAYOUT_RCITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.reset_progess_dialog, LAYOUT_RESETPROGESSDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.text_style_item, LAYOUT_TEXTSTYLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.textonphot_toolbar, LAYOUT_TEXTONPHOTTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.textonphoto_bottom_bar, LAYOUT_TEXTONPHOTOBOTTOMBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.textonphoto_main_sticker_view, LAYOUT_TEXTONPHOTOMAINSTICKERVIEW);
  }

  /**
   * Turns a layout resource id plus its inflated root view into the generated binding for that
   * layout. Unknown layout ids return null without reading the view's tag, so the view is only
   * dereferenced for known layouts.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: passing R.layout.rc_item yields 19, so the LAYOUT_RCITEM case runs. An id not in
    // the table yields 0, and the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A null tag is reported with a RuntimeException before any case runs, so every known layout
      // fails the same way when its root view is untagged.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the exact tag ending in _0. Any other tag value, including one for
      // a different layout, throws IllegalArgumentException naming the expected layout and the
      // received tag. The comparison is String.equals on the literal, so a tag that is not a
      // String never matches.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYBACKGROUNDTEMPLATE: {
          if ("layout/activity_background_template_0".equals(tag)) {
            return new ActivityBackgroundTemplateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_background_template is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLIBRARY: {
          if ("layout/activity_library_0".equals(tag)) {
            return new ActivityLibraryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_library is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTEXTONPHOTO: {
          if ("layout/activity_textonphoto_0".equals(tag)) {
            return new ActivityTextonphotoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_textonphoto is invalid. Received: " + tag);
        }
        case  LAYOUT_BACKGROUNDTEMPLATEITEM: {
          if ("layout/background_template_item_0".equals(tag)) {
            return new BackgroundTemplateItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for background_template_item is invalid. Received: " + tag);
        }
        case  LAYOUT_BASEALERTDIALOG: {
          if ("layout/base_alert_dialog_0".equals(tag)) {
            return new BaseAlertDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for base_alert_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_ERASERSAVEDIALOG: {
          if ("layout/eraser_save_dialog_0".equals(tag)) {
            return new EraserSaveDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for eraser_save_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEDITTEXT: {
          if ("layout/fragment_edit_text_0".equals(tag)) {
            return new FragmentEditTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_text is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPREVIEW: {
          if ("layout/fragment_preview_0".equals(tag)) {
            return new FragmentPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTICKER: {
          if ("layout/fragment_sticker_0".equals(tag)) {
            return new FragmentStickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sticker is invalid. Received: " + tag);
        }
        // Binding class names do not always follow the layout name. fragment_text_style builds
        // TextStyleBindingImpl, and lib_detail_item_fragment, reset_progess_dialog and
        // textonphoto_main_sticker_view below also map to differently named classes, so keep each
        // case's class when editing.
        case  LAYOUT_FRAGMENTTEXTSTYLE: {
          if ("layout/fragment_text_style_0".equals(tag)) {
            return new TextStyleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_text_style is invalid. Received: " + tag);
        }
        case  LAYOUT_HIDEBUTTTONLAYOUT: {
          if ("layout/hide_buttton_layout_0".equals(tag)) {
            return new HideButtonLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for hide_buttton_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_LIBDETAILITEMFRAGMENT: {
          if ("layout/lib_detail_item_fragment_0".equals(tag)) {
            return new LibraryDetailItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lib_detail_item_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_LIBRARYITEM: {
          if ("layout/library_item_0".equals(tag)) {
            return new LibraryItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for library_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTLIBRARYFRAGMENT: {
          if ("layout/list_library_fragment_0".equals(tag)) {
            return new ListLibraryFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_library_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_NAMEEDITDIALOG: {
          if ("layout/name_edit_dialog_0".equals(tag)) {
            return new NameEditDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for name_edit_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_PREVIEWTOOLBAR: {
          if ("layout/preview_toolbar_0".equals(tag)) {
            return new PreviewToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for preview_toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_RATEMEDIALOG: {
          if ("layout/rate_me_dialog_0".equals(tag)) {
            return new RateMeDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rate_me_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_RCITEM: {
          if ("layout/rc_item_0".equals(tag)) {
            return new RcItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rc_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RESETPROGESSDIALOG: {
          if ("layout/reset_progess_dialog_0".equals(tag)) {
            return new ResetProgressDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for reset_progess_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_TEXTSTYLEITEM: {
          if ("layout/text_style_item_0".equals(tag)) {
            return new TextStyleItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for text_style_item is invalid. Received: " + tag);
        }
        case  LAYOUT_TEXTONPHOTTOOLBAR: {
          if ("layout/textonphot_toolbar_0".equals(tag)) {
            return new TextOnPhotoToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for textonphot_toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_TEXTONPHOTOBOTTOMBAR: {
          if ("layout/textonphoto_bottom_bar_0".equals(tag)) {
            return new TextOnPhotoBottomBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for textonphoto_bottom_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_TEXTONPHOTOMAINSTICKERVIEW: {
          if ("layout/textonphoto_main_sticker_view_0".equals(tag)) {
            return new MainStickerViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for textonphoto_main_sticker_view is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout code is 0, because each of the 24 codes has a case and every
    // case either returns or throws.
    return null;
  }

  /**
   * Variant for a layout whose content is a set of sibling root views. A null or empty array
   * returns null at once, and for a known layout only views[0] is checked for a tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // No layout has a case in this variant, so it returns null on every path that does not throw,
    // including when the first view's tag is present.
    return null;
  }

  /**
   * Inverse of the tag check in getDataBinder: turns a tag such as layout/library_item_0 into
   * R.layout.library_item. A null tag, or a tag not in the table, gives 0, which stands for no
   * match.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check guards the unboxing, because HashMap.get returns null for an unknown key and
    // unboxing null would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name for a binding variable id, or null when the id has no entry, since
   * SparseArray.get returns null for missing keys. Example: 7 gives textData and 0 gives _all.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }


  /**
   * Holder class whose table is built the first time sKeys is accessed, under Java's class
   * initialization rules, not when the outer class loads. Ids 0 through 16 are filled, and the
   * capacity of 18 is only an initial size.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(18);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "previewMainAction");
      sKeys.put(2, "detailAction");
      sKeys.put(3, "dialogAction");
      sKeys.put(4, "color");
      sKeys.put(5, "fragmentStickerAction");
      sKeys.put(6, "ornamentAction");
      sKeys.put(7, "textData");
      sKeys.put(8, "mainActionCallBack");
      sKeys.put(9, "backgroundAction");
      sKeys.put(10, "editTextAction");
      sKeys.put(11, "textStyle");
      sKeys.put(12, "opacity");
      sKeys.put(13, "textStickerAction");
      sKeys.put(14, "typeFace");
      sKeys.put(15, "textStyleAction");
      sKeys.put(16, "mainAction");
    }
  }

  /**
   * Holder for the tag-to-resource table used by getLayoutId, initialized on first access. Its
   * keys must equal the tag literals tested in getDataBinder and its values the ids registered in
   * INTERNAL_LAYOUT_ID_LOOKUP, with one entry per layout, 24 in all.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(24);

    static {
      sKeys.put("layout/activity_background_template_0", R.layout.activity_background_template);
      sKeys.put("layout/activity_library_0", R.layout.activity_library);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_textonphoto_0", R.layout.activity_textonphoto);
      sKeys.put("layout/background_template_item_0", R.layout.background_template_item);
      sKeys.put("layout/base_alert_dialog_0", R.layout.base_alert_dialog);
      sKeys.put("layout/eraser_save_dialog_0", R.layout.eraser_save_dialog);
      sKeys.put("layout/fragment_edit_text_0", R.layout.fragment_edit_text);
      sKeys.put("layout/fragment_preview_0", R.layout.fragment_preview);
      sKeys.put("layout/fragment_sticker_0", R.layout.fragment_sticker);
      sKeys.put("layout/fragment_text_style_0", R.layout.fragment_text_style);
      sKeys.put("layout/hide_buttton_layout_0", R.layout.hide_buttton_layout);
      sKeys.put("layout/lib_detail_item_fragment_0", R.layout.lib_detail_item_fragment);
      sKeys.put("layout/library_item_0", R.layout.library_item);
      sKeys.put("layout/list_library_fragment_0", R.layout.list_library_fragment);
      sKeys.put("layout/name_edit_dialog_0", R.layout.name_edit_dialog);
      sKeys.put("layout/preview_toolbar_0", R.layout.preview_toolbar);
      sKeys.put("layout/rate_me_dialog_0", R.layout.rate_me_dialog);
      sKeys.put("layout/rc_item_0", R.layout.rc_item);
      sKeys.put("layout/reset_progess_dialog_0", R.layout.reset_progess_dialog);
      sKeys.put("layout/text_style_item_0", R.layout.text_style_item);
      sKeys.put("layout/textonphot_toolbar_0", R.layout.textonphot_toolbar);
      sKeys.put("layout/textonphoto_bottom_bar_0", R.layout.textonphoto_bottom_bar);
      sKeys.put("layout/textonphoto_main_sticker_view_0", R.layout.textonphoto_main_sticker_view);
    }
  }
}
