package app.faq

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import kotlin.coroutines.suspendCoroutine

/**
 * Shows the "ERL not responding" dialog on [fm] and suspends until it reports its result under the
 * key UIDialogDeviceDown: true when the user asks to retry (every way of closing it does).
 * The result listener is bound to [owner], and only its first delivery resumes.
 */
suspend fun openDeviceDownDialog(fm: FragmentManager, owner: LifecycleOwner): Boolean =
    suspendCoroutine { continuation ->
        // A result left by an earlier dialog's destruction is no answer to this one.
        fm.clearFragmentResult("UIDialogDeviceDown")
        fm.setFragmentResultListener(
            "UIDialogDeviceDown",
            owner,
            DeviceDownResultListener(kotlin.jvm.internal.Ref.BooleanRef(), fm, continuation)
        )
        DeviceDownDialog().show(fm, "UIDialogDeviceDown")
    }
