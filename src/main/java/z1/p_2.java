package z1;

import androidx.work.ListenableWorker;
import androidx.work.OneTimeWorkRequest;

/** OneTimeWorkRequest; a_2 is its Builder. */
public final class p_2 extends v_2 {
    p_2(OneTimeWorkRequest request) {
        super(request);
    }

    public static final class a_2 extends v_2.a_2<a_2, p_2> {
        public a_2(Class<? extends ListenableWorker> workerClass) {
            super(new OneTimeWorkRequest.Builder(workerClass));
        }

        @Override
        public p_2 b() {
            return new p_2((OneTimeWorkRequest) builder.build());
        }
    }
}
