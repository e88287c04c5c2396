// Stand-in for Firebase Realtime Database's DatabaseError (see FirebaseDatabase).
package com.google.firebase.database;

public class DatabaseError extends w9.b_2 {
    public DatabaseError(int code, String message) {
        super(code, message);
    }

    public String getMessage() {
        return b;
    }

    public int getCode() {
        return a;
    }

    public DatabaseException toException() {
        return new DatabaseException("Firebase Database error: " + b);
    }
}
