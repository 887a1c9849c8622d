package com.quavatec.backgroundchanger;

import android.databinding.e;

/**
 * Marker class annotated for the data binding annotation processor.
 */
@e
public class DataBindingMarker {
}
