package scheduling;

import v4.h_2;

import y4.m_2;
import y4.q_2;

public interface Scheduler {
    /**
     * Implementations report the outcome through callback.
     */
    void schedule(q_2 transportContext, m_2 event, h_2 callback);
}
