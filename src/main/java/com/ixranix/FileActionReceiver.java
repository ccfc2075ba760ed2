/*
 * Handles a broadcast about a downloaded file. On the main thread it reads a URL and an open flag
 * from the intent and looks up the file for that URL. For one specific action it opens the file if
 * asked, then cancels the notification by id and removes the cached task for that URL.
 */
package com.ixranix;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.base.core.text.strings.StringDecoder;
import app.base.core.text.strings.StringDecoder2;
import app.asset.io.FileOpener;
import app.notification.NotificationHelper;
import app.cache.task.CacheManager;
import app.asset.io.MainThreadUtils;

import java.io.File;

public class FileActionReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, final Intent intent) {
        // onReceive returns before the posted work runs, so the captured context and intent are
        // read later on the main thread.
        MainThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                String action = intent.getAction();
                String fileUrl = intent.getStringExtra(StringDecoder2.decode(new byte[]{}, 13));
                int openFlag = intent.getIntExtra(StringDecoder2.decode(new byte[]{}, 82), -1);
                File file = NotificationHelper.getInstance(context).getFile(fileUrl);
                // If no file matches the URL, nothing is done, so the notification and the cached
                // task both stay.
                if (file == null) {
                    return;
                }
                if (action.equals(StringDecoder2.decode(new byte[]{}, 222))) {
                    int id = intent.getIntExtra(StringDecoder.decode(new byte[]{}, 69), 0);
                    // Only flag value 1 opens the file; an absent extra defaults to -1 and does
                    // not.
                    if (openFlag == 1) {
                        FileOpener.openFile(context, file);
                    }
                    NotificationHelper.getInstance(context).cancelById(id);
                    CacheManager.getInstance(context).removeTask(fileUrl);
                }
            }
        });
    
    }

}
