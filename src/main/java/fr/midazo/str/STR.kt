package fr.midazo.str

import a6.ConfigSource
import a6.DefaultTextCache
import a6.MarkupPlugin
import a6.NodeVisitor
import a6.SpanFactory
import a6.TenantConfig
import a6.TextPlugin
import a6.TextRenderContext
import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import android.widget.TextView
import b6.CorePlugin
import b6.TextLayout
import c7.CoroutineScopes
import e5.MigrationSourceFactory
import app.auth.AppState
import f6.SpanCache
import f8.RenderSettings
import review.ReviewClient
import review.ReviewService
import g6.AnalyticsEvent
import g6.CommandTask
import g6.ConfigKeys
import g6.ConfigValue
import g6.ContextUpdate
import g6.Dispatcher
import g6.ParamMap
import g6.Params
import g6.StringUtils
import i7.ClientAuthProvider
import i8.JobHandle
import j1.EncryptedSharedPreferences
import j1.MasterKey
import app.tenant.text.Migration
import app.tenant.text.OfferRepository
import app.tenant.text.SiteStore
import app.tenant.text.TenantText
import n4.VisitorId
import n8.AppInitializer
import net.openid.appauth.e_2
import support.NoOp
import java.io.File
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import t4.ContextInitializer
import t4.InitFlag

class STR : Application() {

    var tracker: AnalyticsEvent? = null
    var component: ReviewClient? = null
    lateinit var prefConfig: SharedPreferences

    lateinit var config: SiteStore
    lateinit var stt: TenantText
    lateinit var ff: OfferRepository
    lateinit var sso: AppState

    /**
     * Sends the opt-out event and stores tracking as disabled.
     */
    fun optOut() {
        // The tracker is set up lazily, so opting in or out works before setupTracker is called.
        // It must exist before trackUser, which dereferences it.
        if (tracker == null) setupTracker()
        trackUser()
        tracker!!.send("optout")
        // The choice is stored only after the event is sent.
        config.saveTracking(false)
    }

    /**
     * Sends the opt-in event and stores tracking as enabled.
     */
    fun optIn() {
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
        // A single AnalyticsEvent instance is shared and created only once.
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
        // Configuration is applied as a command on the dispatcher's executor rather than set
        // directly.
        dispatcher.executor.execute(CommandTask(dispatcher, Dispatcher.Command.SET_CONFIG, params))
        Log.d(TAG, "Configuration is now set")
    }

    /**
     * Sets the tracker visitor identifier if present in stored configuration.
     */
    fun trackUser() {
        val app = this.applicationContext as STR
        // With no stored tracking id, nothing is sent.
        if (app.config.loadTrackingId() != null) {
            val contextTracker = tracker!!
            val visitorId = app.config.loadTrackingId().toString()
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
            // The visitorId config is sent even when the id is blank. Only the context update is
            // skipped.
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
        // A missing expiration defaults to now, so the cookie counts as valid for the next 13
        // months.
        val expiration: JobHandle = JobHandle.parse(config.prefs.getString("cookiesExpiration", JobHandle.now().toString()))
        val dateTime = expiration.dateTime
        // An expiration stored on a given day stays valid until the same day 13 months later.
        val thirteenMonthsAfter = expiration.withLocal(dateTime.with(dateTime.date.plusMonths(13L), dateTime.time))
        return thirteenMonthsAfter.isAfter(JobHandle.now())
    }

    override fun onCreate() {
        super.onCreate()
        // one-time registration of the time zone rules initializer
        if (!InitFlag.initialized.getAndSet(true)) {
            val initializer = ContextInitializer(this)
            if (AppInitializer.initialized.get()) {
                throw IllegalStateException("Already initialized")
            }
            if (!AppInitializer.current.compareAndSet(null, initializer)) {
                throw IllegalStateException("Initializer was already set, possibly with a default during initialization")
            }
        }

        val context: Context = applicationContext ?: this
        component = ReviewClient(ReviewService(context))

        /* data store (encrypted shared pref) */
        prefConfig = EncryptedSharedPreferences.create(
            applicationContext,
            "config",
            MasterKey.Builder(applicationContext).apply { b() }.build(),
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )

        // The schema version lives in its own store, separate from the migrated "config" store.
        val upgradePrefs = EncryptedSharedPreferences.create(
            applicationContext,
            "upgrade",
            MasterKey.Builder(applicationContext).apply { b() }.build(),
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )

        // apply pending store migrations in version order
        val migrations: List<Migration> = MigrationSourceFactory.migrations.sortedBy { it.version }

        for (migration in migrations) {
            // The version is reread on each pass because the previous migration may have raised
            // it. Versions at or below it are skipped, so a duplicate version runs once.
            val currentVersion = upgradePrefs.getInt("version", 0)
            val futureVersion = migration.version
            if (futureVersion > currentVersion) {
                Log.i(TAG, "Upgrading stores from v$currentVersion to v$futureVersion")
                migration.migrate(prefConfig)

                // The version is written only after migrate returns. A failing migration is
                // therefore retried on the next launch.
                upgradePrefs.edit().putInt("version", migration.version).apply()
            }
        }

        // The store is built after migrations so it reads migrated data.
        config = SiteStore(prefConfig)

        val storage = File(this.filesDir, "tenant_text.json")

        val plugins = ArrayList<TextPlugin>(3)
        val bufferType = TextView.BufferType.SPANNABLE
        plugins.add(CorePlugin())
        plugins.add(MarkupPlugin())
        if (plugins.isEmpty()) {
            throw IllegalStateException("No plugins were added to this builder. Use #usePlugin method to add them")
        }
        // resolve dependencies once per plugin, keeping the core plugin first
        val orderedPlugins = ArrayList<TextPlugin>(plugins.size)
        val pending = HashSet<TextPlugin>(3)
        for (plugin in plugins) {
            if (!orderedPlugins.contains(plugin)) {
                if (pending.contains(plugin)) {
                    throw IllegalStateException("Cyclic dependency chain found: $pending")
                }
                pending.add(plugin)
                plugin.registerDependencies()
                pending.remove(plugin)
                if (!orderedPlugins.contains(plugin)) {
                    // CorePlugin types go to index 0 so they are configured before other plugins.
                    if (CorePlugin::class.java.isAssignableFrom(plugin.javaClass)) {
                        orderedPlugins.add(0, plugin)
                        continue
                    }
                    orderedPlugins.add(plugin)
                }
            }
        }

        val settingsBuilder = RenderSettings.Builder()
        val density = resources.displayMetrics.density
        val layoutBuilder = TextLayout.Builder()
        // Adding 0.5 rounds dp to the nearest pixel. At density 2.75 the values are 22, 66, 11 and
        // 3 px.
        layoutBuilder.innerSpacing = (8 * density + 0.5f).toInt()
        layoutBuilder.blockSpacing = (24 * density + 0.5f).toInt()
        val stripeWidth = (4 * density + 0.5f).toInt()
        layoutBuilder.stripeWidth = stripeWidth
        val strokeWidth = (1 * density + 0.5f).toInt()
        layoutBuilder.strokeWidth = strokeWidth
        // Break height reuses the stroke width, and rule height reuses the stripe width.
        layoutBuilder.breakHeight = strokeWidth
        layoutBuilder.ruleHeight = stripeWidth
        val configBuilder = TenantConfig.Builder()
        val visitorBuilder = NodeVisitor.Builder()
        val spanBuilder = SpanFactory.Builder()
        // Plugins configure the builders in the resolved order, core first.
        for (plugin in orderedPlugins) {
            plugin.configureParser()
            plugin.configureLayout()
            plugin.configureSettings()
            plugin.configureVisitor(visitorBuilder)
            plugin.configureSpans(spanBuilder)
        }
        val layout = TextLayout(layoutBuilder)
        val spanFactory = SpanFactory(Collections.unmodifiableMap(spanBuilder.spans))
        configBuilder.theme = layout
        configBuilder.spanFactory = spanFactory
        // Any handler, cache or scope left unset gets a default, so TenantConfig never receives
        // null for these.
        if (configBuilder.primaryHandler == null) {
            configBuilder.primaryHandler = NoOp()
        }
        if (configBuilder.secondaryHandler == null) {
            configBuilder.secondaryHandler = NoOp(0)
        }
        if (configBuilder.textCache == null) {
            configBuilder.textCache = DefaultTextCache()
        }
        if (configBuilder.spanCache == null) {
            configBuilder.spanCache = SpanCache.Default()
        }
        if (configBuilder.scopes == null) {
            configBuilder.scopes = CoroutineScopes()
        }
        val tenantConfig = ConfigSource(visitorBuilder, TenantConfig(configBuilder))

        val renderCtx = TextRenderContext(
            RenderSettings(settingsBuilder),
            tenantConfig,
            Collections.unmodifiableList(orderedPlugins),
            true
        )

        // TenantText reads and writes tenant_text.json through the render context built above.
        stt = TenantText(storage, renderCtx)

        ff = OfferRepository(File(this.filesDir, "feature_flipping.json"))

        // AppState needs config and ff, so it is built last.
        sso = AppState(config, ff, e_2(applicationContext), AppState.ClientConfig(ClientAuthProvider()))
    }

    companion object {
        private const val TAG = "STR"
        private const val ANALYTICS_SITE_ID = 0
    }
}
