// Stand-in for a Firebase Auth internal (firebase-auth is not served here): where a token request's result goes.
package adapters;

import com.google.android.gms.common.api.Status;

import gapi.TokenBundle;

public interface CompletionSink {
    void onSuccess(TokenBundle token);

    void onFailure(Status status);
}
