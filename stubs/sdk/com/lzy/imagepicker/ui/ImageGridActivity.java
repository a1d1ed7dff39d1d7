// Stand-in for the ImagePicker SDK (com.lzy.imagepicker), written for this app: a grid of the
// device's images (MediaStore); a tap returns the chosen one, cropped centred to the focus size
// when ImagePicker.setCrop(true). Views are built in code, so the stand-in needs no resources.
package com.lzy.imagepicker.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ImageGridActivity extends Activity implements AdapterView.OnItemClickListener {

    private static final int COLUMNS = 3;
    private static final int REQUEST_PERMISSION = 1;

    private final List<String> paths = new ArrayList<>();
    private ImageAdapter adapter;
    private int cellSize;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cellSize = getResources().getDisplayMetrics().widthPixels / COLUMNS;
        GridView gridView = new GridView(this);
        gridView.setNumColumns(COLUMNS);
        adapter = new ImageAdapter();
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(this);
        TextView emptyView = new TextView(this);
        emptyView.setGravity(Gravity.CENTER);
        emptyView.setText("没有图片");
        FrameLayout root = new FrameLayout(this);
        root.addView(gridView);
        root.addView(emptyView);
        gridView.setEmptyView(emptyView);
        setContentView(root);

        String permission = Build.VERSION.SDK_INT >= 33
                ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE;
        if (Build.VERSION.SDK_INT >= 23 && checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{permission}, REQUEST_PERMISSION);
        } else {
            loadImages();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // When the permission is refused, this stub does nothing more and the grid keeps its empty
        // text; the ImagePicker library also shows a toast saying the permission was denied.
        if (requestCode == REQUEST_PERMISSION && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            loadImages();
        }
    }

    /** 查询相册里的图片，新的在前 */
    private void loadImages() {
        // This stub queries on the main thread and lists every image in one flat list; the library
        // loads in the background and groups the images by folder.
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null,
                MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String path = cursor.getString(0);
                if (path != null) {
                    paths.add(path);
                }
            }
            cursor.close();
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ImagePicker imagePicker = ImagePicker.getInstance();
        String path = paths.get(position);
        // This stub crops at once on a fixed centred region and never reads the picker's style;
        // the library instead opens its crop screen, where the user moves the box and the circle
        // style takes effect.
        if (imagePicker.isCrop()) {
            path = crop(path, imagePicker.getFocusWidth(), imagePicker.getFocusHeight(),
                    imagePicker.getCropCacheFolder(this));
            if (path == null) {
                Toast.makeText(this, "图片裁剪失败", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        ImageItem item = new ImageItem();
        item.path = path;
        ArrayList<ImageItem> items = new ArrayList<>();
        items.add(item);
        Intent data = new Intent();
        data.putExtra(ImagePicker.EXTRA_RESULT_ITEMS, items);
        setResult(ImagePicker.RESULT_CODE_ITEMS, data);
        finish();
    }

    /**
     * 取图片中间与裁剪框同比例的最大区域，缩放到 width x height，存成 JPEG。
     *
     * @return 裁剪文件的路径，失败为 null
     */
    private static String crop(String path, int width, int height, File folder) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int srcW = options.outWidth;
        int srcH = options.outHeight;
        if (srcW <= 0 || srcH <= 0) {
            return null;
        }
        int cropW = srcW;
        int cropH = srcH;
        if ((long) srcW * height > (long) srcH * width) {
            cropW = (int) ((long) srcH * width / height);
        } else {
            cropH = (int) ((long) srcW * height / width);
        }
        // 解码时按 2 的幂缩小，但不小于裁剪框
        int sample = 1;
        while (cropW / (sample * 2) >= width && cropH / (sample * 2) >= height) {
            sample *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap src = BitmapFactory.decodeFile(path, options);
        if (src == null) {
            return null;
        }
        float scale = (float) src.getWidth() / srcW;
        int w = Math.max(1, Math.min(src.getWidth(), Math.round(cropW * scale)));
        int h = Math.max(1, Math.min(src.getHeight(), Math.round(cropH * scale)));
        Bitmap region = Bitmap.createBitmap(src, (src.getWidth() - w) / 2, (src.getHeight() - h) / 2, w, h);
        Bitmap out = Bitmap.createScaledBitmap(region, width, height, true);

        folder.mkdirs();
        File file = new File(folder, "IMG_" + System.currentTimeMillis() + ".jpg");
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            out.compress(Bitmap.CompressFormat.JPEG, 90, fos);
        } catch (IOException e) {
            return null;
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ignored) {
                }
            }
        }
        return file.getAbsolutePath();
    }

    private class ImageAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return paths.size();
        }

        @Override
        public String getItem(int position) {
            return paths.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ImageView imageView = (ImageView) convertView;
            if (imageView == null) {
                imageView = new ImageView(ImageGridActivity.this);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.setLayoutParams(new AbsListView.LayoutParams(cellSize, cellSize));
            }
            ImagePicker.getInstance().getImageLoader()
                    .displayImage(ImageGridActivity.this, paths.get(position), imageView, cellSize, cellSize);
            return imageView;
        }
    }
}
