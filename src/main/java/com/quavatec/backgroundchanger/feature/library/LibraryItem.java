/*
 * Serializable value holding an image's display title and its file path, which LibraryViewModel
 * uses to share and delete the file.
 */
package com.quavatec.backgroundchanger.feature.library;

import java.io.Serializable;

public class LibraryItem implements Serializable {
    private String title;
    private String path;

    public LibraryItem() {
    }

    public String getTitle() {
        return title;
    }

    public String getPath() {
        return path;
    }

    public LibraryItem(String title, String path) {
        this.title = title;
        this.path = path;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
