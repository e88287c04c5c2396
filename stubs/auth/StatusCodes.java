// Stand-in for a Firebase Auth internal (firebase-auth is not served here): maps a server error code to a Status
// (every code is an internal error here).
package auth;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

public final class StatusCodes {
    public static Status toStatus(String errorCode) {
        return new Status(CommonStatusCodes.INTERNAL_ERROR, errorCode);
    }
}
