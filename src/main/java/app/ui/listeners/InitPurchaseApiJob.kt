package app.ui.listeners

import com.solvetix.bingwalls.model.PurchaseModel
import com.solvetix.bingwalls.ui.purchase.PurchaseFragment

/**
 * The outcome reaches the fragment's view model LiveData; nothing is returned to the caller.
 */
suspend fun initPurchaseApiJob(fragment: PurchaseFragment, model: PurchaseModel) {
    fragment.viewModel.hitPurchaseApi(model)
}
