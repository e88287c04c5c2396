// Stand-in for Google Sign-In's GoogleSignInOptions (see GoogleSignIn), with the short names the
// app's inlined builder code uses: D is DEFAULT_SIGN_IN; E, F, G and H the email, openid, games-lite
// and games scopes; t the scopes asked for, u the account, v, w and x whether an id token, a server
// auth code and a forced refresh are asked for, y the server client id, z the hosted domain, A the
// extensions, B the log session id; S() maps the extensions by type.
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;

import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoogleSignInOptions {
    public static final Scope E = new Scope("email");
    public static final Scope F = new Scope("openid");
    public static final Scope G = new Scope("https://www.googleapis.com/auth/games_lite");
    public static final Scope H = new Scope("https://www.googleapis.com/auth/games");
    public static final GoogleSignInOptions D = new GoogleSignInOptions(3, new ArrayList<>(List.of(new Scope("profile"))),
            null, false, false, false, null, null, new HashMap<>(), null);

    public final ArrayList<Scope> t;
    public final Account u;
    public final boolean v;
    public final boolean w;
    public final boolean x;
    public final String y;
    public final String z;
    public final ArrayList<z5.a_2> A;
    public final String B;

    public GoogleSignInOptions(int version, ArrayList<Scope> scopes, Account account, boolean idTokenRequested,
            boolean serverAuthCodeRequested, boolean forceCodeForRefreshToken, String serverClientId,
            String hostedDomain, Map<Integer, z5.a_2> extensions, String logSessionId) {
        this.t = scopes;
        this.u = account;
        this.v = idTokenRequested;
        this.w = serverAuthCodeRequested;
        this.x = forceCodeForRefreshToken;
        this.y = serverClientId;
        this.z = hostedDomain;
        this.A = new ArrayList<>(extensions.values());
        this.B = logSessionId;
    }

    public static Map<Integer, z5.a_2> S(List<z5.a_2> extensions) {
        Map<Integer, z5.a_2> byType = new HashMap<>();
        for (z5.a_2 extension : extensions) byType.put(extension.a, extension);
        return byType;
    }
}
