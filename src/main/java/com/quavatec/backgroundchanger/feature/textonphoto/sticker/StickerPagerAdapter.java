/*
 * Pager adapter that builds one StickerFragment per folder name. Returning POSITION_NONE from
 * getItemPosition makes the pager recreate every page when setFolders calls notifyDataSetChanged,
 * so pages follow the new folder list.
 */
package com.quavatec.backgroundchanger.feature.textonphoto.sticker;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

public class StickerPagerAdapter extends FragmentStatePagerAdapter {
    private List<String> folders;
    private Context context;

    public StickerPagerAdapter(FragmentManager fm, Context context, List<String> folders) {
        super(fm);
        this.folders = folders;
        this.context = context;
    }

    public void setFolders(List<String> folders) {
        this.folders = folders;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // folders is read without a null check, so the constructor and setFolders must not be
        // given null.
        return folders.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Each call builds a new fragment with the folder name in its arguments.
        return StickerFragment.newInstance(folders.get(position));
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }
}
