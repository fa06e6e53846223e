/*
 * Renders a view into a bitmap on the main thread and writes it as a JPEG into the shared image
 * collection. On success it posts to the "galleryUpdata" event bus channel; on failure it shows a
 * toast. saveScreenshotFromView defers the work with view.post so that pending layout changes are
 * applied before drawing.
 */
package com.norvolia.jinridaysm.xjutil;

import android.app.Activity;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import com.jeremyliao.liveeventbus.LiveEventBus;

import java.io.OutputStream;

/**
 * @feature 把 view 画成图片存入相册，存好后发 "galleryUpdata"
 */
public class ScreenshotUtil {

    /**
     * 等调用方隐藏的控件重新布局后再截取
     */
    public static void saveScreenshotFromView(View view, Activity activity) {
        view.post(() -> {
            // The bitmap matches the view's current size; a view with zero width or height makes
            // createBitmap throw.
            Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(bitmap));
            if (saveToGallery(activity, bitmap)) {
                LiveEventBus.get("galleryUpdata").post("");
            } else {
                ToastUtil.showToast("图片保存失败", false, activity);
            }
        });
    }

    // 通过 MediaStore 写入 Pictures 目录
    private static boolean saveToGallery(Activity activity, Bitmap bitmap) {
        ContentValues values = new ContentValues();
        // A millisecond timestamp in the name keeps successive saves from sharing a display name.
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "xj_" + System.currentTimeMillis() + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // RELATIVE_PATH exists only from Android Q; on older versions the provider picks the
            // location.
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
        }
        Uri uri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) {
            return false;
        }
        try (OutputStream out = activity.getContentResolver().openOutputStream(uri)) {
            // Quality 100 is the highest JPEG setting. A null stream or any exception gives false,
            // and try-with-resources closes the stream either way.
            return out != null && bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (Exception e) {
            return false;
        }
    }
}
