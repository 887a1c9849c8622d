/*
 * Keeps the text-on-photo editor's state in LiveData that screens read through the getters.
 * pushGroup and popGroup treat a missing stack as empty and always set the stack again after
 * changing it, so observers are notified. The background drawable can come from a gallery image,
 * decoded from the file path MediaStore returns, or from a template result that carries a drawable
 * id; both write to the same LiveData. The gallery and template pickers are started for a result,
 * using TextOnPhotoActivity's request codes.
 */
package com.quavatec.backgroundchanger.feature.textonphoto;

import android.app.Activity;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.ViewGroup;

import com.quavatec.backgroundchanger.feature.library.LibraryActivity;
import com.quavatec.backgroundchanger.feature.textonphoto.background.BackgroundTemplateActivity;
import com.quavatec.textonphoto.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

/**
 * Editor state that outlives configuration changes: a stack of view groups, the current group, tab
 * icons and names, background image and background colour.
 */
public class TextOnPhotoViewModel extends ViewModel {

  /**
   * Null until the first push, and null again after clearGroups.
   */
  private MutableLiveData<Stack<ViewGroup>> groupStack = new MutableLiveData<>();
  private MutableLiveData<ViewGroup> currentGroup = new MutableLiveData<>();
  private MutableLiveData<List<String>> tabNames = new MutableLiveData<>();
  private MutableLiveData<List<Integer>> tabIcons = new MutableLiveData<>();
  private MutableLiveData<Drawable> background = new MutableLiveData<>();
  private MutableLiveData<Integer> backgroundColor = new MutableLiveData<>();


  public void pushGroup(ViewGroup newGroup) {
    Stack<ViewGroup> currentStack = groupStack.getValue();
    if (currentStack != null) {
      currentStack.push(newGroup);
    } else {
      currentStack = new Stack<>();
      currentStack.push(newGroup);
    }
    // The stack is changed in place, so setting the same object again is what notifies observers.
    // setValue must be called on the main thread.
    groupStack.setValue(currentStack);
  }

  public void setCurrentGroup(ViewGroup view) {
    currentGroup.setValue(view);
  }

  public void openLibrary(Activity activity) {
    Intent intent = new Intent(activity, LibraryActivity.class);
    activity.startActivity(intent);
  }

  public MutableLiveData<ViewGroup> getCurrentGroup() {
    return currentGroup;
  }

  public MutableLiveData<List<Integer>> getTabIcons() {
    return tabIcons;
  }

  /**
   * Returns null when there is no stack or the stack is empty; checking isEmpty first avoids
   * Stack.pop's EmptyStackException. A null stack is replaced by an empty one, so after this call
   * isGroupStackEmpty reports true.
   */
  public ViewGroup popGroup() {
    Stack<ViewGroup> currentStack = groupStack.getValue();
    if (currentStack == null) {
      currentStack = new Stack<>();
    }
    ViewGroup result = null;
    if (!currentStack.isEmpty()) {
      result = currentStack.pop();
    }
    groupStack.setValue(currentStack);
    return result;
  }

  /**
   * Returns false when no stack exists. For example, a fresh model gives false, while a push
   * followed by a pop gives true.
   */
  public boolean isGroupStackEmpty() {
    return groupStack.getValue() != null && groupStack.getValue().isEmpty();
  }

  /**
   * Setting the stack back to null makes isGroupStackEmpty report false until the next push or
   * pop.
   */
  public void clearGroups() {
    groupStack.setValue(null);
    currentGroup.setValue(null);
  }

  /**
   * Builds the list only once. Any later call returns early whatever advanceFeatureEnabled is.
   * postValue sets the value later on the main thread, so a call made before then still sees null.
   */
  public void loadTabIcons(boolean advanceFeatureEnabled) {
    List<Integer> icons = tabIcons.getValue();

    if (icons == null) {
      icons = new ArrayList<>();
    } else {
      return;
    }
    // Keep this order and count in step with loadTabNames: nine entries with
    // advanceFeatureEnabled, otherwise one.
    icons.add(R.drawable.ic_tab_sticker_sample);

    if (advanceFeatureEnabled) {
      icons.add(R.drawable.ic_tab_catface);
      icons.add(R.drawable.ic_tab_christmas);
      icons.add(R.drawable.ic_tab_ear);
      icons.add(R.drawable.ic_tab_flush);
      icons.add(R.drawable.ic_tab_glass);
      icons.add(R.drawable.ic_tab_halloween);
      icons.add(R.drawable.ic_tab_heart);
      icons.add(R.drawable.ic_tab_text);
    }

    tabIcons.postValue(icons);
  }

  public MutableLiveData<List<String>> getTabNames() {
    return tabNames;
  }

  /**
   * Follows the same build-once and postValue rules as loadTabIcons. Each name sits at the same
   * index as its icon, so position i in both lists describes one tab.
   */
  public void loadTabNames(boolean advanceFeatureEnabled) {
    List<String> names = tabNames.getValue();
    if (names == null) {
      names = new ArrayList<>();
    } else {
      return;
    }

    names.add("StickerSample");
    if (advanceFeatureEnabled) {
      names.add("Catface");
      names.add("Christmas");
      names.add("Ear");
      names.add("Flush");
      names.add("Glass");
      names.add("Halloween");
      names.add("Heart");
      names.add("Text");
    }

    tabNames.postValue(names);
  }

  /**
   * The picked image comes back to the activity's onActivityResult under REQUEST_GALLERY_IMAGE, as
   * a content Uri of the kind loadBackgroundFromUri takes.
   */
  public void pickImage(Activity activity) {
    Intent pickPhoto = new Intent(Intent.ACTION_PICK,
        MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
    activity.startActivityForResult(pickPhoto, TextOnPhotoActivity.REQUEST_GALLERY_IMAGE);
  }

  public MutableLiveData<Drawable> getBackgroundDrawable() {
    return background;
  }

  /**
   * Looks up the image's file path in the MediaStore DATA column of the first row, then decodes
   * that file into a bitmap drawable. If the resolver returns no cursor, the background stays as
   * it was.
   */
  public void loadBackgroundFromUri(Context context, Uri data) {
    String[] filePathColumn = { MediaStore.Images.Media.DATA };

    Cursor cursor = context.getContentResolver().query(data,
        filePathColumn, null, null, null);

    if (cursor != null) {
      cursor.moveToFirst();

      int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
      String picturePath = cursor.getString(columnIndex);
      // Only the path is needed, so the cursor is closed before the file is decoded.
      cursor.close();

      Bitmap bitmapImg = BitmapFactory.decodeFile(picturePath);

      Drawable drawable = new BitmapDrawable(context.getResources(), bitmapImg);
      background.setValue(drawable);
    }
  }

  public void loadBackgroundFromTemplate(Context context, Intent data) {
    // -1 is the default when the extra is missing and means no template was chosen, so the
    // background is left unchanged. BackgroundTemplateViewModel.finishWithTemplate writes the
    // drawable id under this key.
    final int resId = data.getIntExtra(TextOnPhotoActivity.BACKGROUND_TEMPLATE_RESULT, -1);
    if (resId != -1) {
      Drawable templateImg = context.getResources().getDrawable(resId);
      background.setValue(templateImg);
    }
  }

  /**
   * The colour is kept apart from the background drawable, so setting one leaves the other as it
   * was.
   */
  public void setBackgroundColor(int color) {
    backgroundColor.setValue(color);
  }

  /**
   * The result comes back under REQUEST_BACKGROUND_TEMPLATE with a BACKGROUND_TEMPLATE_RESULT
   * extra, which loadBackgroundFromTemplate reads.
   */
  public void openBackgroundTemplates(Activity activity) {
    Intent intent = new Intent(activity, BackgroundTemplateActivity.class);
    activity.startActivityForResult(intent, TextOnPhotoActivity.REQUEST_BACKGROUND_TEMPLATE);
  }

  public MutableLiveData<Integer> getBackgroundColor() {
    return backgroundColor;
  }
}
