// Stand-in for the transport runtime's transport-context query.
package C

import android.database.sqlite.SQLiteDatabase

class c_2(val kind: Int) {
    fun a(database: SQLiteDatabase): List<o1.j_2> =
        database.rawQuery("SELECT DISTINCT transport_name FROM events", null).use {
            val contexts = ArrayList<o1.j_2>()
            while (it.moveToNext()) contexts.add(o1.j_2(it.getString(0)))
            contexts
        }
}
