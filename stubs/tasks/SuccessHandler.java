// Stand-in for a Firebase task success callback (no Firebase here).
package tasks;

public interface SuccessHandler {
    void dispatch(Object input);
}
