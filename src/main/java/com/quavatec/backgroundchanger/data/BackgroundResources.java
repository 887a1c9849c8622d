package com.quavatec.backgroundchanger.data;

import com.quavatec.textonphoto.R;

/**
 * Drawable ids of the background templates, one field per drawable and named after it.
 * FontLister.findBackgroundTemplates reads these fields by reflection on an instance.
 */
public class BackgroundResources {
    public int background_template_1 = R.drawable.background_template_1;
    public int background_template_2 = R.drawable.background_template_2;
    public int background_template_3 = R.drawable.background_template_3;
    public int background_template_4 = R.drawable.background_template_4;
    public int background_template_5 = R.drawable.background_template_5;
    public int background_template_6 = R.drawable.background_template_6;
}
