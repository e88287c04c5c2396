package app.work;

import android.os.IInterface;

public interface IWorkManagerUtil extends IInterface {

    /**
     * The result is sent back by IWorkManagerUtilStub as 1 or 0.
     */
    boolean enqueueWork(m6.a_2 wrapper,
            String text, String otherText);

    void initialize(m6.a_2 wrapper);
}
