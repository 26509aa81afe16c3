/*
 * Hosts the main navigation graph and chooses its start screen at launch. Before the UI is created
 * it blocks to init and refresh FF/STT through MainViewModel, then inflates a binding tied to the
 * VMAPI session model and lets the layout draw behind a transparent status bar. Drawing is held
 * back by a pre-draw listener until refreshStartDestination has picked the start screen. Each time
 * the activity reaches STARTED it refreshes FF/STT again, enforces the tracking choice and calls
 * postLogin when sites are stored. disconnect ends the SSO session through requestDisconnect,
 * which onCreate must register before disconnect is called.
 */
package fr.midazo.str.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewTreeObserver
import androidx.activity.viewModels
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.NavHostFragment
import app.analytics.AnalyticsTracker
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import app.databinding.NavHostBindingBase
import app.faq.MainViewModel
import app.faq.ObserverDispatcher
import app.faq.ObserverCallback
import app.faq.openDialogInfoTracking
import app.tracking.ErrorCode
import app.tracking.TrackingEvent
import z5.VMAPI
import fr.midazo.str.STR
import fr.midazo.str.edf.R
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class UIMain : AppCompatActivity() {

    val mainViewModel: MainViewModel by viewModels()

    val sessionViewModel: VMAPI by viewModels()

    /**
     * After the default back handling, the screen is returned to portrait when another orientation
     * is requested; the check avoids assigning the same value again.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        if (requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    /**
     * Does nothing unless the stored auth state is authorized. The token is refreshed and the
     * end-session intent obtained before the refresh token is revoked, then the intent is
     * launched. On success loading stays true until the result callback runs, while any exception
     * clears loading and is only logged.
     */
    fun disconnect() {
        val strApp = applicationContext as STR
        if (!strApp.config.loadAuthState().isAuthorized) return
        lifecycleScope.launch {
            try {
                sessionViewModel.setLoading(true)
                strApp.sso.ensureFreshToken()
                val req = strApp.sso.getEndSessionIntent()
                strApp.sso.revokeRefreshToken()
                requestDisconnect.launch(req)
            } catch (e: Exception) {
                Log.e("UIMain", "disconnect failed", e)
                sessionViewModel.setLoading(false)
            }
        }
    }

    /**
     * Assigned in onCreate; reading it before then throws, because it is lateinit. Its result is
     * handed to ObserverCallback with 1.
     */
    lateinit var requestDisconnect: ActivityResultLauncher<Intent>

    lateinit var binding: NavHostBindingBase

    @SuppressLint("SourceLockedOrientationActivity")
    public override fun onCreate(savedInstanceState: Bundle?) {

        // Load FF+STT before the UI is created; only refresh failures are caught and logged.
        runBlocking {
            // These two init calls sit outside the try, so an exception from either escapes
            // onCreate before super.onCreate runs. runBlocking holds the main thread until all
            // four calls finish.
            mainViewModel.initFF()
            mainViewModel.initSTT()
            try {
                mainViewModel.refreshFF()
                mainViewModel.refreshSTT()
            } catch (e: Exception) {
                Log.e("UIMain", "refresh FF/STT failed", e)
            }
        }
        super.onCreate(savedInstanceState)

        binding = NavHostBindingBase.inflate(this.layoutInflater).apply {
            lifecycleOwner = this@UIMain
            viewModel = sessionViewModel
        }

        //Set full-screen
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE

        // This assignment adds LAYOUT_FULLSCREEN to the LAYOUT_STABLE value set just above, so
        // both flags are in effect.
        window.decorView.systemUiVisibility =
            window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

        //Set transparent status-bar
        window.statusBarColor = Color.argb(0, 0, 0, 0)

        // The observer is bound to this activity's lifecycle, so it only receives sending updates
        // while the activity is active.
        sessionViewModel.sending.observe(this, ObserverDispatcher(0, this))

        // Register Activity Result Launcher
        requestDisconnect = registerForActivityResult(StartActivityForResult()) { ObserverCallback(1, this).onActivityResult(it) }

        // Hold drawing until the start destination has been set
        val rootView = findViewById<View>(android.R.id.content)
        // Returning false cancels every drawing pass, so nothing appears until this listener is
        // removed.
        val preDrawListener = ViewTreeObserver.OnPreDrawListener { false }
        rootView.viewTreeObserver.addOnPreDrawListener(preDrawListener)

        lifecycleScope.launch {
            try {
                refreshStartDestination()
            } catch (e: Exception) {
                Log.e("UIMain", "refreshStartDestination failed", e)
            }
            // The listener is removed whether refreshStartDestination returned or threw, so a
            // failed load does not leave the screen undrawn.
            rootView.viewTreeObserver.removeOnPreDrawListener(preDrawListener)

            // The block restarts on each move to STARTED and is cancelled on STOP, so the refresh,
            // the tracking check and postLogin repeat every time the app comes back to the
            // foreground. Here STT is refreshed before FF, the reverse of the onCreate order.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Refresh FF+STT
                try {
                    mainViewModel.refreshSTT()
                    mainViewModel.refreshFF()
                } catch (e: Exception) {
                    Log.e("UIMain", "refresh FF/STT failed", e)
                }

                val strApp = applicationContext as STR
                try {
                    // An invalid cookie sends "optout" through the tracker, which is created first
                    // if missing, and clears the saved tracking value. That null then makes the
                    // check below open the tracking dialog.
                    if (!strApp.isCookieValid()) {
                        if (strApp.tracker == null) strApp.setupTracker()
                        strApp.tracker!!.send("optout")
                        strApp.config.saveTracking(null)
                    }
                    if (strApp.config.loadTracking() == null) {
                        this@UIMain.openDialogInfoTracking()
                    }
                } catch (e: Exception) {
                    Log.e("UIMain", "openDialogInfoTracking failed", e)
                }

                // Post-login call when session data is present
                try {
                    if (strApp.config.loadSites().isNotEmpty()) {
                        postLogin()
                    }
                } catch (e: Exception) {
                    Log.e("UIMain", "postLogin failed", e)
                    // Log Failure in Analytics
                    if (isActive) {
                        AnalyticsTracker.track(this@UIMain, TrackingEvent.POST_LOGIN_FAILED)
                    }
                }
            }
        }

        setContentView(binding.root)
    }

    /** Programmatically navigate the nav controller to [destId] with optional [args]. */
    fun navigateToStartDestination(destId: Int, args: Bundle?) {
        // The cast throws if no NavHostFragment holds R.id.nav_host_fragment.
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
                as NavHostFragment
        val navController = navHostFragment.navController
        // A fresh graph is inflated on every call, and setGraph replaces whatever graph the
        // controller held before.
        val graph = navController.navInflater.inflate(R.xml.main_graph)
        graph.setStartDestination(destId)
        if (args != null) navController.setGraph(graph, args) else navController.setGraph(graph, null)
    }

    /**
     * Loads the sites and sets the matching start destination, passing the error code
     * when the destination is the error screen.
     */
    suspend fun refreshStartDestination() {
        // When the result is UIError with a non-null error, the error is cast to ErrorCode, which
        // throws for any other type, and its code is passed as "errorCode". Any other pair
        // navigates with no arguments.
        val (navId, error) = mainViewModel.loadSites(sessionViewModel)
        if (navId == R.id.UIError && error != null) {
            val bundle = Bundle().apply { putInt("errorCode", (error as ErrorCode).code) }
            navigateToStartDestination(navId, bundle)
        } else {
            navigateToStartDestination(navId, null)
        }
    }

    /** After a successful sign-in, routes to the screen for the loaded sites. */
    suspend fun onLoginSuccess() {
        refreshStartDestination()
    }

    /**
     * Notifies the offer login endpoint when the stored session is authorized.
     */
    suspend fun postLogin() {
        val strApp = applicationContext as STR
        // Without an authorized session, or without a site, nothing is sent.
        if (!strApp.config.loadAuthState().isAuthorized || strApp.config.loadSites().isEmpty()) return
        // The offer request is pointed at the login path and posted with a null body. Its response
        // is not read here.
        val offerRequest = sessionViewModel.offer()
        offerRequest.request.setPath("v1/sites/-/rtm-offer/login")
        offerRequest.request.post<Any?>(null)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
