/*
 * Runs against the database and settings that BaseApplication and Prefs hold, clearing the
 * settings before each test so the region and other values start at their defaults. The image test
 * checks the per-region database name, newest-first order, that a row repeating a URL is not
 * stored, and that a paged list fills one item per load; the region test checks numbering, and the
 * settings test reads values back through Prefs and straight from its preferences file.
 */
package com.solvetix.bingwalls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import androidx.paging.PagedList;

import app.dao.ImagesDao;
import app.dao.RegionDao;
import app.ui.Prefs;

import com.solvetix.bingwalls.base.BaseApplication;
import com.solvetix.bingwalls.db.AppDatabase;
import com.solvetix.bingwalls.db.ImagesRoomModel;
import com.solvetix.bingwalls.model.RegionModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The data layer as BaseApplication hands it out: the image and region stores and the settings. */
@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {
    private BaseApplication app;

    @Before
    public void setUp() {
        app = BaseApplication.getInstance();
        Prefs.editor.clear().commit();
    }

    private static ImagesRoomModel image(String name, String date) {
        // The URL depends only on the name, so two images with one name repeat a URL; the date
        // string sets their order.
        return new ImagesRoomModel(0, "https://www.bing.com/th?id=" + name, name, name + " (c)", "20250101", "en-US", date, "h" + name);
    }

    private static List<String> titles(List<ImagesRoomModel> images) {
        List<String> titles = new ArrayList<>();
        for (ImagesRoomModel image : images) {
            titles.add(image.getTitle());
        }
        return titles;
    }

    @Test
    public void imageStoreKeepsNewestFirstIgnoresRepeatedUrlsAndPages() {
        // Set first, as the database file name asserted below ends with the current region.
        Prefs.instance.setRegion("de-DE");
        AppDatabase database = app.getDatabase();
        assertEquals("IMAGE_RESPONSE_ROOM_de-DE", database.getOpenHelper().getDatabaseName());

        ImagesDao dao = database.imagesDao();
        dao.insertAll(Arrays.asList(image("a", "1000"), image("b", "3000")));
        ImagesRoomModel again = image("a", "9000");
        again.setTitle("a again");
        dao.insert(image("c", "2000"), again);
        // Newest date first: b 3000, c 2000, a 1000; the second a, with date 9000 and a new title,
        // repeats a's URL and is not stored, so neither its title nor its date shows.
        assertEquals(Arrays.asList("b", "c", "a"), titles(dao.getAll()));

        // Page size and initial load of 1 without placeholders, with fetch and notify run inline,
        // make the first load hold only b; loadAround(0) and loadAround(1) then fetch c and a.
        PagedList<ImagesRoomModel> paged = new PagedList.Builder<>(dao.getFactory().create(),
                new PagedList.Config.Builder().setPageSize(1).setInitialLoadSizeHint(1).setEnablePlaceholders(false).build())
                .setFetchExecutor(Runnable::run).setNotifyExecutor(Runnable::run).build();
        assertEquals(Arrays.asList("b"), titles(new ArrayList<>(paged)));
        paged.loadAround(0);
        paged.loadAround(1);
        assertEquals(Arrays.asList("b", "c", "a"), titles(new ArrayList<>(paged)));

        dao.deleteAll();
        assertTrue(dao.getAll().isEmpty());
    }

    @Test
    public void regionStoreNumbersRegionsInOrder() {
        RegionDao dao = app.getDatabase().regionDao();
        dao.insertAll(Arrays.asList(new RegionModel(0, "en-US", "United States"), new RegionModel(0, "de-DE", "Germany")));
        List<RegionModel> regions = dao.getAll();
        // Rows inserted with id 0 come back numbered 1 and 2 in insertion order.
        assertEquals(Arrays.asList(new RegionModel(1, "en-US", "United States"), new RegionModel(2, "de-DE", "Germany")), regions);
        dao.deleteAll();
        assertTrue(dao.getAll().isEmpty());
    }

    @Test
    public void settingsComeBackFromThePreferencesFile() {
        Prefs prefs = Prefs.instance;
        // With the settings cleared, the region reads en-US.
        assertEquals("en-US", prefs.getRegion());
        prefs.setRegion("fr-FR");
        prefs.setRegionNumber(4);
        prefs.setWallpaperInfo("  Lavender fields (© Someone/Getty) (x)");
        prefs.setDbTimeStamp(77L);
        prefs.setUserCountCollection(false);
        assertEquals("fr-FR", prefs.getRegion());
        assertEquals(4, prefs.getRegionNumber());
        // Leading spaces and everything from the first parenthesis on are dropped.
        assertEquals("Lavender fields", prefs.getWallpaperInfo());
        assertEquals(77L, prefs.getDbTimeStamp());
        assertEquals(false, prefs.isUserCountCollection());
        prefs.setRegion("default");
        // Setting "default" reads back as en-US again.
        assertEquals("en-US", prefs.getRegion());

        // Prefs keeps the first application's file for the whole run (later tests get new applications)
        SharedPreferences file = Prefs.prefs;
        // The file itself holds the shortened text, so the shortening happens when the value is
        // saved.
        assertEquals("Lavender fields", file.getString(app.getString(R.string.key_wallpaper_info), null));
        assertEquals(4, file.getInt(app.getString(R.string.key_region_number), 0));
    }
}
