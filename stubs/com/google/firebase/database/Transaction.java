// Stand-in for Firebase Realtime Database's Transaction (see FirebaseDatabase).
package com.google.firebase.database;

public class Transaction {
    public static Result success(MutableData data) {
        // Ignores data; the library commits the data passed here.
        return new Result(true);
    }

    public static Result abort() {
        return new Result(false);
    }

    public static class Result {
        final boolean success;

        Result(boolean success) {
            this.success = success;
        }
    }

    public interface Handler {
        Result doTransaction(MutableData currentData);

        void onComplete(DatabaseError error, boolean committed, DataSnapshot currentData);
    }
}
