// Stand-in for a Firebase component (no Firebase here): what a deferred component resolves to.
package com.google.firebase.components;

public interface Component {
}
