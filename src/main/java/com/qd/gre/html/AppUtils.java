/*
 * Static helpers with no shared state: splitting comma lists, formatting milliseconds as minutes
 * and seconds, building an application/json request body from a map, wrapping an HTML fragment for
 * mobile display, and saving a bitmap as a JPEG into app storage and then the system gallery.
 */
package com.qd.gre.html;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.Toast;

import c.d.b.e_2;

import f.d0;
import f.x;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class AppUtils {

    /**
     * Returns null, not an empty list, for null or empty input; pieces are not trimmed, so "a, b"
     * gives "a" and " b", and String.split drops trailing empty pieces, so "a,b," gives two items.
     */
    public static List<String> splitToList(String userScopeStr) {
        if (userScopeStr == null || userScopeStr.equals("")) {
            return null;
        }
        List<String> list = new ArrayList<>();
        if (userScopeStr.contains(",")) {
            String[] arr = userScopeStr.split(",");
            for (String s : arr) {
                list.add(s);
            }
        } else {
            list.add(userScopeStr);
        }
        return list;
    }

    /**
     * 格式化 mm:ss
     */
    public static String formatDuration(long duration) {
        // Seconds are total seconds minus whole minutes: 125000 ms gives 2 and 125 - 120 = 5, so
        // "02:05"; minutes are not capped, so 3725000 ms gives "62:05".
        return String.format(Locale.getDefault(), "%02d:%02d",
                TimeUnit.MILLISECONDS.toMinutes(duration),
                TimeUnit.MILLISECONDS.toSeconds(duration) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(duration))
        );
    }

    public static d0 toJsonBody(Map params) {
        e_2 gson = new e_2();
        String json = gson.r(params);
        // The map becomes text through e_2.r and is sent with a UTF-8 JSON content type.
        return d0.d(x.e("application/json;charset=UTF-8"), json);
    }

    /**
     * The fragment goes into the body as-is; the viewport fixes scale at device width and the
     * style keeps images within page width at their own aspect ratio.
     */
    public static String wrapHtml(String data) {
        return "<html><head><meta name=\"viewport\" content=\"width=device-width, " +
                "initial-scale=1.0, user-scalable=no\"> <style>p{margin:2px;padding:0} " +
                "img{max-width: 100%; width:auto; height:auto!important;}</style></head><body>" +
                data + "</body></html>";
    }

    public static void saveBitmap(Context context, Bitmap bitmap) {
        File appDir = new File(context.getFilesDir().getAbsolutePath(), "eic");
        if (!appDir.exists()) {
            appDir.mkdirs();
        }
        // Files are named by the current time in milliseconds inside the "eic" folder of internal
        // storage.
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        // A write that fails closes the stream and stops here, so no partial file reaches the
        // gallery and no success is shown.
        try (FileOutputStream fos = new FileOutputStream(file)) {
            //通过io流的方式来压缩保存图片
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return;
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }

        //把文件插入到系统图库
        try {
            // If this insert throws, the error is only printed and neither the scan broadcast nor
            // the success toast happens.
            MediaStore.Images.Media.insertImage(context.getContentResolver(),
                    file.getAbsolutePath(), fileName, null);
            //保存图片后发送广播通知更新数据库
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + file));
            context.sendBroadcast(intent);
            Toast.makeText(context, "保存成功", Toast.LENGTH_SHORT).show();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }
}
