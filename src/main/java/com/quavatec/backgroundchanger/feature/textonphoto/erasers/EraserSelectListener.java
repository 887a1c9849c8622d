package com.quavatec.backgroundchanger.feature.textonphoto.erasers;

/**
 * Callback when eraser is selected
 */

public interface EraserSelectListener {
    /**
     * Receives the path exactly as it was bound in the eraser list.
     */
    void onEraserSelected(String path);
}
