@file:JvmName("AppExtensions")

package app.util

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

/**
 * True when every permission of [permissions] is granted to the app.
 */
fun Context.hasPermissions(permissions: Array<String>): Boolean =
    permissions.all { ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED }

/**
 * Decodes the ERL's local key (hexadecimal text, two digits a byte) into the AES key bytes.
 */
fun decodeKey(key: String): ByteArray =
    ByteArray(key.length / 2) { key.substring(it * 2, it * 2 + 2).toInt(16).toByte() }
