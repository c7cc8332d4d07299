/*
 * Exposes one Firestore instance that every caller of this value shares.
 */
package com.fentalin.android.services

import com.google.firebase.firestore.FirebaseFirestore

val fireDB: FirebaseFirestore = FirebaseFirestore.getInstance()
