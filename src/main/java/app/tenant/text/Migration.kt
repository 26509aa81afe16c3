package app.tenant.text

import android.content.SharedPreferences

/**
 * One upgrade step of the "config" store. STR runs the steps whose [version] is above the stored
 * schema version, in version order, and stores [version] after [migrate] returns.
 */
interface Migration {
    val version: Int

    fun migrate(prefs: SharedPreferences)
}
