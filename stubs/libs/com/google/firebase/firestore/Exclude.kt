// Stand-in for com.google.firebase.firestore.Exclude (firebase-firestore, not served by any registry):
// marks a getter, setter or field that the in-process document mapper (DocumentMapper.kt) leaves out.
package com.google.firebase.firestore

@Retention(AnnotationRetention.RUNTIME)
@Target(
    AnnotationTarget.FUNCTION,
    AnnotationTarget.PROPERTY_GETTER,
    AnnotationTarget.PROPERTY_SETTER,
    AnnotationTarget.FIELD
)
annotation class Exclude
