/*
 * Exercises three pieces of an image-loading layer under Robolectric, with native graphics so real
 * PNG bitmaps can be encoded and decoded. The first test builds a DecodeHelper over a one-entry
 * FileCache and two text loaders, then drives a DataCacheGenerator whose callback restarts it
 * after each failure. The recorded outcomes show the generator skipping a key with no cache file
 * and moving from a failing loader to a working one for the same entry. The second test checks
 * StreamHandler copying and closing, then reads and decodes a PNG through a StreamImageSource. The
 * third checks that FixedSize has value equality and can serve as a hash key.
 */
package com.nornenix.future;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import me.panpf.sketch.request.ImageFrom;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImagePiecesTest {

    /**
     * JUnit creates a fresh folder for each test and deletes it afterwards, so the cached file and
     * the PNG never outlive one test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void diskCacheGeneratorReportsCachedDataAndMovesPastAFailingLoader() throws Exception {
        // Only the pair of cached and signature resolves to a file, so missing is a source key the
        // generator has to pass over.
        final ResourceKey missing = new NamedKey("missing");
        final ResourceKey cached = new NamedKey("cached");
        final ResourceKey signature = new NamedKey("sig");
        final File file = tmp.newFile("cached.txt");
        Files.write(file.toPath(), "walk".getBytes(StandardCharsets.UTF_8));
        FileCache cache = new FileCache() {
            @Override
            public File getCacheFile(ResourceKey key) {
                // The lookup depends on DataCacheKey equality: a key built from the same source
                // key and signature must match. Every other key gets null, which stands for no
                // cached data.
                return key.equals(new DataCacheKey(cached, signature)) ? file : null;
            }

            // put and delete do nothing, so nothing the generator does can change which file is
            // found.
            @Override
            public void put(ResourceKey key, Writer writer) {
            }

            @Override
            public void delete(ResourceKey key) {
            }
        };
        // Order matters here: the failing loader comes first, so after its failure the generator
        // has to move on to the second loader instead of retrying the first.
        List<ModelLoader<File, ?>> loaders = Arrays.<ModelLoader<File, ?>>asList(
                new TextLoader(true), new TextLoader(false));
        // missing comes before cached in the source keys, so the first lookup finds no file before
        // the second one succeeds.
        DecodeHelper<String> helper = new DecodeHelper<>(Arrays.asList(missing, cached), signature, cache,
                loaders, 10, 10, new Options(), Priority.NORMAL, Collections.<Class<?>>singletonList(String.class));

        final List<String> outcomes = new ArrayList<>();
        // A one-element array lets the anonymous callback reach the generator it is handed to,
        // because a final local cannot be assigned after the callback that captures it is built.
        final DataCacheGenerator[] generator = new DataCacheGenerator[1];
        generator[0] = new DataCacheGenerator(helper, new DataFetcherGenerator.FetcherReadyCallback() {
            @Override
            public void onDataFetcherReady(ResourceKey sourceKey, Object data,
                                           com.bumptech.glide.load.data.DataFetcher<?> fetcher,
                                           DataSource dataSource, ResourceKey attemptedKey) {
                // data is the text the working loader read, so a success records the file contents
                // "walk". NamedKey.toString makes the key print as its name.
                outcomes.add("ready " + sourceKey + " " + data + " " + dataSource);
            }

            @Override
            public void onDataFetcherFailed(ResourceKey attemptedKey, Exception e,
                                            com.bumptech.glide.load.data.DataFetcher<?> fetcher,
                                            DataSource dataSource) {
                outcomes.add("failed " + attemptedKey + " " + dataSource);
                // The loader asks for the next fetcher after a failure.
                generator[0].startNext();
            }
        });

        // Trace: missing has no file, cached has one, the first loader reports failure, and the
        // callback calls startNext again, which hands the same file to the second loader, and it
        // reports "walk". The outer call returns true because it started a fetch.
        assertTrue(generator[0].startNext());
        // Both outcomes carry DATA_DISK_CACHE even though the fetcher reports LOCAL, so the
        // generator passes on its own source, not the fetcher's.
        assertEquals(Arrays.asList("failed cached DATA_DISK_CACHE", "ready cached walk DATA_DISK_CACHE"), outcomes);
        // With both loaders used up for the only cached key, there is nothing left to try.
        assertFalse(generator[0].startNext());
    }

    @Test
    public void streamHandlerCopiesWholeAndCachedSourceOpensAndDecodes() throws Exception {
        byte[] data = new byte[20000];
        // A fixed seed makes the 20000 bytes the same on every run.
        new Random(7).nextBytes(data);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        final boolean[] closed = {false};
        // Overriding close records the call without needing a real resource behind the stream.
        InputStream in = new ByteArrayInputStream(data) {
            @Override
            public void close() throws IOException {
                closed[0] = true;
            }
        };
        // The empty anonymous subclass uses StreamHandler's own copyStream and consumeStream
        // unchanged.
        StreamHandler handler = new StreamHandler() {
        };
        handler.copyStream(in, out);
        assertArrayEquals(data, out.toByteArray());
        // The stream is already read to the end; the check is only that consumeStream closes it.
        handler.consumeStream(in, RuntimeEnvironment.getApplication());
        assertTrue(closed[0]);

        final File file = tmp.newFile("entry.png");
        // A 6×3 image makes a distinct width and height that the decode must keep.
        Bitmap bitmap = Bitmap.createBitmap(6, 3, Bitmap.Config.ARGB_8888);
        try (FileOutputStream fos = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        StreamImageSource source = new StreamImageSource(new StreamCache.StreamSource() {
            @Override
            public InputStream openStream() throws IOException {
                // Each call opens a new stream at the start of the file, so the copy check and the
                // decode each read the whole file.
                return new FileInputStream(file);
            }

            @Override
            public String getCacheKey() {
                return file.getPath();
            }
        }, ImageFrom.DISK_CACHE);
        try (InputStream opened = source.openStream()) {
            ByteArrayOutputStream read = new ByteArrayOutputStream();
            handler.copyStream(opened, read);
            assertArrayEquals(Files.readAllBytes(file.toPath()), read.toByteArray());
        }
        // The decoded bitmap must keep the 6×3 size and carry the ImageFrom given to the source's
        // constructor.
        DecodedImage image = source.decode("http://img/a.png", "http://img/a.png?w=6",
                new ImageAttrs("image/png", 6, 3, 0), new DecodeOptions());
        assertEquals(6, image.bitmap.getWidth());
        assertEquals(3, image.bitmap.getHeight());
        assertSame(ImageFrom.DISK_CACHE, image.imageFrom);
    }

    @Test
    public void equalFixedSizesAreOneKey() {
        java.util.Set<FixedSize> sizes = new java.util.HashSet<>();
        sizes.add(new FixedSize(300, 200));
        assertTrue(sizes.contains(new FixedSize(300, 200)));
        // add returns false because an equal FixedSize is already present, which needs equals and
        // hashCode to agree on width and height.
        assertFalse(sizes.add(new FixedSize(300, 200)));
    }

    /**
     * A ResourceKey whose equality, hash, disk-cache bytes and printed form all come from its name
     * alone.
     */
    private static final class NamedKey implements ResourceKey {
        private final String name;

        NamedKey(String name) {
            this.name = name;
        }

        @Override
        public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
            messageDigest.update(name.getBytes(StandardCharsets.UTF_8));
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof NamedKey && ((NamedKey) o).name.equals(name);
        }

        @Override
        public int hashCode() {
            return name.hashCode();
        }

        @Override
        public String toString() {
            return name;
        }
    }

    /** Reads a cached file as text, or fails as a broken loader would. */
    private static final class TextLoader implements ModelLoader<File, String> {
        /**
         * When true, the fetcher reports failure at once without touching the file.
         */
        private final boolean fails;

        TextLoader(boolean fails) {
            this.fails = fails;
        }

        @Override
        public LoadData<String> buildLoadData(@NonNull final File file, int width, int height, @NonNull Options options) {
            // The LoadData is keyed by the file's name. Its fetcher either fails straight away or
            // reads the whole file as UTF-8 and reports it, turning any IOException into a failure
            // callback.
            return new LoadData<>(new NamedKey(file.getName()), new com.bumptech.glide.load.data.DataFetcher<String>() {
                @Override
                public void loadData(@NonNull Priority priority, @NonNull DataCallback<? super String> callback) {
                    if (fails) {
                        callback.onLoadFailed(new IOException("broken loader"));
                        return;
                    }
                    try {
                        callback.onDataReady(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
                    } catch (IOException e) {
                        callback.onLoadFailed(e);
                    }
                }

                @Override
                public void cleanup() {
                }

                @Override
                public void cancel() {
                }

                @NonNull
                @Override
                public Class<String> getDataClass() {
                    return String.class;
                }

                @NonNull
                @Override
                public DataSource getDataSource() {
                    return DataSource.LOCAL;
                }
            });
        }

        @Override
        public boolean handles(@NonNull File file) {
            // Every loader accepts every file, so both loaders take part for the cached entry.
            return true;
        }
    }
}
