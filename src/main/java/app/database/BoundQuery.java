/*
 * Serves several unrelated roles from one object: two untyped slots, first and second, plus an int
 * kind, read back with casts by whichever interface method is called. As an SqlQuery, getSql reads
 * the SQL from first, and bindTo binds the Object[] in second to a statement. call switches on
 * kind to either pass a request payload to a handler or check an asset-pack session against a
 * Bundle. The other constructors fix kind to 3, 4 or 5 and fill the slots for the ad-callback,
 * byte-string-pair and keyed-value roles. A method called on an object built for another role
 * casts the wrong types and throws ClassCastException, unless the slot it reads is null.
 */
package app.database;

import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;

import java.util.Map;
import java.util.Objects;

import com.google.android.play.core.assetpacks.AssetPackKeys;
import com.google.android.play.core.assetpacks.AssetPackSession;
import com.google.android.play.core.assetpacks.AssetPackSessionManager;
import com.google.android.play.core.assetpacks.AssetPackSessionTask;
import com.google.android.play.core.assetpacks.AssetPackStates;

import app.ads.ipc.AdLogger;
import app.ads.ipc.IMediationLoadCallback;
import app.ads.ipc.MediationAdapter;
import app.ads.ipc.Request;
import app.ads.ipc.RequestHandler;
import app.ads.ipc.ValueTask;
import app.common.ByteString;
import app.common.ByteStringPair;
import app.common.KeyedValue;
import app.common.KeyedValueSetter;
import app.common.KeyedValues;

public final class BoundQuery implements SqlQuery, MediationAdLoadCallback, ValueTask, s5.d_2,
        ByteStringPair, KeyedValueSetter, AssetPackSessionTask {
    /**
     * Only call reads kind: 2 means request dispatch and any other value means the asset-pack
     * check; the SQL constructor leaves it 0.
     */
    public int kind;
    public final Object first;
    public final Object second;

    /**
     * The caller picks kind and fills the slots: for call, 2 needs a Request and a RequestHandler,
     * any other value an AssetPackSessionManager and a Bundle; for SQL with arguments, first is
     * the String and second an Object[].
     */
    public BoundQuery(final Object first, final Object second, final int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    public BoundQuery(final String sql) {
        // second is null, so bindTo returns at once and the statement keeps no bound arguments.
        this(sql, null, 0);
    }

    public BoundQuery(final IMediationLoadCallback callback, final MediationAdapter adapter) {
        this.kind = 3;
        this.first = callback;
        this.second = adapter;
    }

    /**
     * The slots are reversed here: the key goes in first and the builder in second, which is the
     * layout h reads.
     */
    public BoundQuery(final KeyedValues builder, final String key) {
        this.kind = 5;
        this.second = builder;
        this.first = key;
    }

    public BoundQuery(final byte[] firstBytes, final byte[] secondBytes) {
        this.kind = 4;
        // zza returns this converted first array and a returns the second.
        this.first = ByteString.a(firstBytes);
        this.second = ByteString.a(secondBytes);
    }

    /**
     * Chooses a bind call by each argument's runtime type, passing the array position plus one as
     * the index. Example: {"x", 5, null, true} binds the string at 1, long 5 at 2, null at 3 and
     * long 1 at 4. Float is widened to double, and every integral type and Boolean go through
     * bindLong. An argument of any other type, such as a Character, throws
     * IllegalArgumentException, and arguments bound before it stay bound.
     */
    @Override
    public final void bindTo(final SqlStatement sqlStatement) {
        final Object[] args = (Object[]) this.second;
        if (args == null) {
            return;
        }
        for (int length = args.length, i = 0, position = 0; i < length; i++, ++position) {
            final Object arg = args[i];
            // statement indices are 1-based
            final int index = position + 1;
            if (arg == null) {
                sqlStatement.bindNull(index);
            } else if (arg instanceof byte[]) {
                sqlStatement.bindBlob(index, (byte[]) arg);
            } else if (arg instanceof Float) {
                sqlStatement.bindDouble(index, (double) (float) arg);
            } else if (arg instanceof Double) {
                sqlStatement.bindDouble(index, (double) arg);
            } else if (arg instanceof Long) {
                sqlStatement.bindLong(index, (long) arg);
            } else if (arg instanceof Integer) {
                sqlStatement.bindLong(index, (int) arg);
            } else if (arg instanceof Short) {
                sqlStatement.bindLong(index, (short) arg);
            } else if (arg instanceof Byte) {
                sqlStatement.bindLong(index, (byte) arg);
            } else if (arg instanceof String) {
                sqlStatement.bindString(index, (String) arg);
            } else {
                if (!(arg instanceof Boolean)) {
                    throw new IllegalArgumentException("Cannot bind " + arg + " at index " + index + " Supported types: null, byte[], float, double, long, int, short, byte, string");
                }
                // Boolean is the last accepted type: true binds as 1 and false as 0.
                sqlStatement.bindLong(index, (long) (((boolean) arg) ? 1 : 0));
            }
        }
    }

    /**
     * kind 2 returns whatever the handler produces for the request's payload; every other kind
     * returns a Boolean from the session check below.
     */
    @Override
    public final Object call() {
        switch (this.kind) {
            case 2: {
                final Request request = (Request) this.first;
                return ((RequestHandler) this.second).handle(request.payload);
            }
            default: {
                final AssetPackSessionManager manager = (AssetPackSessionManager) this.first;
                final Bundle bundle = (Bundle) this.second;
                Objects.requireNonNull(manager);
                // Bundle.getInt gives 0 for a missing key, so a bundle without session_id, or with
                // an id the manager does not know, gets TRUE.
                final int sessionId = bundle.getInt("session_id");
                if (sessionId != 0 && manager.sessions.containsKey(sessionId)) {
                    final AssetPackSession session = (AssetPackSession) manager.sessions.get(sessionId);
                    // A session whose info.state is 6 always answers FALSE, whatever status the bundle
                    // holds.
                    if (session.info.state == 6) {
                        return Boolean.FALSE;
                    }
                    // Looks up the status under a key built from "status" and the bundle's pack
                    // name, and returns TRUE when cannotMove rejects nothing for the session's
                    // current state.
                    return !AssetPackStates.cannotMove(session.info.state, bundle.getInt(AssetPackKeys.forPack("status", AssetPackSessionManager.packName(bundle))));
                }
                return Boolean.TRUE;
            }
        }
    }

    @Override
    public final ByteString a() {
        return (ByteString) this.second;
    }

    /**
     * Converts the error with a() and forwards it to the remote callback held in first; a
     * RemoteException is swallowed here and not rethrown.
     */
    @Override
    public final void onFailure(final AdError error) {
        try {
            ((IMediationLoadCallback) this.first).onFailure(error.a());
        } catch (RemoteException ex) {
            AdLogger.isLoggable(Log.ERROR);
        }
    }

    @Override
    public final String getSql() {
        return (String) this.first;
    }

    /**
     * Works on the KeyedValues returned by the builder's a(): it stores value under the key from
     * first, then marks the same key TRUE in that object's map v, and returns it.
     */
    @Override
    public final KeyedValues h(final KeyedValue value) {
        final KeyedValues copy = ((KeyedValues) this.second).a();
        copy.e((String) this.first, value);
        ((Map) copy.v).put((String) this.first, Boolean.TRUE);
        return copy;
    }

    @Override
    public final ByteString zza() {
        return (ByteString) this.first;
    }
}
