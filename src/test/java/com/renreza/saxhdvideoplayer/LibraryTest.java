/*
 * Drives the video library's screens under Robolectric: the start screen opens a main menu whose
 * buttons each start a screen, and lists built from MediaStore rows or from files on external
 * storage open a player or a folder screen when tapped. MediaRows stands in for MediaStore,
 * registered under the authority "media". Its rows come from a static list that each test fills
 * through media() and that reset() empties before every test. Each test checks what a tap did by
 * reading the next started activity's class and extras through started().
 */
package com.renreza.saxhdvideoplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.halilibo.bvpkotlin.BetterVideoPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LibraryTest {
    /** The host's MediaStore: the rows a test adds, each {path, bucket name}. */
    public static class MediaRows extends ContentProvider {
        /**
         * Static because Robolectric builds the provider itself, so the test reaches the rows only
         * through the class; the list thus outlives a test, which is why reset() clears it first.
         */
        static final List<String[]> rows = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Selection, arguments and sort order are ignored, so every query returns all rows in
            // the order added. A projected column gets the path if it is DATA and the bucket name
            // otherwise: the row {"/m/Movies/a.mp4", "Movies"} gives those two values for DATA and
            // a bucket column, and an id column would also get "Movies".
            MatrixCursor cursor = new MatrixCursor(projection);
            for (String[] row : rows) {
                Object[] values = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    values[i] = projection[i].equals(MediaStore.MediaColumns.DATA) ? row[0] : row[1];
                }
                cursor.addRow(values);
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Before
    public void reset() {
        MediaRows.rows.clear();
    }

    /**
     * Registers MediaRows for the authority "media", then adds the arguments as path, bucket
     * pairs, so an odd count throws on the missing bucket; a null bucket is kept as given.
     */
    private void media(String... pathsAndBuckets) {
        Robolectric.setupContentProvider(MediaRows.class, "media");
        for (int i = 0; i < pathsAndBuckets.length; i += 2) {
            MediaRows.rows.add(new String[]{pathsAndBuckets[i], pathsAndBuckets[i + 1]});
        }
    }

    private Intent started(Class<?> screen) {
        // getNextStartedActivity hands out each started intent once, so successive calls check
        // successive starts; if nothing was started the intent is null and the test fails on
        // getComponent.
        Intent intent = shadowOf(Host.app()).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void startOpensTheLibraryWhichOpensEachScreen() throws Exception {
        Robolectric.setupActivity(StartActivity.class).findViewById(R.id.llStart).performClick();
        MainActivity main = (MainActivity) Host.next();
        // Each click is checked by started() before the next one, which consumes that intent so
        // the following check sees only the next button's start.
        main.findViewById(R.id.btnAll).performClick();
        started(AllActivity.class);
        main.findViewById(R.id.btnFolder).performClick();
        started(FolderActivity.class);
        main.findViewById(R.id.btnNewFolder).performClick();
        started(NewFolderActivity.class);
    }

    @Test
    public void allVideosListsEveryPathAndATapPlaysIt() throws Exception {
        media("/m/Movies/a.mp4", "Movies", "/m/Clips/b.mp4", "Clips");
        AllActivity all = Robolectric.setupActivity(AllActivity.class);
        final RecyclerView grid = all.findViewById(R.id.rlAll);
        Host.until(() -> grid.getAdapter() != null);
        assertEquals(2, grid.getAdapter().getItemCount());
        // Measuring and laying out the grid makes it bind view holders; without this
        // findViewHolderForAdapterPosition returns null.
        grid.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 720, 1280);
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("/m/Clips/b.mp4", started(VideoViewActivity.class).getStringExtra("path"));
    }

    @Test
    public void storageFoldersWithMp4AreListedAndATapOpensThatFolder() throws Exception {
        File storage = Environment.getExternalStorageDirectory();
        // Docs holds no .mp4, so only Movies and Clips should be listed.
        for (String name : new String[]{"Movies/a.mp4", "Movies/b.mp4", "Clips/c.mp4", "Clips/d.mp4", "Docs/notes.txt"}) {
            File file = new File(storage, name);
            file.getParentFile().mkdirs();
            assertTrue(file.createNewFile());
        }
        FolderActivity folders = Robolectric.setupActivity(FolderActivity.class);
        final ListView list = folders.findViewById(R.id.list);
        Host.until(() -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getCount());
        // The second folder: with two files in each, a row per file would open the first one.
        TextView row = (TextView) list.getAdapter().getView(1, null, list);
        row.performClick();
        Intent open = started(FolderListActivity.class);
        List<String> paths = open.getStringArrayListExtra("path");
        assertEquals(2, paths.size());
        for (String path : paths) {
            // Each path's parent must be the storage folder named by the row's text, so a row
            // shows the folder name relative to storage.
            assertEquals(new File(storage, row.getText().toString()).getPath(), new File(path).getParent());
        }

        // No Host.until here: the grid's adapter is expected to be set by the time the started
        // screen is returned.
        RecyclerView grid = Host.start(open).get().findViewById(R.id.rlAll);
        assertEquals(2, grid.getAdapter().getItemCount());
    }

    @Test
    public void noStorageAndNoMediaStoreLeaveTheListsEmpty() throws Exception {
        File storage = Environment.getExternalStorageDirectory();
        // Passes when storage never existed or its delete succeeds; File.delete fails on a folder
        // that still holds files. media() is never called here.
        assertTrue(!storage.exists() || storage.delete());
        final ListView list = Robolectric.setupActivity(FolderActivity.class).findViewById(R.id.list);
        Host.until(() -> list.getAdapter() != null);
        assertEquals(0, list.getAdapter().getCount());

        final RecyclerView grid = Robolectric.setupActivity(AllActivity.class).findViewById(R.id.rlAll);
        Host.until(() -> grid.getAdapter() != null);
        assertEquals(0, grid.getAdapter().getItemCount());
    }

    @Test
    public void mediaStoreFoldersGroupByBucketAndATapPlaysAVideoOfOne() throws Exception {
        // A video without a folder name gets its own entry and keeps the others.
        media("/m/Movies/a.mp4", "Movies", "/m/x.mp4", null, "/m/Clips/c.mp4", "Clips", "/m/Movies/b.mp4", "Movies");
        GridView folders = Robolectric.setupActivity(NewFolderActivity.class).findViewById(R.id.gv_folder);
        // Three entries: Movies (a and b), the bucketless x.mp4 and Clips; Clips at index 2 shows
        // the groups follow first appearance, with the second Movies row joining the first.
        assertEquals(3, folders.getAdapter().getCount());
        assertEquals("Clips", ((TextView) folders.getAdapter().getView(2, null, folders)).getText().toString());
        // Position 0 is Movies, so the next screen shows its two videos, and position 1 there is
        // b.mp4, the later Movies row.
        folders.performItemClick(null, 0, 0);
        PhotosActivity photos = (PhotosActivity) Host.next();
        GridView videos = photos.findViewById(R.id.gv_folder);
        assertEquals(2, videos.getAdapter().getCount());
        videos.getAdapter().getView(1, null, videos).performClick();
        assertEquals("/m/Movies/b.mp4", started(VideoViewActivity.class).getStringExtra("path"));
    }

    @Test
    public void thePlayerGetsThePathAndBackFinishes() throws Exception {
        Intent play = new Intent(Host.app(), VideoViewActivity.class).putExtra("path", "/m/Movies/a.mp4");
        VideoViewActivity player = (VideoViewActivity) Host.start(play).get();
        // shadowOf applies to BetterVideoPlayer because the stub extends VideoView.
        ShadowVideoView video = shadowOf((BetterVideoPlayer) player.findViewById(R.id.videoView));
        assertEquals("/m/Movies/a.mp4", video.getVideoURIString());
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        player.onBackPressed();
        assertTrue(player.isFinishing());
    }
}
