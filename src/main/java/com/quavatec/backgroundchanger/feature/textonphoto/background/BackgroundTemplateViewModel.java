/*
 * Holds the template list and the current selection across configuration changes, and builds the
 * activity result. The list comes from FontLister.findBackgroundTemplates for the key
 * "background_template". finishWithTemplate puts the chosen drawable id in the result intent, sets
 * RESULT_OK and finishes the activity.
 */
package com.quavatec.backgroundchanger.feature.textonphoto.background;

import android.app.Activity;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;
import android.content.Context;
import android.content.Intent;

import com.quavatec.backgroundchanger.feature.textonphoto.TextOnPhotoActivity;
import com.quavatec.backgroundchanger.util.FontLister;

import java.util.ArrayList;

public class BackgroundTemplateViewModel extends ViewModel {
  private MutableLiveData<ArrayList<BackgroundTemplate>> templates = new MutableLiveData<>();
  private MutableLiveData<BackgroundTemplate> selectedTemplate = new MutableLiveData<>();

  public void loadTemplates(Context context) {
    // setValue makes the list readable as soon as this call returns, which the activity needs when
    // it builds the adapter.
    templates.setValue(FontLister.findBackgroundTemplates("background_template"));
  }

  public MutableLiveData<ArrayList<BackgroundTemplate>> getTemplates() {
    return templates;
  }

  public void finishWithTemplate(BackgroundTemplateActivity activity, BackgroundTemplate template) {
    Intent intent = new Intent();
    // Expects a selected template, since getDrawableId is called on it.
    // TextOnPhotoViewModel.loadBackgroundFromTemplate reads this id back.
    intent.putExtra(TextOnPhotoActivity.BACKGROUND_TEMPLATE_RESULT, template.getDrawableId());
    activity.setResult(Activity.RESULT_OK, intent);
    activity.finish();
  }

  public void selectTemplate(BackgroundTemplate template) {
    selectedTemplate.setValue(template);
  }

  public MutableLiveData<BackgroundTemplate> getSelectedTemplate() {
    return selectedTemplate;
  }
}
