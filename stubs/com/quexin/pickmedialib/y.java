/*
 * Builds a system picker intent from z's MIME types and count, then turns the returned single or
 * multiple URIs into v items holding each file's path and last path segment.
 */
package com.quexin.pickmedialib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.contract.ActivityResultContract;

import java.util.ArrayList;
import java.util.List;

import lib.common.file.util.UriUtils;

/**
 * Stand-in for the media picker library's result contract (alias y), which no registry here
 * serves: it opens the system picker and answers with the picked files' paths.
 */
public class y extends ActivityResultContract<z, x> {
    private Context context;

    @Override
    public Intent createIntent(Context context, z input) {
        this.context = context.getApplicationContext();
        return new Intent(Intent.ACTION_GET_CONTENT)
                .setType("*/*")
                .addCategory(Intent.CATEGORY_OPENABLE)
                .putExtra(Intent.EXTRA_MIME_TYPES, input.mimeTypes)
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, input.maxCount > 1);
    }

    @Override
    public x parseResult(int resultCode, Intent intent) {
        List<Uri> uris = new ArrayList<>();
        if (resultCode == Activity.RESULT_OK && intent != null) {
            ClipData clip = intent.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) {
                    uris.add(clip.getItemAt(i).getUri());
                }
            } else if (intent.getData() != null) {
                uris.add(intent.getData());
            }
        }
        List<v> items = new ArrayList<>();
        for (Uri uri : uris) {
            v item = new v();
            item.w(UriUtils.getPath(context, uri));
            item.v(uri.getLastPathSegment());
            items.add(item);
        }
        return new x(items);
    }
}
