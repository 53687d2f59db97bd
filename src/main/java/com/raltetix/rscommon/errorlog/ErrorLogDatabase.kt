/*
 * Stores client info and errors in a two-table SQLite database until they are uploaded.
 * insertClientInfo first purges uploaded errors and unreferenced client rows, then adds a
 * ClientInfo row whose id callers pass to insertErrorItem as the error's client_id.
 * getPendingItems joins the non-uploaded errors with their clients, oldest first, and callers then
 * call markUploaded or deleteLogItem by log_id. Marked rows stay until the next purge. The
 * companion keeps one shared instance, which the constructor itself publishes.
 */
package com.raltetix.rscommon.errorlog

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.util.Log

/**
 * The constructor is private, so instances come only from getInstance.
 */
class ErrorLogDatabase private constructor(context: Context)
    : SQLiteOpenHelper(context, DATABASE_NAME, null, DATABASE_VERSION) {

    companion object ErrorLogDbHolder {
        private const val DATABASE_NAME = "RSErrorLog.db"
        private const val DATABASE_VERSION = 2 // Update DB items and Upgrade below when table schema updated

        @Volatile
        @JvmStatic
        var instance: ErrorLogDatabase? = null

        /**
         * Returns the shared instance without creating one.
         */
        fun getInstanceOrNull(): ErrorLogDatabase? {
            return instance
        }
        /**
         * The fast path reads the volatile field without locking, and the locked path checks again
         * before constructing. The new object assigns itself to instance in init, so the returned
         * object and instance match.
         */
        fun getInstance(context: Context): ErrorLogDatabase {
            return instance ?: synchronized(this) { instance ?: ErrorLogDatabase(context) }
        }
    }

    init {
        instance = this
        Log.i(ErrorLog2.tag, "Database initialized. ver=$DATABASE_VERSION")
    }

    /**
     * Runs only for a fresh database, so it creates the version-2 schema directly, android_id
     * included, and onUpgrade is not involved.
     */
    override fun onCreate(db: SQLiteDatabase?) {
        // Create ClientInfo then ErrorLog, in order

        // ClientInfo: info_id is referenced by ErrorLog#client_id
        db!!.execSQL("CREATE TABLE IF NOT EXISTS ClientInfo("
                + "  info_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "  client_type TEXT,"
                + "  product_name TEXT,"
                + "  product_type TEXT,"
                + "  app_type TEXT,"
                + "  app_version TEXT,"
                + "  os_code TEXT,"
                + "  os_version TEXT,"
                + "  os_name TEXT,"
                + "  engine_code TEXT,"
                + "  engine_version TEXT,"
                + "  device_model TEXT,"
                + "  android_id TEXT)")
        Log.d(ErrorLog2.tag, "Create table: CREATE TABLE IF NOT EXISTS ClientInfo("
                + "  info_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "  client_type TEXT,"
                + "  product_name TEXT,"
                + "  product_type TEXT,"
                + "  app_type TEXT,"
                + "  app_version TEXT,"
                + "  os_code TEXT,"
                + "  os_version TEXT,"
                + "  os_name TEXT,"
                + "  engine_code TEXT,"
                + "  engine_version TEXT,"
                + "  device_model TEXT,"
                + "  android_id TEXT)")

        // ErrorLog: one row per error, client_id references ClientInfo#info_id
        db.execSQL("CREATE TABLE IF NOT EXISTS ErrorLog("
                + " log_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + " client_id INTEGER NOT NULL,"
                + " error_code TEXT,"
                + " error_message TEXT,"
                + " timestamp INTEGER,"
                + " correlation_id TEXT,"
                + " error_detail TEXT,"
                + " file_path TEXT,"
                + " uploadYN TEXT DEFAULT 'N')")
        Log.d(ErrorLog2.tag, "Create table: CREATE TABLE IF NOT EXISTS ErrorLog("
                + " log_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + " client_id INTEGER NOT NULL,"
                + " error_code TEXT,"
                + " error_message TEXT,"
                + " timestamp INTEGER,"
                + " correlation_id TEXT,"
                + " error_detail TEXT,"
                + " file_path TEXT,"
                + " uploadYN TEXT DEFAULT 'N')")
    }

    /**
     * Handles only the step from version 1 to 2, which adds the android_id column; any other pair
     * of versions leaves the schema unchanged.
     */
    override fun onUpgrade(db: SQLiteDatabase?, oldV: Int, newV: Int) {
        // Simply 1->2
        if(newV == 2 && oldV == 1) {
            db!!.execSQL("ALTER TABLE ClientInfo ADD COLUMN android_id TEXT")
            Log.d(ErrorLog2.tag, "Database updated v1 -> v2")
        }
    }

    /**
     * Purges before inserting, so a client row that has no error rows yet, including one inserted
     * by an earlier call, is deleted here too. Returns the new info_id, which insertErrorItem
     * needs as clientInfoID.
     */
    internal fun insertClientInfo(product: ErrorLogProduct, appType: AppType, version: String, androidId: String): Long {
        deleteUploadedAndOrphans()

        val c = ClientInfo(product, appType, version, androidId)
        val s = writableDatabase.compileStatement("INSERT INTO ClientInfo("
                + " client_type, product_name, product_type, app_type, app_version, os_code, os_version, os_name, engine_code, engine_version, device_model, android_id)"
                + " VALUES("
                + " ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)")
        // Bind types, and values
        s.bindString(1, c.clientType)
        // Indexes are 1-based and must follow the column list order above, ending with android_id
        // at 12.
        s.bindString(2, c.productName)
        s.bindString(3, c.productType)
        s.bindString(4, c.appType)
        s.bindString(5, c.appVersion)
        s.bindString(6, c.osCode)
        s.bindString(7, c.osVersion)
        s.bindString(8, c.osName)
        s.bindString(9, c.engineCode)
        s.bindString(10, c.engineVersion)
        s.bindString(11, c.deviceModel)
        s.bindString(12, c.androidId)
        // executeInsert returns the new rowid, or -1 when the insert fails.
        val clientId = s.executeInsert()
        s.close()
        Log.i(ErrorLog2.tag, "ClientInfo inserted in db: $clientId")
        return clientId
    }

    /**
     * clientInfoID is expected to be an info_id from insertClientInfo. log_id and uploadYN are
     * left to their column defaults, so the row starts as pending.
     */
    internal fun insertErrorItem(clientInfoID: Long, info: ErrorItem) : Long {
        val s = writableDatabase.compileStatement("INSERT INTO ErrorLog("
                + " client_id, error_code, error_message, timestamp, correlation_id, error_detail, file_path)"
                + " VALUES(?, ?, ?, ?, ?, ?, ?)")
        // Bind types, and values
        s.bindLong(1, clientInfoID)
        s.bindString(2, info.errorCode)
        s.bindString(3, info.errorMessage)
        // The timestamp is stored as the raw Long, and getPendingItems orders by it.
        s.bindLong(4,info.timestamp)
        s.bindString(5, info.correlationId)
        s.bindString(6, info.errorDetail)
        s.bindString(7, info.filePath)
        val errorItemId = s.executeInsert()
        s.close()
        Log.i(ErrorLog2.tag, "ErrorItem inserted: $errorItemId")
        return errorItemId
    }

    /**
     * Removes one error row by log_id; returns true when a row matched and false for an unknown
     * id.
     */
    internal fun deleteLogItem(itemId: Long) : Boolean {
        val s = writableDatabase.compileStatement("DELETE FROM ErrorLog WHERE log_id=?")
        s.bindLong(1, itemId)
        val affected = s.executeUpdateDelete()
        s.close()
        return affected > 0
    }

    /**
     * Flags the row so getPendingItems skips it; the row itself is deleted by the next
     * deleteUploadedAndOrphans.
     */
    internal fun markUploaded(itemId: Long) : Boolean {
        val s = writableDatabase.compileStatement("UPDATE ErrorLog SET uploadYN='Y' WHERE log_id=?")
        s.bindLong(1, itemId)
        val affected = s.executeUpdateDelete()
        s.close()
        return affected > 0
    }

    /**
     * Selects every error row not yet uploaded, joined with its client info, oldest first.
     */
    private val allItemSQL = ("SELECT "
            + " C.client_type, C.product_name, C.product_type, C.app_type, C.app_version, C.os_code, C.os_version, C.os_name, C.engine_code, C.engine_version, C.device_model, C.android_id,"
            + " E.log_id, E.error_code, E.error_message, E.timestamp, E.correlation_id, E.error_detail, E.file_path"
            + " FROM ErrorLog E "
            + " LEFT OUTER JOIN ClientInfo C "
            + "  ON E.client_id=C.info_id"
            + " WHERE "
            + " E.uploadYN<>'Y'"
            + " ORDER BY "
            + " E.timestamp ASC")

    /**
     * Reads all pending items; rows that fail to parse are logged and skipped.
     */
    internal fun getPendingItems() : List<ClientErrorRecord> {
        // Columns come back in SELECT order: 0 to 11 are client fields and 12 to 18 are error
        // fields, which the column counter below walks in the same order.
        val c = writableDatabase.rawQuery(allItemSQL, null)
        val list = ArrayList<ClientErrorRecord>()
        while (c.moveToNext()) {
            try {
                // Fill ClientInfo
                var column = 0
                // Read order must match allItemSQL's column list exactly, since the counter
                // advances by one per read.
                val client = ClientInfo()
                client.clientType = c.getString(column++)
                client.productName = c.getString(column++)
                client.productType = c.getString(column++)
                client.appType = c.getString(column++)
                client.appVersion = c.getString(column++)
                client.osCode = c.getString(column++)
                client.osVersion = c.getString(column++)
                client.osName = c.getString(column++)
                client.engineCode = c.getString(column++)
                client.engineVersion = c.getString(column++)
                client.deviceModel = c.getString(column++)
                client.androidId = c.getString(column++)

                // Fill ErrorItem
                val info = ErrorItem()
                // Column 12 is log_id, the id later passed to markUploaded or deleteLogItem.
                info.id = c.getLong(column++)
                info.errorCode = c.getString(column++)
                info.errorMessage = c.getString(column++)
                info.timestamp = c.getLong(column++)
                info.correlationId = c.getString(column++)
                info.errorDetail = c.getString(column++)
                info.filePath = c.getString(column++)

                list += ClientErrorRecord(client, info)
            } catch(e: Exception) {
                // Any exception while reading one row, such as a null column read into a non-null
                // property, drops only that row.
                Log.w(ErrorLog2.tag, Log.getStackTraceString(e))
            }
        }

        c.close()
        return list
    }

    /**
     * Deletes uploaded error rows, then client rows no longer referenced by any error row.
     */
    fun deleteUploadedAndOrphans() {
        // Error rows are deleted first, so client rows they referenced become orphans for the next
        // statement.
        val deleteErrorItemCnt = writableDatabase.compileStatement("DELETE FROM ErrorLog WHERE uploadYN='Y'").use { it.executeUpdateDelete() }
        // GROUP BY reduces the subquery to distinct client_id values; for example, with clients 1,
        // 2 and 3 and errors only under 2, rows 1 and 3 are deleted.
        val deleteClientInfoCnt = writableDatabase.compileStatement("DELETE FROM ClientInfo WHERE"
                + " info_id NOT IN "
                + " (SELECT client_id FROM ErrorLog GROUP BY client_id)").use { it.executeUpdateDelete() }

        Log.i(ErrorLog2.tag, "Delete ClientInfo: $deleteClientInfoCnt items, ErrorItem: $deleteErrorItemCnt row(s)")
    }
}
