// Stand-in for Firebase Realtime Database's Query (see FirebaseDatabase): repo runs its reads.
package com.google.firebase.database;

import com.google.firebase.database.core.Repo;

public class Query {
    public final Repo repo = new Repo();
}
