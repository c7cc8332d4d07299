// Stand-in for com.google.firebase.iid.InstanceIdResult (firebase-iid): the result of
// FirebaseInstanceId.instanceId, holding this installation's device token.
package com.google.firebase.iid

class InstanceIdResult internal constructor(val token: String)
