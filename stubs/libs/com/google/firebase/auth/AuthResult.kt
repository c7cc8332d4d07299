// Stand-in for com.google.firebase.auth.AuthResult (firebase-auth, not served by any registry):
// the result of FirebaseAuth.signInAnonymously, holding the signed-in user.
package com.google.firebase.auth

class AuthResult internal constructor(val user: FirebaseUser?)
