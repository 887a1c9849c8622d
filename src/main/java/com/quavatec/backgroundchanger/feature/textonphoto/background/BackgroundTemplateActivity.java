/*
 * Shows background templates in a grid and returns the chosen one to the screen that started it.
 * onCreate sets the column count from UiHelper, has the view model load the templates at once,
 * builds the adapter from that value and observes later updates. Tapping a template marks it in
 * the adapter, stores it in the view model and reveals the select button. The select button passes
 * the stored template to finishWithTemplate, which sets the result and closes the screen.
 */
package com.quavatec.backgroundchanger.feature.textonphoto.background;

import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.quavatec.backgroundchanger.databinding.ActivityBackgroundTemplateBinding;
import com.quavatec.backgroundchanger.util.UiHelper;
import com.quavatec.textonphoto.R;

import java.util.Objects;

public class BackgroundTemplateActivity extends AppCompatActivity implements TemplateAdapter.OnTemplateSelectedListener {
  private static final String LOG_TAG = "BackgroundTemplate";

  /**
   * Item width given to UiHelper.calculateColumns, which derives the grid's column count from it.
   */
  private static int ITEM_WIDTH = 150;

  private BackgroundTemplateViewModel viewModel;
  private ActivityBackgroundTemplateBinding binding;

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
        WindowManager.LayoutParams.FLAG_FULLSCREEN);
    Objects.requireNonNull(getSupportActionBar()).hide();
    binding = DataBindingUtil.setContentView(this, R.layout.activity_background_template);
    viewModel = ViewModelProviders.of(this).get(BackgroundTemplateViewModel.class);

    binding.templateRecycler.setLayoutManager(new GridLayoutManager(this, UiHelper.calculateColumns(this, ITEM_WIDTH)));
    // This must run before the adapter is built. It sets the value at once, and the adapter's
    // constructor calls size() on the list, so a null value would throw there.
    viewModel.loadTemplates(this);
    binding.templateRecycler.setAdapter(new TemplateAdapter(viewModel.getTemplates().getValue(), this, this));
    // When the activity starts, the observer also receives the list that is already set.
    // setTemplates then replaces the list and resets every selection flag.
    viewModel.getTemplates().observe(this, arrayList -> {
      if (arrayList != null) {
        ((TemplateAdapter) binding.templateRecycler.getAdapter()).setTemplates(arrayList);
      }
    });

    binding.selectButton.setOnClickListener(view -> {
      // The template is read from the view model, which keeps it across configuration changes.
      viewModel.finishWithTemplate(this, viewModel.getSelectedTemplate().getValue());
    });
  }

  @Override public void onTemplateSelected(BackgroundTemplate template, int index) {
    ((TemplateAdapter) binding.templateRecycler.getAdapter()).setSelectedIndex(index);
    viewModel.selectTemplate(template);

    // The button is animated only when it is INVISIBLE; later taps find it visible and just move
    // the selection.
    if (binding.selectButton.getVisibility() == View.INVISIBLE) {
      binding.selectButton.setVisibility(View.VISIBLE);
      YoYo.with(Techniques.SlideInUp)
          .duration(200)
          .playOn(binding.selectButton);
    }
  }
}
