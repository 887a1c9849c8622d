/*
 * Declares the share and delete click callbacks a detail screen implements, plus an empty marker
 * interface.
 */
package com.quavatec.backgroundchanger.feature.library;

import android.view.View;

public interface LibraryDetailContract {
    interface DetailActionListener{
        void onShareClick(View view);
        void onDeleteClick(View view);
    }

    interface LibraryItemMarker{}
}
