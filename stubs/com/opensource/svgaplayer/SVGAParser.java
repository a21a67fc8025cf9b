// Stand-in for SVGAPlayer's SVGAParser (not served here; no renderer): reads and inflates the file, reports complete or error on the main thread.
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

public class SVGAParser {
    public static final Companion Companion = new Companion();
    private static final SVGAParser SHARED = new SVGAParser();
    private static final Pattern FRAMES = Pattern.compile("frames=(\\d+)");
    private final Handler main = new Handler(Looper.getMainLooper());
    private final ExecutorService worker = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "svga-parser");
        thread.setDaemon(true);
        return thread;
    });
    private Context context;

    public static final class Companion {
        private Companion() {
        }

        public SVGAParser shareParser() {
            return SHARED;
        }
    }

    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public void decodeFromAssets(String name, ParseCompletion callback) {
        worker.execute(() -> {
            try (InputStream in = context.getAssets().open(name)) {
                report(decode(in), callback);
            } catch (IOException e) {
                report(null, callback);
            }
        });
    }

    public void decodeFromInputStream(InputStream inputStream, String cacheKey, ParseCompletion callback, boolean closeInputStream) {
        // cacheKey is ignored, so nothing is cached and each call parses the stream again.
        worker.execute(() -> {
            try {
                report(decode(inputStream), callback);
            } catch (IOException e) {
                report(null, callback);
            } finally {
                if (closeInputStream) {
                    try {
                        inputStream.close();
                    } catch (IOException ignored) {
                    }
                }
            }
        });
    }

    private void report(SVGAVideoEntity entity, ParseCompletion callback) {
        main.post(() -> {
            if (entity == null) callback.onError();
            else callback.onComplete(entity);
        });
    }

    /** SVGA files are zlib-deflated; null when the data does not inflate or inflates to nothing. */
    private static SVGAVideoEntity decode(InputStream in) throws IOException {
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) != -1; ) raw.write(buf, 0, n);
        Inflater inflater = new Inflater();
        ByteArrayOutputStream inflated = new ByteArrayOutputStream();
        try {
            inflater.setInput(raw.toByteArray());
            // The older zip-packed SVGA format does not inflate here and ends in onError, where
            // the library would unzip and read it.
            while (!inflater.finished()) {
                int n = inflater.inflate(buf);
                if (n == 0 && (inflater.needsInput() || inflater.needsDictionary())) return null;
                inflated.write(buf, 0, n);
            }
        } catch (DataFormatException e) {
            return null;
        } finally {
            inflater.end();
        }
        if (inflated.size() == 0) return null;
        // Unlike the library, which parses the inflated movie data, only a frames=N text is looked
        // for; without it the entity gets one frame, and no images or sprites are kept.
        Matcher m = FRAMES.matcher(new String(inflated.toByteArray(), StandardCharsets.ISO_8859_1));
        return new SVGAVideoEntity(m.find() ? Math.max(1, Integer.parseInt(m.group(1))) : 1);
    }
}
