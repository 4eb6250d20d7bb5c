package com.select.mediaplug;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the media picker library, which is not served: asks the system for images
 * (several at once in MODE_MULTIPLE, at most maxCount kept) and reads back their file paths.
 */
public class PickerMediaContract extends ActivityResultContract<PickerRequest, PickerResult> {
    private Context context;
    private PickerRequest request;

    @NonNull
    @Override
    public Intent createIntent(@NonNull Context context, PickerRequest request) {
        this.context = context;
        this.request = request;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, request.mode == PickerRequest.MODE_MULTIPLE);
        return intent;
    }

    @Override
    public PickerResult parseResult(int resultCode, Intent intent) {
        List<MediaItem> items = new ArrayList<>();
        if (resultCode != Activity.RESULT_OK || intent == null) {
            return new PickerResult(false, items);
        }
        List<Uri> uris = new ArrayList<>();
        ClipData clip = intent.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (intent.getData() != null) {
            uris.add(intent.getData());
        }
        for (Uri uri : uris) {
            String path = toPath(uri);
            if (path != null && items.size() < request.maxCount) {
                items.add(new MediaItem(path));
            }
        }
        return new PickerResult(true, items);
    }

    private String toPath(Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String[] projection = {MediaStore.MediaColumns.DATA};
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            return cursor != null && cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }
}
