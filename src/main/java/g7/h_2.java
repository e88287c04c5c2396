package g7;

/** SuccessContinuation: h() turns a result into the next task. */
public interface h_2 {
    i_2 h(Object result);
}
