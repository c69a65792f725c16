/*
 * Event carrying a list of image strings; the list reference is stored as passed in.
 */
package com.tornera.android.events;

import java.util.List;

public class CacheCrossImagesEvent {
    public List<String> mImageList;

    public CacheCrossImagesEvent(List<String> imageList) {
        mImageList = imageList;
    }
}
