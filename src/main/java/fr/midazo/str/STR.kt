/*
 * Builds the app's shared services once per process in onCreate: encrypted preference stores,
 * versioned store migrations, the site store, tenant texts rendered with Markwon, the offer
 * repository and the auth state. It also drives analytics: setupTracker creates or reuses a shared
 * tracker and queues its configuration, trackUser queues the stored visitor id, and optIn and
 * optOut run both before sending an event and saving the choice. The screens' accessor aliases
 * return these same instances.
 */
package fr.midazo.str

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import android.widget.TextView
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import app.tenant.text.MigrationSourceFactory
import app.auth.AppState
import com.google.android.play.core.review.ReviewManagerFactory
import com.jakewharton.threetenabp.AndroidThreeTen
import io.noties.markwon.Markwon
import io.noties.markwon.MarkwonPlugin
import io.noties.markwon.SoftBreakAddsNewLinePlugin
import io.noties.markwon.core.CorePlugin
import review.ReviewClient
import g6.AnalyticsEvent
import g6.CommandTask
import g6.ConfigKeys
import g6.ConfigValue
import g6.ContextUpdate
import g6.Dispatcher
import g6.ParamMap
import g6.Params
import g6.StringUtils
import app.tenant.text.Migration
import app.tenant.text.OfferRepository
import app.tenant.text.SiteStore
import app.tenant.text.TenantText
import n4.VisitorId
import net.openid.appauth.AuthorizationService
import net.openid.appauth.NoClientAuthentication
import org.threeten.bp.ZonedDateTime
import java.io.File
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.HashSet

open class STR : Application() {

    /**
     * Null until setupTracker runs; optIn and optOut create it on demand, but trackUser
     * dereferences it with !! and throws if nothing has set it up first.
     */
    var tracker: AnalyticsEvent? = null
    var component: ReviewClient? = null
    /**
     * These lateinit fields are assigned only in onCreate, so reading any of them before then
     * throws.
     */
    lateinit var prefConfig: SharedPreferences

    lateinit var config: SiteStore
    lateinit var stt: TenantText
    lateinit var ff: OfferRepository
    lateinit var sso: AppState

    // The names the screens use for the tenant texts, the feature flags and the site store.

    fun texts(): TenantText = stt

    fun wording(): TenantText = stt

    fun translations(): TenantText = stt

    fun stringProvider(): TenantText = stt

    fun features(): OfferRepository = ff

    val featureFlags: OfferRepository get() = ff

    fun preferences(): SiteStore = config

    /**
     * Sends the opt-out event and stores tracking as disabled.
     */
    fun optOut() {
        // Setup must come before trackUser, which needs a non-null tracker. The event is sent
        // before the choice is saved, so if sending throws, the stored flag stays unchanged.
        if (tracker == null) setupTracker()
        trackUser()
        tracker!!.send("optout")
        config.saveTracking(false)
    }

    /**
     * Sends the opt-in event and stores tracking as enabled.
     */
    fun optIn() {
        // Same order as optOut; only the event name and the saved flag differ.
        if (tracker == null) setupTracker()
        trackUser()
        tracker!!.send("optin")
        config.saveTracking(true)
    }

    /**
     * Initialize the analytics tracker configuration.
     */
    fun setupTracker() {
        val app = this.applicationContext as STR
        // The tracker is a process-wide singleton, so repeated calls reuse one instance and only
        // queue its configuration again.
        if (AnalyticsEvent.instance == null) {
            AnalyticsEvent.instance = AnalyticsEvent(app)
        }
        val analytics = AnalyticsEvent.instance
        tracker = analytics
        analytics!!
        val configMap = HashMap<String, Any>()
        configMap[ConfigKeys.key(1)] = ConfigValue.of("logs1412.xiti.com")
        configMap[ConfigKeys.key(2)] = ConfigValue.of(ANALYTICS_SITE_ID)
        configMap[ConfigKeys.key(7)] = ConfigValue.of(true)
        val params = Params()
        params.config = ParamMap(ParamMap(configMap))
        val dispatcher = analytics.dispatcher
        // The configuration is handed to the dispatcher's executor as a SET_CONFIG command, so it
        // may not have been applied yet when this method returns.
        dispatcher.executor.execute(CommandTask(dispatcher, Dispatcher.Command.SET_CONFIG, params))
        Log.d(TAG, "Configuration is now set")
    }

    /**
     * Sets the tracker visitor identifier if present in stored configuration.
     */
    fun trackUser() {
        val app = this.applicationContext as STR
        // When no tracking id is stored, nothing is queued and the tracker keeps its current
        // visitor settings.
        if (app.config.loadTrackingId() != null) {
            val contextTracker = tracker!!
            val visitorId = app.config.loadTrackingId().toString()
            // A blank id skips the context update, but the SET_CONFIG below still runs and queues
            // that blank id as visitorId.
            if (!StringUtils.isBlank(visitorId)) {
                val params = Params()
                val update = ContextUpdate()
                val visitor = VisitorId(visitorId)
                visitor.metadata = null
                update.visitor = visitor
                params.contextUpdate = update
                val dispatcher = contextTracker.dispatcher
                dispatcher.executor.execute(CommandTask(dispatcher, Dispatcher.Command.UPDATE_CONTEXT, params))
            }
            val configTracker = tracker!!
            val configMap = ParamMap()
            configMap["visitorId"] = app.config.loadTrackingId().toString()
            val params = Params()
            params.config = ParamMap(configMap)
            val dispatcher = configTracker.dispatcher
            dispatcher.executor.execute(CommandTask(dispatcher, Dispatcher.Command.SET_CONFIG, params))
            Log.d(TAG, "User is now track by id: ${app.config.loadTrackingId()}")
        }
    }

    fun isCookieValid(): Boolean {
        // A missing key defaults to now, so the check passes. A stored value that doesn't parse
        // makes ZonedDateTime.parse throw. Example: an expiration stored 14 months ago plus 13
        // months lies one month in the past, so this returns false.
        val expiration: ZonedDateTime = ZonedDateTime.parse(config.prefs.getString("cookiesExpiration", ZonedDateTime.now().toString()))
        val thirteenMonthsAfter = expiration.plusMonths(13L)
        return thirteenMonthsAfter.isAfter(ZonedDateTime.now())
    }

    override fun onCreate() {
        super.onCreate()
        // one-time registration of the time zone rules initializer
        AndroidThreeTen.init(this)

        val context: Context = applicationContext ?: this
        // The review client wraps the Play review manager created from the application context.
        component = ReviewClient(ReviewManagerFactory.create(context))

        /* data store (encrypted shared pref) */
        prefConfig = EncryptedSharedPreferences.create(
            applicationContext,
            "config",
            MasterKey.Builder(applicationContext).setKeyScheme(MasterKey.KeyScheme.AES256_GCM).build(),
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )

        // This separate store keeps the last applied migration version under "version", which
        // reads as 0 when absent.
        val upgradePrefs = EncryptedSharedPreferences.create(
            applicationContext,
            "upgrade",
            MasterKey.Builder(applicationContext).setKeyScheme(MasterKey.KeyScheme.AES256_GCM).build(),
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )

        // apply pending store migrations in version order
        val migrations: List<Migration> = MigrationSourceFactory.migrations.sortedBy { it.version }

        for (migration in migrations) {
            // The version is read again on each pass. apply() updates the in-memory value at once,
            // so the next pass sees it. Example: stored 1 and migrations 1, 2, 3 means 1 is
            // skipped, 2 and 3 run, and the stored version ends at 3. A second migration with an
            // already recorded version is skipped.
            val currentVersion = upgradePrefs.getInt("version", 0)
            val futureVersion = migration.version
            if (futureVersion > currentVersion) {
                Log.i(TAG, "Upgrading stores from v$currentVersion to v$futureVersion")
                migration.migrate(prefConfig)

                // The version is recorded after each migration, so if a later migrate throws, the
                // earlier ones stay recorded and don't run again at next launch.
                upgradePrefs.edit().putInt("version", migration.version).apply()
            }
        }

        // This is built only after the migrations, so it wraps the migrated data.
        config = SiteStore(prefConfig)

        val storage = File(this.filesDir, "tenant_text.json")

        val plugins = ArrayList<MarkwonPlugin>(3)
        val bufferType = TextView.BufferType.SPANNABLE
        plugins.add(CorePlugin.create())
        plugins.add(SoftBreakAddsNewLinePlugin.create())
        if (plugins.isEmpty()) {
            throw IllegalStateException("No plugins were added to this builder. Use #usePlugin method to add them")
        }
        // Markwon's builder resolves the plugins (core first), applies the default theme sizes
        // (8, 24, 4 and 1 dp, rounded to pixels) and defaults every unset handler.
        val renderCtx = Markwon.builder(this)
            .bufferType(bufferType)
            .usePlugins(plugins)
            .fallbackToRawInputWhenEmpty(true)
            .build()

        // Tenant texts load from the app's private files directory and render through the Markwon
        // instance built above.
        stt = TenantText(storage, renderCtx)

        ff = OfferRepository(File(this.filesDir, "feature_flipping.json"))

        // This must come last because it takes the site store and the offer repository built
        // above.
        sso = AppState(config, ff, AuthorizationService(applicationContext), AppState.ClientConfig(NoClientAuthentication.INSTANCE))
    }

    companion object {
        private const val TAG = "STR"
        private const val ANALYTICS_SITE_ID = 0
    }
}
