/*
 * Holds the lifecycle hooks a database helper overrides: create, upgrade, downgrade and open, plus
 * optional configure and pre-migrate steps. It also holds the schema values each subclass must
 * supply. The companion deletes a database file by path.
 */
package db.callback

import android.database.sqlite.SQLiteDatabase
import java.io.File
import androidx.sqlite.db.SupportSQLiteDatabase as SupportDatabase

abstract class DatabaseCallback(val version: Int) {


    abstract val schemaHash: Int
    abstract val tableCount: Int
    abstract val flags: Int

    abstract fun onDowngrade(db: SupportDatabase, oldVersion: Int, newVersion: Int)
    abstract fun onCreate(db: SupportDatabase)
    abstract fun onUpgrade(db: SupportDatabase, oldVersion: Int, newVersion: Int)
    abstract fun onOpen(db: SupportDatabase)

    open fun onConfigure(db: SupportDatabase) {}
    open fun onPreMigrate() {}

    abstract val migrationVersion: Int
    abstract val schemaVersion: Int

    companion object {
        fun deleteDatabaseFile(file: String) {
            // ":memory:" names an in-memory SQLite database, so there is no file to delete. The
            // match ignores case.
            if (file.equals(":memory:", ignoreCase = true)) return
            // Names made only of spaces or control characters are skipped.
            if (file.trim { it <= ' ' }.isEmpty()) return
            try {
                val file2 = File(file)
                // deleteDatabase also removes SQLite's companion journal files. Any failure is
                // swallowed.
                SQLiteDatabase.deleteDatabase(file2)
            } catch (e: Exception) {
                // a file that can't be deleted is left in place
            }
        }
    }
}
