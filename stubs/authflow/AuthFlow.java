// Stand-in for a Firebase Auth internal (firebase-auth is not served here): a sign-in flow that goes on with a
// token response that lacked its token.
package authflow;

import adapters.CompletionSink;

import gapi.ResponseCallback;
import gapi.TokenResponse;

public abstract class AuthFlow {
    public abstract void a(TokenResponse response, CompletionSink sink, ResponseCallback callback);

    public static void continueWith(AuthFlow flow, TokenResponse response, CompletionSink sink, ResponseCallback callback) {
        flow.a(response, sink, callback);
    }
}
