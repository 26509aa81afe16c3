package app.res

import android.content.Context
import android.graphics.drawable.Drawable

/** The resource loader under the name some bindings import; hands on to app.compat.DrawableLoader. */
object DrawableLoader {

    @JvmStatic
    fun load(context: Context, resId: Int): Drawable? = app.compat.DrawableLoader.loadDrawable(context, resId)
}
