/*
 * Holds the suspended state of PurchaseViewModel.consumeApiUpdate: the view model, the last
 * resumed result and the step label. On resumption, invokeSuspend stores the result, sets the top
 * bit of label and re-enters consumeApiUpdate with this continuation, passing 0 for both int
 * arguments.
 */
package app.ui.listeners;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.solvetix.bingwalls.ui.purchase.PurchaseViewModel", f = "PurchaseViewModel.kt", l = {109}, m = "consumeApiUpdate")
public final class ConsumeApiUpdateContinuation extends ContinuationImpl {

    public final PurchaseViewModel viewModel;
    public PurchaseViewModel outerViewModel;
    public Object lastResult;
    public int label;

    public ConsumeApiUpdateContinuation(PurchaseViewModel viewModel, Continuation<? super ConsumeApiUpdateContinuation> completion) {
        super((Continuation) completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        lastResult = obj;
        label |= 0x80000000;
        return PurchaseViewModel.consumeApiUpdate(viewModel, 0, 0, this);
    }
}
