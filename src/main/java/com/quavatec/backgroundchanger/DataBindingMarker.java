package com.quavatec.backgroundchanger;

import android.databinding.BindingBuildInfo;

/**
 * Marker class annotated for the data binding annotation processor.
 */
@BindingBuildInfo
public class DataBindingMarker {
}
