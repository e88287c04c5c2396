// Stand-in for a Firebase Auth internal (firebase-auth is not served here): the callback of a token request.
package gapi;

public interface ResponseCallback {
    void onSuccess(Object result);

    void onFailure(String errorCode);
}
