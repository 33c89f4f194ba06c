// Stand-in for the sign-in service's user.
package com.google.firebase.auth

/**
 * A concrete class built from an email, unlike the library's abstract user.
 */
class FirebaseUser(val email: String?)
