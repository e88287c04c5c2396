package z1;

import androidx.work.WorkRequest;
import androidx.work.b_2;

/** WorkRequest, made from a built request; a_2 is its Builder: f() is setInputData, b() build. */
public abstract class v_2 extends WorkRequest {
    protected v_2(WorkRequest request) {
        super(request.getId(), request.getWorkSpec(), request.getTags());
    }

    public abstract static class a_2<B extends a_2<B, W>, W extends v_2> {
        protected final WorkRequest.Builder<?, ?> builder;

        protected a_2(WorkRequest.Builder<?, ?> builder) {
            this.builder = builder;
        }

        @SuppressWarnings("unchecked")
        public final B f(b_2 inputData) {
            builder.setInputData(inputData.a);
            return (B) this;
        }

        public abstract W b();
    }
}
