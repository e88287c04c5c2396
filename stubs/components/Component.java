// Stand-in for a Firebase component (no Firebase here): what a deferred component resolves to.
package components;

public interface Component {
}
