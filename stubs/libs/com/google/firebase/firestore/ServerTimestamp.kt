// Stand-in for com.google.firebase.firestore.ServerTimestamp (firebase-firestore, not served by any registry):
// a Date property so marked that is null when written gets the store's write time (DocumentMapper.kt).
package com.google.firebase.firestore

@Retention(AnnotationRetention.RUNTIME)
@Target(
    AnnotationTarget.FUNCTION,
    AnnotationTarget.PROPERTY_GETTER,
    AnnotationTarget.PROPERTY_SETTER,
    AnnotationTarget.FIELD
)
annotation class ServerTimestamp
