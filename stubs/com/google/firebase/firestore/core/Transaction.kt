// Stand-in for the document store's transaction; a lookup gives paths with versions.
package com.google.firebase.firestore.core

import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.FirebaseFirestoreException

/**
 * Built with no arguments, unlike the library's, which requires a datastore.
 */
class Transaction {
    private val readVersions = HashMap<String, Long>()

    companion object {
        fun a(transaction: Transaction, task: Task<Any?>): Any? {
            @Suppress("UNCHECKED_CAST")
            val documents = task.result as Map<String, Long>
            for ((path, version) in documents) {
                val previous = transaction.readVersions.put(path, version)
                if (previous != null && previous != version) throw FirebaseFirestoreException("$path changed since it was read")
            }
            return documents
        }
    }
}
