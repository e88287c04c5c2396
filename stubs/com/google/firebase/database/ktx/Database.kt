// Stand-in for Firebase Realtime Database's Kotlin extensions (see FirebaseDatabase): Firebase.database
// is the in-process database.
package com.google.firebase.database.ktx

import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.ktx.Firebase

val Firebase.database: FirebaseDatabase
    get() = FirebaseDatabase.getInstance()
