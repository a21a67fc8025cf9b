// Stand-in for the image compressor's CompressImageTask (not served here): scales and re-encodes each image as JPEG off the main thread.
package utils.task;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import utils.bean.ImageConfig;

public class CompressImageTask {
    private static final CompressImageTask INSTANCE = new CompressImageTask();
    private final Handler main = new Handler(Looper.getMainLooper());

    public interface OnImagesResult {
        void startCompress();

        void resultFilesSucceed(List<File> files);

        void resultFilesError();
    }

    public static CompressImageTask get() {
        return INSTANCE;
    }

    public void compressImages(List<ImageConfig> configs, OnImagesResult result) {
        result.startCompress();
        Thread worker = new Thread(() -> {
            List<File> files = new ArrayList<>();
            try {
                for (ImageConfig config : configs) files.add(compress(config));
                main.post(() -> result.resultFilesSucceed(files));
            } catch (IOException | RuntimeException e) {
                main.post(result::resultFilesError);
            }
        }, "compress-image");
        worker.setDaemon(true);
        worker.start();
    }

    private File compress(ImageConfig config) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(config.srcPath, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) throw new IOException("cannot decode " + config.srcPath);
        int sample = 1;
        while (options.outWidth / (sample * 2) >= config.compressWidth && options.outHeight / (sample * 2) >= config.compressHeight) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(config.srcPath, options);
        if (bitmap == null) throw new IOException("cannot decode " + config.srcPath);
        float scale = Math.min(1f, Math.min((float) config.compressWidth / bitmap.getWidth(), (float) config.compressHeight / bitmap.getHeight()));
        if (scale < 1f) {
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
            if (scaled != bitmap) bitmap.recycle();
            bitmap = scaled;
        }
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        int quality = 95;
        do {
            jpeg.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, jpeg);
            quality -= 5;
        } while (jpeg.size() > config.compressSize * 1024L && quality >= 10);
        bitmap.recycle();
        File out = new File(config.outPath);
        File dir = out.getParentFile();
        if (dir != null && !dir.exists() && !dir.mkdirs()) throw new IOException("cannot create " + dir);
        try (OutputStream stream = new FileOutputStream(out)) {
            jpeg.writeTo(stream);
        }
        return out;
    }
}
