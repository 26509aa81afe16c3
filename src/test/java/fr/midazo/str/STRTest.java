/*
 * Checks the application object that Robolectric builds. A repeated onCreate must keep stored
 * preferences, registered migrations must run once each with newer versions after older ones,
 * tenant texts must fill placeholders, feature flags must follow the stored flag file, and cookie
 * consent must expire after thirteen months. The migration list in MigrationSourceFactory is
 * shared between tests, so clearMigrations empties it after each one.
 */
package fr.midazo.str;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import org.robolectric.RuntimeEnvironment;

import app.tenant.text.Migration;
import app.tenant.text.MigrationSourceFactory;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.threeten.bp.ZonedDateTime;

/** STR as Robolectric creates it from the manifest (as TestSTR, which registers the test key store). */
@RunWith(RobolectricTestRunner.class)
public class STRTest {
    /**
     * Names of the migrations in the order their migrate ran, for example v1 then v2.
     */
    private final List<String> ran = new ArrayList<>();

    @After
    public void clearMigrations() {
        MigrationSourceFactory.getMigrations().clear();
    }

    private STR app() {
        return (STR) RuntimeEnvironment.getApplication();
    }

    /**
     * Builds a migration that records its run and stores its version under "migrated", so a test
     * sees both which migrations ran and which ran last.
     */
    private Migration migration(int version) {
        return new Migration() {
            @Override public int getVersion() { return version; }
            @Override public void migrate(SharedPreferences prefs) {
                ran.add("v" + version);
                prefs.edit().putInt("migrated", version).commit();
            }
        };
    }

    @Test
    public void secondStartKeepsStoredValues() {
        STR app = app();
        app.config.saveTracking(true);
        app.prefConfig.edit().putInt("siteIndex", 2).commit();

        app.onCreate();

        assertEquals(Boolean.TRUE, app.config.loadTracking());
        assertEquals(2, app.config.loadSiteIndex());
    }

    @Test
    public void migrationRunsOnceAndNewerOneAfterIt() {
        STR app = app();
        MigrationSourceFactory.getMigrations().add(migration(1));
        app.onCreate();
        // The second onCreate must not run v1 again, so ran stays [v1].
        app.onCreate();
        assertEquals(List.of("v1"), ran);

        MigrationSourceFactory.getMigrations().add(migration(2));
        // After version 2 is added, the next onCreate runs only the newer migration.
        app.onCreate();

        assertEquals(List.of("v1", "v2"), ran);
        assertEquals(2, app.config.getPrefs().getInt("migrated", 0));
    }

    @Test
    public void tenantTextFillsPlaceholderAndMissesUnknownKey() {
        STR app = app();
        app.stt.storeTexts("{\"greeting\": \"Hello {0}\"}");

        assertEquals("Hello Ana", app.stt.findText("greeting", "Ana").toString());
        assertNull(app.stt.findText("unknown"));
    }

    @Test
    public void flagFromFileElseDefault() throws Exception {
        STR app = app();
        File file = new File(app.getFilesDir(), "feature_flipping.json");
        Files.write(file.toPath(), "{\"server_down\": \"true\"}".getBytes(StandardCharsets.UTF_8));
        // load is a suspending function; runBlocking makes the test wait until the file has been
        // read.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> app.ff.load(cont));

        // Id 21 is enabled while the file sets server_down to true, and disabled once the file is
        // an empty object, so its default is off.
        assertTrue(app.ff.isEnabled(21));

        Files.write(file.toPath(), "{}".getBytes(StandardCharsets.UTF_8));
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> app.ff.load(cont));

        assertFalse(app.ff.isEnabled(21));
    }

    @Test
    public void cookieValidFor13Months() {
        STR app = app();
        // A consent date 12 months back is inside the 13-month limit; one 14 months back is past
        // it.
        app.prefConfig.edit().putString("cookiesExpiration", ZonedDateTime.now().minusMonths(12).toString()).commit();
        assertTrue(app.isCookieValid());

        app.prefConfig.edit().putString("cookiesExpiration", ZonedDateTime.now().minusMonths(14).toString()).commit();
        assertFalse(app.isCookieValid());
    }
}
