// Stand-in for Firebase components' deferred holder (no Firebase here): current is the resolved
// component, once there is one.
package com.google.firebase.components;

import com.google.firebase.components.Component;

import java.util.concurrent.atomic.AtomicReference;

public final class DeferredHolder {
    public final AtomicReference<Component> current = new AtomicReference<>();
}
