// Stand-in for Firebase Realtime Database's Repo (see com.google.firebase.database.FirebaseDatabase):
// scheduleNow() runs an operation at once (the in-process tree needs no worker thread).
package com.google.firebase.database.core;

public final class Repo {
    public final void scheduleNow(Runnable operation) {
        operation.run();
    }
}
