// Stand-in for the document store's credentials provider.
package com.google.firebase.firestore.auth

import com.google.firebase.inject.Provider

/**
 * Built with no arguments, unlike the library's, which takes a deferred auth provider.
 */
class FirebaseAuthCredentialsProvider {
    var authProvider: Any? = null

    companion object {
        fun b(credentialsProvider: FirebaseAuthCredentialsProvider, provider: Provider<Any?>) {
            credentialsProvider.authProvider = provider.get()
        }
    }
}
