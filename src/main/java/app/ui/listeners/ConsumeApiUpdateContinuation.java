package app.ui.listeners;

@bc.e(c = "com.solvetix.bingwalls.ui.purchase.PurchaseViewModel", f = "PurchaseViewModel.kt", l = {109}, m = "consumeApiUpdate")
public final class ConsumeApiUpdateContinuation extends bc.c_2 {

    public final PurchaseViewModel viewModel;
    public PurchaseViewModel outerViewModel;
    public Object lastResult;
    public int label;

    public ConsumeApiUpdateContinuation(PurchaseViewModel viewModel, zb.d_2<? super ConsumeApiUpdateContinuation> completion) {
        super((zb.d_2) completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object h(Object obj) {
        lastResult = obj;
        // Sets the sign bit of label, which consumeApiUpdate reads to tell a resume from a fresh
        // call. lastResult holds the value it resumes with.
        label |= 0x80000000;
        return PurchaseViewModel.consumeApiUpdate(viewModel, 0, 0, this);
    }
}
