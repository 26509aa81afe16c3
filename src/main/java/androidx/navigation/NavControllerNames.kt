package androidx.navigation

import android.os.Bundle

// NavController's navigate under the name that the app's Kotlin code calls it by.

fun NavController.j(resId: Int, args: Bundle?, navOptions: NavOptions?) = navigate(resId, args, navOptions)
