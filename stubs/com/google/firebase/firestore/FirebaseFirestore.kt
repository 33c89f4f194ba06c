// Stand-in for the document store: documents kept in memory by path; set merges.
package com.google.firebase.firestore

class FirebaseFirestore {
    val documents = HashMap<String, MutableMap<String, Any?>>()

    fun collection(path: String) = CollectionReference(path)

    companion object {
        private val instance = FirebaseFirestore()

        fun getInstance() = instance
    }
}

class CollectionReference(val path: String) {
    fun document(id: String) = DocumentReference("$path/$id")
}

class DocumentReference(val path: String) {
    /**
     * Writes at once and returns no Task, unlike the library's asynchronous set.
     */
    fun set(data: Map<String, Any?>, options: SetOptions) = FirebaseFirestore.getInstance().documents.getOrPut(path) { HashMap() }.putAll(data)
}

object SetOptions {
    fun merge() = this
}

class FirebaseFirestoreException(message: String) : Exception(message)
