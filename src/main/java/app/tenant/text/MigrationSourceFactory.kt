package app.tenant.text

/**
 * The app's store migrations, in the order they were written (STR sorts them by version before
 * running them). No schema change of the "config" store needs one yet; a new step is added here.
 */
object MigrationSourceFactory {
    @JvmStatic
    val migrations: MutableList<Migration> = ArrayList()
}
