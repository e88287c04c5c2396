/*
 * Wraps android.util.Log for one tag and puts a bracketed list of components in front of every
 * message. The constructor builds that prefix and finds the lowest loggable priority once. debug
 * and verbose compare against this cached level before formatting, so a later change to the tag's
 * log level is not picked up.
 */
package app.logging;

import android.util.Log;

import java.util.Locale;

import com.google.android.gms.common.internal.GmsLogger;

public final class TaggedLogger {
    public final String prefix;
    public final String tag;
    public final int level;
    public TaggedLogger(final String tag, final String... components)   {
        String prefix;
        if (components.length == 0) {
            prefix = "";}
        else {
            final StringBuilder sb = new StringBuilder();
            sb.append('[');
            for (int length = components.length, i = 0; i < length; ++i) {
                final String component = components[i];
                // A comma goes before every component but the first, because after '[' alone the
                // length is 1. For example, components a and b give "[a,b] ".
                if (sb.length() > 1) {
                    sb.append(",");
                }
                sb.append(component);
            }
            sb.append("] ");
            prefix = sb.toString();
        }
        this.prefix = prefix;
        this.tag = tag;
        new GmsLogger(tag, null);
        // lowest priority (VERBOSE..ASSERT) that is loggable for this tag
        int priority;
        for (priority = Log.VERBOSE; priority <= Log.ASSERT && !Log.isLoggable(this.tag, priority); ++priority) {}
        // If no priority is loggable, the loop stops at ASSERT + 1, which turns off both debug and
        // verbose.
        this.level = priority;
    }

    public final void debug(final String message, final Object... args)   {
        // This passes only for level VERBOSE or DEBUG.
        if (this.level > Log.DEBUG) {
            return;
        }
        Log.d(this.tag, this.format(message, args));
    }

    public final void verbose(final String message, final Object... args)   {
        if (this.level > Log.VERBOSE) {
            return;
        }
        Log.v(this.tag, this.format(message, args));
    }

    public final String format(final String message, final Object... args)   {
        String formatted;
        if (args.length > 0) {
            // Locale.US makes numbers render the same on every device; with no args the message is
            // used as is, so a literal % is not read as a format specifier.
            formatted = String.format(Locale.US, message, args);
        }
        else {
            formatted = message;
        }
        return this.prefix.concat(formatted);
    }
}
