package com.quavatec.backgroundchanger.feature.eraser;

import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;

@RunWith(RobolectricTestRunner.class)
public class ScratchMediaTest {
    @Test
    public void t() throws Exception {
        android.content.ContentResolver r = RuntimeEnvironment.getApplication().getContentResolver();
        System.out.println("PROVIDER " + ShadowContentResolver.getProvider(Uri.parse("content://media/external/images/media/7")));
        Cursor c = r.query(Uri.parse("content://media/external/images/media/7"), new String[]{"_data"}, null, null, null);
        System.out.println("CURSOR " + c + " " + (c == null ? "" : c.getCount() + " " + java.util.Arrays.toString(c.getColumnNames())));
        ContentValues v = new ContentValues();
        v.put(MediaStore.Images.Media.DATA, "/tmp/x.png");
        Uri u = null;
        try { u = r.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, v); } catch (Throwable t) { t.printStackTrace(System.out); }
        System.out.println("INSERT " + u);
        if (u != null) { c = r.query(u, new String[]{"_data"}, null, null, null); System.out.println("Q " + c.getCount()); c.moveToFirst(); System.out.println("D " + c.getString(0)); }
        c = r.query(Uri.fromFile(new java.io.File("/tmp/x.png")), new String[]{"_data"}, null, null, null);
        System.out.println("FILEQ " + c);
    }
}
