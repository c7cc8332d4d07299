// Stand-in for com.google.firebase.auth.FirebaseUser (firebase-auth, not served by any registry):
// the anonymous user that the FirebaseAuth stand-in signs in.
package com.google.firebase.auth

class FirebaseUser internal constructor(val uid: String, val isAnonymous: Boolean)
