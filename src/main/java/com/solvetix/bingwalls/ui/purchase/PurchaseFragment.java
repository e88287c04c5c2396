/*
 * Shows the subscription plans and runs the buy and restore flows for them. Construction sets up a
 * fragment-scoped PurchaseViewModel, a sign-in result launcher and a billing client. onCreateView
 * binds the layout to the view model. onViewCreated then either reads the plan list once from the
 * Firebase database path /IAP/Plans or, when plans are already held, starts the billing
 * connection. showListToUser turns billing product details into de-duplicated SubscriptionModel
 * entries for the list. onUserEmailReceived stores the given e-mail and, depending on
 * pendingAction, starts either a connectivity check that launches the billing flow or a restore
 * job.
 */
package com.solvetix.bingwalls.ui.purchase;

import android.accounts.Account;
import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;

import ui.adapter.SubscriptionAdapter;

import b3.b_2;
import b3.s_2;

import com.google.firebase.database.core.GetValueOperation;

import billing.ResultBlackhole;

import app.binding.PurchaseBinding;

import callbacks.PlansLoadedListener;
import callbacks.SignInResultCallback;

import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.SkuDetails;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.GoogleSignInOptionsExtensionParcelable;
import com.google.android.gms.auth.api.signin.internal.SignInIntentBuilder;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.core.Repo;
import com.solvetix.bingwalls.base.BaseApplication;
import com.solvetix.bingwalls.model.SubscriptionModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import app.ui.listeners.BillingConnectionListener;
import app.ui.listeners.CheckDatabaseConnectivityJob;
import app.ui.listeners.FirebaseTokenTask;
import app.ui.listeners.ForwardingObserver;
import app.ui.listeners.FragmentClickListener;
import app.ui.listeners.HitRestoreApiJob;
import app.ui.listeners.PurchaseMessageObserver;
import app.ui.listeners.PurchaseModelObserver;
import app.ui.listeners.ContinueClickListener;
import app.ui.listeners.PurchaseViewModel;
import app.ui.listeners.RestoreMenuProvider;
import app.ui.listeners.ReviewClickListener;
import app.ui.listeners.SubscriptionSelectionLambda;

import app.ui.FragmentViewModels;
import app.ui.Prefs;

import x6.r_2;
import x6.t_2;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import timber.log.Timber;

public final class PurchaseFragment extends Fragment {
   /**
    * Created once per fragment instance in the constructor with the application context, so it
    * outlives each view: onDestroyView ends its connection, and onViewCreated may call
    * startConnection again on the same object when plans are already held.
    */
   public b_2 billingClient;
   /**
    * Registered in the constructor because registerForActivityResult has to be called before the
    * fragment is created; calling it later throws IllegalStateException. startSignIn launches
    * through it.
    */
   public ActivityResultLauncher<Intent> signInLauncher;
   public static final int REQUEST_CODE;
   /**
    * Built in onViewCreated with a SubscriptionSelectionLambda bound to this fragment, so each
    * recreated view gets a fresh adapter; it is null until the first onViewCreated.
    */
   public SubscriptionAdapter purchaseRecyclerAdapter;
   /**
    * Set in onCreateView; every read below checks it against null and throws
    * UninitializedPropertyAccessException, so code using it must run after onCreateView.
    * onDestroyView does not clear it, so it keeps the old binding until the next inflate.
    */
   public PurchaseBinding binding;
   /**
    * Chooses what onUserEmailReceived does: 0 takes the purchase path, and any other value starts
    * a restore after being reset to 0, so each restore request covers a single e-mail.
    */
   public int pendingAction;
   /**
    * Resolved on first getValue through FragmentViewModels.viewModels with the store, extras and
    * factory suppliers built in the constructor; because the owner is this fragment, the
    * PurchaseViewModel lives as long as the fragment and survives view recreation.
    */
   public final ViewModelLazy viewModel;

   static {
      REQUEST_CODE = 0;
   }

   /**
    * Runs in a fixed order: view model lazy, then the result launcher, then the billing client.
    * Nothing here reads the view model, so it is not created until getViewModel is first called.
    */
   public PurchaseFragment() {
      SignInResultCallback signInCallback = new SignInResultCallback(this, 1);
      FragmentSupplier fragmentSupplier = new FragmentSupplier(this);
      // One LazyThreadSafetyMode.NONE lazy is shared by the store, extras and factory suppliers,
      // so all three see the same owner and it is resolved at most once; NONE does no locking, so
      // it must only be read from one thread.
      Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new OwnerSupplier(fragmentSupplier));
      this.viewModel = FragmentViewModels.viewModels(this, Reflection.getOrCreateKotlinClass(PurchaseViewModel.class), new ViewModelStoreSupplier(ownerLazy), new CreationExtrasSupplier(ownerLazy), new ViewModelFactorySupplier(this, ownerLazy));
      ActivityResultContracts.StartActivityForResult contract = new ActivityResultContracts.StartActivityForResult();
      this.signInLauncher = this.registerForActivityResult(contract, signInCallback);
      ResultBlackhole purchasesListener = new ResultBlackhole(this);
      // A null application context throws IllegalArgumentException before billingClient is
      // assigned, so construction fails rather than leaving the fragment without a client.
      Context applicationContext = BaseApplication.companion.getInstance().getApplicationContext();
      if (applicationContext == null) {
         throw new IllegalArgumentException("Please provide a valid Context.");
      } else {
         this.billingClient = new b_2(true, applicationContext, purchasesListener);
      }
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      // Inflated without attaching to the container, because the fragment manager adds the
      // returned root itself.
      PurchaseBinding inflated = (PurchaseBinding) DataBindingUtil.inflate(inflater, com.solvetix.bingwalls.R.layout.fragment_purchase, container, false);
      Intrinsics.checkNotNullExpressionValue(inflated, "inflate(inflater, container, false)");
      this.binding = inflated;
      // The view model is bound before setLifecycleOwner, and the lifecycle owner is what lets the
      // binding observe LiveData expressions in the layout and refresh when they change.
      inflated.setViewModel(this.getViewModel());
      ViewDataBinding currentBinding = this.binding;
      // These null checks follow the assignment above and cannot fail here; they only guard the
      // property's unset state.
      if (currentBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      } else {
         currentBinding.setLifecycleOwner(this);
         currentBinding = this.binding;
         if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
         } else {
            View root = currentBinding.getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "binding.root");
            return root;
         }
      }
   }

   /**
    * Any exception during the teardown is logged through x6.i_2.g and swallowed, so
    * super.onDestroyView always runs.
    */
   @Override
   public final void onDestroyView() {
      // Ends the billing client connection
      b_2 client = this.billingClient;
      client.getClass();

      try {
         client.w.c();
         if (client.z != null) {
            s_2 connection = client.z;
            // Clears c and sets b while holding the lock on connection.a, so code synchronizing on
            // the same lock sees both changes together.
            synchronized (connection.a) {
               connection.c = null;
               connection.b = true;
            }
         }

         // Unbinds only when both z and y are set, then nulls z, so a repeated call does not
         // unbind the same connection twice.
         if (client.z != null && client.y != null) {
            x6.i_2.e("BillingClient", "Unbinding from service.");
            client.x.unbindService(client.z);
            client.z = null;
         }

         client.y = null;
         // shutdownNow interrupts running tasks and drops queued ones; K is nulled afterwards.
         ExecutorService executor = client.K;
         if (executor != null) {
            executor.shutdownNow();
            client.K = null;
         }
      } catch (Exception exception) {
         x6.i_2.g("BillingClient", "There was an exception while ending connection!", exception);
      } finally {
         // t is set to 3 in finally, so the client records that state even when an earlier step
         // threw.
         client.t = 3;
      }

      super.onDestroyView();
   }

   @Override
   public final void onPause() {
      super.onPause();
      // Clearing both values after super.onPause makes their still-active observers receive null
      // now, and keeps a recreated view's new observers from being handed the previous purchase
      // result or message again.
      this.getViewModel().purchaseModel.setValue(null);
      this.getViewModel().purchaseMessage.setValue(null);
   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, "view");
      // The menu provider is tied to the view lifecycle with state RESUMED, so its menu is added
      // on resume, removed on pause, and dropped when the view is destroyed.
      this.requireActivity().addMenuProvider(new RestoreMenuProvider(this), this.getViewLifecycleOwner(), Lifecycle.State.RESUMED);
      this.purchaseRecyclerAdapter = new SubscriptionAdapter(new SubscriptionSelectionLambda(this));
      PurchaseBinding purchaseBinding = this.binding;
      if (purchaseBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      } else {
         purchaseBinding.continueButton.setOnClickListener(new ContinueClickListener(this));
         purchaseBinding = this.binding;
         if (purchaseBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
         } else {
            purchaseBinding.reportIssuesButton.setOnClickListener(new FragmentClickListener(this, 0));
            purchaseBinding = this.binding;
            if (purchaseBinding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            } else {
               purchaseBinding.rateButton.setOnClickListener(new ReviewClickListener(this));
               purchaseBinding = this.binding;
               if (purchaseBinding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               } else {
                  RecyclerView purchaseList = purchaseBinding.recyclerView;
                  SubscriptionAdapter adapter = this.purchaseRecyclerAdapter;
                  if (adapter != null) {
                     purchaseList.setAdapter(adapter);
                     // Observation starts before the current value is read, so plans already in
                     // the view model reach the new view once it is started, whatever the load
                     // decision below.
                     this.getViewModel().subscriptionPlans.observe(this.getViewLifecycleOwner(), new ForwardingObserver(this, 0));
                     Collection plans = (Collection) this.getViewModel().subscriptionPlans.getValue();
                     boolean noPlans;
                     // plans.isEmpty() ^ true is just !plans.isEmpty(); for example null or an
                     // empty list gives noPlans true, and a one-item list gives false.
                     if (plans != null && plans.isEmpty() ^ true) {
                        noPlans = false;
                     } else {
                        noPlans = true;
                     }

                     // Plans are fetched only when subscriptionPlans is null or empty and
                     // productDetailsList is empty, so a recreated view reuses data already
                     // loaded and only connects this fragment's new billing client.
                     if (noPlans && this.getViewModel().productDetailsList.isEmpty()) {
                        // Load the subscription plans once
                        Query plansQuery = FirebaseDatabase.getInstance().getReference("/IAP/Plans");
                        // A GetValueOperation is scheduled on the reference's Repo with a
                        // TaskCompletionSource, and the Task it completes carries the single read
                        // to the listeners.
                        Repo repo = plansQuery.repo;
                        Objects.requireNonNull(repo);
                        TaskCompletionSource taskSource = new TaskCompletionSource<>();
                        repo.scheduleNow(new GetValueOperation(repo, plansQuery, taskSource));
                        Task task = taskSource.getTask();
                        PlansLoadedListener plansLoadedListener = new PlansLoadedListener(this);
                        Objects.requireNonNull(task);
                        // The success listener is given the main-thread executor so
                        // PlansLoadedListener can touch views and LiveData; failures go to
                        // FirebaseTokenTask.
                        task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, plansLoadedListener);
                        task.addOnFailureListener(new FirebaseTokenTask(this));
                     } else {
                        // This branch also runs when productDetailsList already holds items while
                        // subscriptionPlans is still null or empty.
                        this.billingClient.startConnection(new BillingConnectionListener(this));
                     }

                     // purchaseModel and purchaseMessage are observed only after the load or the
                     // connection has been started; since onPause nulls both, their observers get
                     // null once on each pause.
                     this.getViewModel().purchaseModel.observe(this.getViewLifecycleOwner(), new PurchaseModelObserver(this));
                     this.getViewModel().purchaseMessage.observe(this.getViewLifecycleOwner(), new PurchaseMessageObserver(this));
                  } else {
                     Intrinsics.throwUninitializedPropertyAccessException("purchaseRecyclerAdapter");
                     throw null;
                  }
               }
            }
         }
      }
   }

   /**
    * Buy and Restore both start here: the sign-in supplies the e-mail, and onUserEmailReceived then
    * purchases or restores as pendingAction says.
    */
   public final void connectBillingClient() {
      // Calls only startSignIn; billingClient itself is not touched here.
      startSignIn();
   }

   /**
    * Builds options from the defaults plus scope SCOPE_EMAIL, then launches the sign-in intent through
    * signInLauncher, whose result goes to signInCallback.
    */
   public final void startSignIn() {
      // DEFAULT_SIGN_IN is only read: its scopes are copied into a new HashSet, so adding
      // SCOPE_EMAIL below leaves the shared default options unchanged.
      GoogleSignInOptions defaultOptions = GoogleSignInOptions.DEFAULT_SIGN_IN;
      new HashSet<>();
      new HashMap<>();
      Objects.requireNonNull(defaultOptions, "null reference");
      HashSet scopes = new HashSet<>(defaultOptions.scopes);
      // All other settings are carried over unchanged from the defaults, with the extensions
      // regrouped by type through extensionsByType.
      boolean serverAuthCodeRequested = defaultOptions.serverAuthCodeRequested;
      boolean forceCodeForRefreshToken = defaultOptions.forceCodeForRefreshToken;
      boolean idTokenRequested = defaultOptions.idTokenRequested;
      String serverClientId = defaultOptions.serverClientId;
      Account account = defaultOptions.account;
      String hostedDomain = defaultOptions.hostedDomain;
      Map<Integer, GoogleSignInOptionsExtensionParcelable> extensions = GoogleSignInOptions.extensionsByType(defaultOptions.extensions);
      String logSessionId = defaultOptions.logSessionId;
      scopes.add(GoogleSignInOptions.SCOPE_EMAIL);
      // When SCOPE_GAMES is present, SCOPE_GAMES_LITE is removed, so the two are never requested
      // together.
      if (scopes.contains(GoogleSignInOptions.SCOPE_GAMES)) {
         Scope scope = GoogleSignInOptions.SCOPE_GAMES_LITE;
         if (scopes.contains(scope)) {
            scopes.remove(scope);
         }
      }

      // scopes already holds SCOPE_EMAIL at this point, so the second condition is always true. SCOPE_OPEN_ID is added
      // whenever idTokenRequested is set.
      if (idTokenRequested && (account == null || !scopes.isEmpty())) {
         scopes.add(GoogleSignInOptions.SCOPE_OPEN_ID);
      }

      // The options are rebuilt from the carried-over fields with the scope set turned into a
      // list.
      GoogleSignInOptions signInOptions = new GoogleSignInOptions(3, new ArrayList(scopes), account, idTokenRequested, serverAuthCodeRequested, forceCodeForRefreshToken, serverClientId, hostedDomain, extensions, logSessionId);
      // requireActivity throws IllegalStateException when the fragment is not attached, so
      // startSignIn must run while attached.
      FragmentActivity activity = this.requireActivity();
      GoogleSignInClient signInClient = new GoogleSignInClient(activity, signInOptions);
      Context context = signInClient.context;
      // implementation() is mapped to a zero-based index. A value of 0 throws a
      // NullPointerException through throw null. Index 2 gives the fallback intent with action
      // APPAUTH_SIGN_IN, index 3 gives the plain sign-in intent, and any other index gives an
      // intent with action NO_IMPL. For example, implementation 3 becomes index 2 and yields the
      // fallback intent.
      int implementation = signInClient.implementation();
      int implementationIndex = implementation - 1;
      if (implementation == 0) {
         throw null;
      } else {
         Intent signInIntent;
         if (implementationIndex != 2) {
            if (implementationIndex != 3) {
               GoogleSignInOptions clientOptions = signInClient.options;
               SignInIntentBuilder.logger.debug("getNoImplementationSignInIntent()");
               signInIntent = SignInIntentBuilder.signInIntent(context, clientOptions);
               signInIntent.setAction("com.google.android.gms.auth.NO_IMPL");
            } else {
               signInIntent = SignInIntentBuilder.signInIntent(context, signInClient.options);
            }
         } else {
            GoogleSignInOptions clientOptions = signInClient.options;
            SignInIntentBuilder.logger.debug("getFallbackSignInIntent()");
            signInIntent = SignInIntentBuilder.signInIntent(context, clientOptions);
            signInIntent.setAction("com.google.android.gms.auth.APPAUTH_SIGN_IN");
         }

         this.signInLauncher.launch(signInIntent);
      }
   }

   /**
    * Each entry takes its package name from the first SubscriptionModel in
    * viewModel.subscriptionModels whose package id equals the product id, so every product id
    * needs such a model or get(0) throws IndexOutOfBoundsException. The LiveData.setValue calls at
    * the end mean this must run on the main thread.
    */
   public final void showListToUser(List<b3.j_2> productDetailsList) {
      Timber.d(new StringBuilder("Billing ->showListToUser->").append(productDetailsList.size()).toString());
      ArrayList tempList = new ArrayList<>();
      ArrayList addResults = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(productDetailsList, 10));
      for (b3.j_2 productDetails : productDetailsList) {
         String productId = productDetails.c;
         Intrinsics.checkNotNullExpressionValue(productId, "it.productId");
         ArrayList subscriptionModels = this.getViewModel().subscriptionModels;
         ArrayList matchingModels = new ArrayList<>();
         for (Object model : subscriptionModels) {
            if (Intrinsics.areEqual(productId, ((SubscriptionModel) model).getPackageId())) {
               matchingModels.add(model);
            }
         }

         String packageName = ((SubscriptionModel) matchingModels.get(0)).getPackageName();
         String packageId = productDetails.c;
         Intrinsics.checkNotNullExpressionValue(packageId, "it.productId");
         // The price text comes from offer.a of productDetails.a(); the new model keeps only name,
         // id and price, with empty strings and 0 for the remaining fields.
         b3.j_2.a_2 offer = productDetails.a();
         String price = String.valueOf(offer != null ? offer.a : null);
         addResults.add(Boolean.valueOf(tempList.add(new SubscriptionModel(packageName, packageId, price, "", "", 0))));
      }

      Timber.d(new StringBuilder("Billing ->showListToUser-?tempList->").append(tempList.size()).toString());
      androidx.lifecycle.MutableLiveData subscriptionPlans = this.getViewModel().subscriptionPlans;
      // Drops repeated package ids, keeping the first model for each and the original order; ids
      // [m, y, m] become [m, y].
      HashSet seenPackageIds = new HashSet<>();
      ArrayList distinctModels = new ArrayList<>();
      for (Object model : tempList) {
         if (seenPackageIds.add(((SubscriptionModel) model).getPackageId())) {
            distinctModels.add(model);
         }
      }

      // The de-duplicated list is published before isLoading is cleared, so the list update is
      // seen before the loading state ends.
      subscriptionPlans.setValue(distinctModels);
      this.getViewModel().isLoading.setValue(Boolean.FALSE);
   }

   public final void onUserEmailReceived(String email) {
      // The e-mail is saved under the key_user_email string resource before either path starts;
      // isLoading goes true here and the purchase callback sets it back to false when it finishes.
      Prefs.instance.putValue(BaseApplication.companion.getInstance().getString(com.solvetix.bingwalls.R.string.key_user_email), email);
      this.getViewModel().isLoading.setValue(Boolean.TRUE);
      if (this.pendingAction == 0) {
         PurchaseViewModel purchaseViewModel = this.getViewModel();

         // Launches the billing flow for the selected subscription once the check succeeds
         final class LaunchBillingFlowCallback extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object result) {
               // Only Boolean.TRUE leads to billing; false, null or any other value skips straight
               // to clearing isLoading below.
               if (Intrinsics.areEqual((Boolean) result, Boolean.TRUE)) {
                  PurchaseFragment fragment = PurchaseFragment.this;
                  // Keeps the product details whose product id equals selectedSubscription's
                  // package id. selectedSubscription is null-checked only inside the loop, so an
                  // empty productDetailsList skips that check, and get(0) then throws
                  // IndexOutOfBoundsException.
                  Iterable availableDetails = fragment.getViewModel().productDetailsList;
                  ArrayList matchingDetails = new ArrayList<>();
                  for (Object item : availableDetails) {
                     String productId = ((b3.j_2) item).c;
                     SubscriptionModel selected = fragment.getViewModel().selectedSubscription;
                     Intrinsics.checkNotNull(selected);
                     if (Intrinsics.areEqual(productId, selected.getPackageId())) {
                        matchingDetails.add(item);
                     }
                  }

                  b3.j_2 productDetails = (b3.j_2) matchingDetails.get(0);
                  // The offer token is copied from productDetails.a().b; when a() returns null,
                  // paramsBuilder.b stays null and the second requireNonNull throws
                  // NullPointerException with its message.
                  b3.e.a_2.a_3 paramsBuilder = new b3.e.a_2.a_3();
                  paramsBuilder.a = productDetails;
                  if (productDetails.a() != null) {
                     Objects.requireNonNull(productDetails.a());
                     paramsBuilder.b = productDetails.a().b;
                  }
                  Objects.requireNonNull(paramsBuilder.a, "ProductDetails is required for constructing ProductDetailsParams.");
                  Objects.requireNonNull(paramsBuilder.b, "offerToken is required for constructing ProductDetailsParams.");
                  // The list holds exactly this one product, so the type and package-name loops
                  // pass trivially. They require every item to share the first item's product type
                  // and package name, with play_pass_subs exempt.
                  List singleParams = CollectionsKt.listOf(new b3.e.a_2(paramsBuilder));
                  ArrayList productParams = new ArrayList<>(singleParams);
                  boolean hasProductParams = !productParams.isEmpty();
                  if (!hasProductParams) {
                     throw new IllegalArgumentException("Details of the products must be provided.");
                  }
                  b3.e.a_2 firstProductParams = (b3.e.a_2) productParams.get(0);
                  for (int index = 0; index < productParams.size(); index++) {
                     b3.e.a_2 currentParams = (b3.e.a_2) productParams.get(index);
                     if (currentParams == null) {
                        throw new IllegalArgumentException("ProductDetailsParams cannot be null.");
                     }
                     if (index != 0 && !currentParams.a.d.equals(firstProductParams.a.d) && !currentParams.a.d.equals("play_pass_subs")) {
                        throw new IllegalArgumentException("All products should have same ProductType.");
                     }
                  }
                  String firstPackageName = firstProductParams.a.b();
                  for (b3.e.a_2 currentParams : (ArrayList<b3.e.a_2>) productParams) {
                     if (!firstProductParams.a.d.equals("play_pass_subs") && !currentParams.a.d.equals("play_pass_subs")
                           && !firstPackageName.equals(currentParams.a.b())) {
                        throw new IllegalArgumentException("All products must have the same package name.");
                     }
                  }
                  // flowParams.a is true only when the first product's b() is non-empty, while b,
                  // c and d.a are null, d.b is 0, f is empty and g is false. hasOldPurchase is
                  // always 0 because both tested values are null, so the old-purchase conflict
                  // check cannot throw.
                  b3.e flowParams = new b3.e();
                  flowParams.a = hasProductParams && !((b3.e.a_2) productParams.get(0)).a.b().isEmpty();
                  flowParams.b = null;
                  flowParams.c = null;
                  int hasOldPurchase = TextUtils.isEmpty(null) && TextUtils.isEmpty(null) ? 0 : 1;
                  boolean hasExternalTransaction = !TextUtils.isEmpty(null);
                  if (hasOldPurchase != 0 && hasExternalTransaction) {
                     throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
                  }
                  b3.e.b_2 updateParams = new b3.e.b_2();
                  updateParams.a = null;
                  updateParams.b = 0;
                  flowParams.d = updateParams;
                  flowParams.f = new ArrayList<>();
                  flowParams.g = false;
                  flowParams.e = t_2.t(productParams);
                  b_2 client = fragment.billingClient;
                  Activity activity = fragment.requireActivity();
                  b3.f_2 billingResult;
                  // The labelled blocks route the outcome. break disconnected sets result g and
                  // reports it, and break failed reports the result already chosen through
                  // client.g. break launched skips that report; it is used after a successful
                  // launch or after an error code has already been reported.
                  launched: {
                     failed: {
                        disconnected: {
                           // When client.e() is false the whole block is skipped and result g is
                           // reported.
                           if (client.e()) {
                              // f was set to a new empty list, so skuDetailsList is empty and
                              // skuDetails is null; only the first entry of flowParams.e is used
                              // as launchParams.
                              ArrayList skuDetailsList = new ArrayList<>();
                              skuDetailsList.addAll(flowParams.f);
                              t_2 productParamsList = flowParams.e;
                              Iterator skuIterator = skuDetailsList.iterator();
                              SkuDetails skuDetails = (SkuDetails) (skuIterator.hasNext() ? skuIterator.next() : null);
                              r_2 productIterator = (r_2) productParamsList.listIterator(0);
                              b3.e.a_2 launchParams = (b3.e.a_2) (productIterator.hasNext() ? productIterator.next() : null);
                              if (skuDetails != null) {
                                 throw null;
                              }
                              b3.j_2 launchDetails = launchParams.a;
                              String productId = launchDetails.c;
                              String productType = launchDetails.d;
                              // Each unsupported capability ends the attempt with its own result:
                              // subscriptions need A, extra buy-intent params need C, more than
                              // one SKU needs G, and product-details purchases need H.
                              if (productType.equals("subs") && !client.A) {
                                 x6.i_2.f("BillingClient", "Current client doesn't support subscriptions.");
                                 billingResult = b3.t_2.i;
                                 break failed;
                              }
                              // With b and c null, d.b 0 and g false, this reduces to
                              // flowParams.a: a product with a non-empty package name needs
                              // client.C.
                              if ((flowParams.b == null && flowParams.c == null && flowParams.d.b == 0 && !flowParams.a && !flowParams.g ? 0 : 1) != 0
                                    && !client.C) {
                                 x6.i_2.f("BillingClient", "Current client doesn't support extra params for buy intent.");
                                 billingResult = b3.t_2.d;
                                 break failed;
                              }
                              if (skuDetailsList.size() > 1 && !client.G) {
                                 x6.i_2.f("BillingClient", "Current client doesn't support multi-item purchases.");
                                 billingResult = b3.t_2.j;
                                 break failed;
                              }
                              if (!productParamsList.isEmpty() && !client.H) {
                                 x6.i_2.f("BillingClient", "Current client doesn't support purchases with ProductDetails.");
                                 billingResult = b3.t_2.l;
                                 break failed;
                              }
                              Callable callable;
                              // With C set, the call carries a Bundle of extras through b3.l_2;
                              // without it, b3.m_2 gets only the product id and type.
                              if (client.C) {
                                 boolean pendingPurchasesSupported = client.D;
                                 boolean pendingPurchasesEnabled = client.I;
                                 boolean alternativeBillingEnabled = client.J;
                                 String libraryVersion = client.u;
                                 Bundle extraParams = new Bundle();
                                 extraParams.putString("playBillingLibraryVersion", libraryVersion);
                                 int prorationMode = flowParams.d.b;
                                 if (prorationMode != 0) {
                                    extraParams.putInt("prorationMode", prorationMode);
                                 }
                                 if (!TextUtils.isEmpty(flowParams.b)) {
                                    extraParams.putString("accountId", flowParams.b);
                                 }
                                 if (!TextUtils.isEmpty(flowParams.c)) {
                                    extraParams.putString("obfuscatedProfileId", flowParams.c);
                                 }
                                 if (flowParams.g) {
                                    extraParams.putBoolean("isOfferPersonalizedByDeveloper", true);
                                 }
                                 if (!TextUtils.isEmpty(null)) {
                                    extraParams.putStringArrayList("skusToReplace", new ArrayList<>(Arrays.asList(new String[]{null})));
                                 }
                                 if (!TextUtils.isEmpty(flowParams.d.a)) {
                                    extraParams.putString("oldSkuPurchaseToken", flowParams.d.a);
                                 }
                                 if (!TextUtils.isEmpty(null)) {
                                    extraParams.putString("oldSkuPurchaseId", null);
                                 }
                                 if (!TextUtils.isEmpty(null)) {
                                    extraParams.putString("originalExternalTransactionId", null);
                                 }
                                 if (!TextUtils.isEmpty(null)) {
                                    extraParams.putString("paymentsPurchaseParams", null);
                                 }
                                 if (pendingPurchasesSupported && pendingPurchasesEnabled) {
                                    extraParams.putBoolean("enablePendingPurchases", true);
                                 }
                                 if (alternativeBillingEnabled) {
                                    extraParams.putBoolean("enableAlternativeBilling", true);
                                 }
                                 // skuDetailsList is empty here, so the else branch runs. Every
                                 // product adds its offer token, a non-empty f adds a details
                                 // token, and items after the first go into additionalSkus. With
                                 // one product the token list has one entry and additionalSkus
                                 // stays empty, so it is not put.
                                 if (!skuDetailsList.isEmpty()) {
                                    ArrayList<String> skuDetailsTokens = new ArrayList<>();
                                    new ArrayList<>();
                                    new ArrayList<>();
                                    new ArrayList<>();
                                    new ArrayList<>();
                                    Iterator tokenIterator = skuDetailsList.iterator();
                                    if (tokenIterator.hasNext()) {
                                       Objects.requireNonNull((SkuDetails) tokenIterator.next());
                                       throw null;
                                    }
                                    if (!skuDetailsTokens.isEmpty()) {
                                       extraParams.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                                    }
                                    if (skuDetailsList.size() > 1) {
                                       ArrayList<String> additionalSkus = new ArrayList<>(skuDetailsList.size() - 1);
                                       ArrayList<String> additionalSkuTypes = new ArrayList<>(skuDetailsList.size() - 1);
                                       int skuCount = skuDetailsList.size();
                                       if (1 < skuCount) {
                                          Objects.requireNonNull((SkuDetails) skuDetailsList.get(1));
                                          throw null;
                                       }
                                       extraParams.putStringArrayList("additionalSkus", additionalSkus);
                                       extraParams.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                                    }
                                 } else {
                                    ArrayList<String> additionalSkus = new ArrayList<>(productParamsList.size() - 1);
                                    ArrayList<String> additionalSkuTypes = new ArrayList<>(productParamsList.size() - 1);
                                    ArrayList<String> skuDetailsTokens = new ArrayList<>();
                                    ArrayList<String> offerIdTokens = new ArrayList<>();
                                    int position = 0;
                                    while (position < productParamsList.size()) {
                                       b3.e.a_2 itemParams = (b3.e.a_2) productParamsList.get(position);
                                       b3.j_2 itemDetails = itemParams.a;
                                       if (!itemDetails.f.isEmpty()) {
                                          skuDetailsTokens.add(itemDetails.f);
                                       }
                                       offerIdTokens.add(itemParams.b);
                                       if (position > 0) {
                                          additionalSkus.add(((b3.e.a_2) productParamsList.get(position)).a.c);
                                          additionalSkuTypes.add(((b3.e.a_2) productParamsList.get(position)).a.d);
                                       }
                                       position++;
                                    }
                                    extraParams.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens);
                                    if (!skuDetailsTokens.isEmpty()) {
                                       extraParams.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                                    }
                                    if (!additionalSkus.isEmpty()) {
                                       extraParams.putStringArrayList("additionalSkus", additionalSkus);
                                       extraParams.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                                    }
                                 }
                                 // When the offer token list was put, a client without E ends the
                                 // attempt with result k.
                                 if (extraParams.containsKey("SKU_OFFER_ID_TOKEN_LIST") && !client.E) {
                                    billingResult = b3.t_2.k;
                                    break failed;
                                 }
                                 if (skuDetails != null) {
                                    throw null;
                                 }
                                 int hasPackageName;
                                 // hasPackageName records whether skuPackageName was added; it
                                 // feeds the API version choice below.
                                 if (!TextUtils.isEmpty(launchParams.a.b())) {
                                    extraParams.putString("skuPackageName", launchParams.a.b());
                                    hasPackageName = 1;
                                 } else {
                                    hasPackageName = 0;
                                 }
                                 if (!TextUtils.isEmpty(null)) {
                                    extraParams.putString("accountName", null);
                                 }
                                 // When the activity was started with a PROXY_PACKAGE extra, that
                                 // package and its version name are passed on; a package that
                                 // cannot be found is reported as "package not found" instead of
                                 // failing the launch.
                                 Intent activityIntent = activity.getIntent();
                                 if (activityIntent == null) {
                                    x6.i_2.f("BillingClient", "Activity's intent is null.");
                                 } else if (!TextUtils.isEmpty(activityIntent.getStringExtra("PROXY_PACKAGE"))) {
                                    String proxyPackage = activityIntent.getStringExtra("PROXY_PACKAGE");
                                    extraParams.putString("proxyPackage", proxyPackage);
                                    try {
                                       extraParams.putString("proxyPackageVersion",
                                             client.x.getPackageManager().getPackageInfo(proxyPackage, 0).versionName);
                                    } catch (PackageManager.NameNotFoundException notFound) {
                                       extraParams.putString("proxyPackageVersion", "package not found");
                                    }
                                 }
                                 // Takes the first matching value of 17, 15, 9 and 6; because the
                                 // H check above passed with a non-empty productParamsList, this
                                 // path gives 17.
                                 int apiVersion = client.H && !productParamsList.isEmpty() ? 17 : client.F && hasPackageName != 0 ? 15 : client.D ? 9 : 6;
                                 callable = new b3.l_2(client, apiVersion, productId, productType, flowParams, extraParams);
                              } else {
                                 callable = new b3.m_2(client, productId, productType);
                              }
                              // future.get blocks the calling thread for up to 5000 ms. A timeout
                              // or cancellation reports result h, and any other exception falls
                              // through to the disconnected result g. A non-zero response code is
                              // reported as a new result carrying that code and the debug message.
                              Future future = client.i(callable, 5000L, null, client.v);
                              try {
                                 Bundle response = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
                                 int responseCode = x6.i_2.a(response, "BillingClient");
                                 String debugMessage = x6.i_2.d(response, "BillingClient");
                                 if (responseCode != 0) {
                                    x6.i_2.f("BillingClient", "Unable to buy item, Error response code: " + responseCode);
                                    billingResult = new b3.f_2();
                                    billingResult.a = responseCode;
                                    billingResult.b = debugMessage;
                                    client.g(billingResult);
                                    break launched;
                                 }
                                 // On response code 0, ProxyBillingActivity is started with the
                                 // BUY_INTENT pending intent from the response, and result f ends
                                 // the attempt without a client.g report.
                                 Intent proxyIntent = new Intent(activity, ProxyBillingActivity.class);
                                 proxyIntent.putExtra("BUY_INTENT", (PendingIntent) response.getParcelable("BUY_INTENT"));
                                 activity.startActivity(proxyIntent);
                              } catch (TimeoutException | CancellationException timeout) {
                                 x6.i_2.g("BillingClient", "Time out while launching billing flow. Try to reconnect", timeout);
                                 billingResult = b3.t_2.h;
                                 break failed;
                              } catch (Exception exception) {
                                 x6.i_2.g("BillingClient", "Exception while launching billing flow. Try to reconnect", exception);
                                 break disconnected;
                              }
                              billingResult = b3.t_2.f;
                              break launched;
                           }
                        }
                        billingResult = b3.t_2.g;
                     }
                     client.g(billingResult);
                  }
                  Intrinsics.checkNotNullExpressionValue(billingResult, "billingClient.launchBill\u2026ity(), billingFlowParams)");
               }
               // isLoading is cleared on every outcome, including right after the purchase screen
               // has been started.
               PurchaseFragment.this.getViewModel().isLoading.setValue(Boolean.FALSE);
               return Unit.INSTANCE;
            }

            public LaunchBillingFlowCallback() {
               super(1);
            }
         }

         LaunchBillingFlowCallback callback = new LaunchBillingFlowCallback();
         Objects.requireNonNull(purchaseViewModel);
         // The check runs in viewModelScope on the main dispatcher, so it is cancelled when the
         // view model is cleared and survives view recreation; the callback above is handed to
         // CheckDatabaseConnectivityJob.
         BuildersKt.launch(ViewModelKt.getViewModelScope(purchaseViewModel), Dispatchers.getMain(), CoroutineStart.DEFAULT, new CheckDatabaseConnectivityJob(callback, purchaseViewModel, null));
      } else {
         // pendingAction goes back to 0 before the restore starts, so the next e-mail takes the
         // purchase path unless it is set again; HitRestoreApiJob receives the e-mail in the same
         // viewModelScope.
         this.pendingAction = 0;
         PurchaseViewModel purchaseViewModel = this.getViewModel();
         purchaseViewModel.getClass();
         BuildersKt.launch(ViewModelKt.getViewModelScope(purchaseViewModel), Dispatchers.getMain(), CoroutineStart.DEFAULT, new HitRestoreApiJob(email, purchaseViewModel, null));
      }
   }

   /**
    * The first call creates or fetches the view model through ViewModelLazy; the fragment must be
    * attached, because a detached fragment's getViewModelStore throws IllegalStateException.
    */
   public final PurchaseViewModel getViewModel() {
      return (PurchaseViewModel) this.viewModel.getValue();
   }
}
