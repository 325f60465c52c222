/*
 * Edits the user's search filter: seeking choices, age range, country/state/city, and a photo-only
 * switch that only subscribers may turn on. On start the saved person-information JSON is parsed
 * on an IO thread and missing location fields are filled with the "all" sentinels. Country, state
 * and city lists are read from the local region database and bound on the main thread. The three
 * pickers cascade: a new country resets state and city and reloads states, and a new state resets
 * city and reloads cities. Saving turns the sentinels back into empty strings, stores the JSON on
 * the shared user, sends it to the server and finishes with RESULT_OK.
 */
package com.td.transdr.activity.account.editor;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.google.gson.Gson;
import com.td.transdr.R;
import com.td.transdr.activity.basic.BasicActivity;
import com.td.transdr.activity.subscription.SubscriptionListActivity;
import com.td.transdr.databinding.EditFilterActivityBinding;
import com.td.transdr.db.main.User;
import com.td.transdr.service.MessageHandleService;
import com.td.transdr.tcp.manager.BasicManager;
import com.td.transdr.tcp.manager.ManagerCallBack;
import com.td.transdr.tcp.manager.UserManager;
import com.td.transdr.tools.Common;
import com.td.transdr.tools.Log;
import com.td.transdr.tools.MyApplication;
import com.td.transdr.tools.Tool;
import com.td.transdr.tools.google.MyPurchase;
import com.td.transdr.view.dialog.DialogBottomFilterAge;
import com.td.transdr.view.dialog.DialogBottomListChooserMulti;
import com.td.transdr.view.dialog.DialogBottomScrollPicker;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

/**
 * The billing listener is needed because vipCheck passes this activity to
 * BillingClient.Builder.setListener; a purchase completed on the subscription screen comes back
 * through onActivityResult instead.
 */
public class EditFilterActivity extends BasicActivity implements PurchasesUpdatedListener {
    private final static String TAG = "EditFilterActivity";

    private EditFilterActivityBinding mBinding;
    /**
     * Name lists fed to the scroll pickers. When non-empty, index 0 is the matching "all"
     * sentinel. An empty list hides that picker's row and makes its click handler return at once.
     */
    private ArrayList<String> mCountryNameList = new ArrayList<String>();
    private ArrayList<String> mStateNameList = new ArrayList<String>();
    private ArrayList<String> mCityNameList = new ArrayList<String>();
    /**
     * Working copy of the filter, null until the background load in initViewAndData has run; the
     * click handlers that use it return early while it is null.
     */
    private User.PersonInformation mPersonInformation;

    /**
     * Holds every region query so onDestroy can dispose them together.
     */
    private final CompositeDisposable mDisposable = new CompositeDisposable();
    /**
     * Rebuilt on each vipCheck call rather than kept connected for the activity's lifetime.
     */
    private BillingClient mBillingClient;
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_edit_filter);
        Tool.setStatusBarColor(this, this.getResources().getColor(android.R.color.transparent));

        MyApplication.mInstance.addActivity(this);
        // Exposes this activity to the layout so its binding expressions can reach the public
        // click handlers that take a View.
        mBinding.setEditFilterActivity(this);
        this.initViewAndData();
    }

    private void initViewAndData(){
        mBinding.ctTitle.setLeftClickListener(view -> {
            this.goBack();
        });

        // defer delays the parsing and database reads until subscription, so they run on the IO
        // scheduler given below and not on the main thread.
        mDisposable.add(Observable.defer(new Callable<ObservableSource<List<String>>>() {
            @Override
            public ObservableSource<List<String>> call() throws Exception {
                // The lists are refilled from scratch here, so any leftover entries are removed
                // first.
                mCountryNameList.clear();
                mStateNameList.clear();
                mCityNameList.clear();
                // A stored literal "null" string counts the same as no data, so a fresh object is
                // built instead of parsing it.
                if (!Tool.isEmpty(MyApplication.mUser.getPersonInformation())
                && !MyApplication.mUser.getPersonInformation().equals("null")) {
                    //有填写资料的话，解析个人信息
                    Gson gson = new Gson();
                    mPersonInformation = gson.fromJson(MyApplication.mUser.getPersonInformation(), User.PersonInformation.class);
                } else {
                    //没有填写资料，初始化个人信息表
                    mPersonInformation = new User.PersonInformation();
                }

                // Empty search fields get the "all" sentinels so the pickers and the equals checks
                // below always compare against a value; saveClick turns these back into empty
                // strings.
                if(Tool.isEmpty(mPersonInformation.getSearchCountry()))
                    mPersonInformation.setSearchCountry(Common.mAllCountries);

                if(Tool.isEmpty(mPersonInformation.getSearchCity()))
                    mPersonInformation.setSearchCity(Common.mAllCities);

                if(Tool.isEmpty(mPersonInformation.getSearchState()))
                    mPersonInformation.setSearchState(Common.mAllStates);

                List<String> countries = MyApplication.mInstance.mCommonDataBase.getRegionDao().getCountries();

                // Null rows from the region table are dropped so they never appear as blank picker
                // entries.
                countries.removeAll(Collections.singleton(null));

                // States are loaded only for a concrete country, and cities only when a concrete
                // state was also saved. For example, "Canada" with the all-states sentinel fills
                // the state list (sentinel first) but leaves the city list empty.
                if(!Common.mAllCountries.equals(mPersonInformation.getSearchCountry())){
                    List<String> states = MyApplication.mInstance.mCommonDataBase.getRegionDao().getStates(mPersonInformation.getSearchCountry());

                    states.removeAll(Collections.singleton(null));

                    if(states != null && states.size() > 0) {
                        mStateNameList.add(Common.mAllStates);
                        mStateNameList.addAll(states);

                        if(!Tool.isEmpty(mPersonInformation.getSearchState()) &&
                                !Common.mAllStates.equals(mPersonInformation.getSearchState())) {
                            List<String> cities = MyApplication.mInstance.mCommonDataBase.getRegionDao().getCities(mPersonInformation.getSearchState());

                            cities.removeAll(Collections.singleton(null));

                            if (cities != null && cities.size() > 0) {
                                mCityNameList.add(Common.mAllCities);
                                mCityNameList.addAll(cities);
                            }
                        }
                    }
                }

                // Only the country list goes through the stream. The state and city lists are
                // written into the fields on the IO thread and read in onNext after observeOn
                // switches to the main thread.
                return Observable.just(countries);
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<List<String>>() {
                    @Override
                    public void onNext(List<String> countries) {
                        // Order of the country picker: the sentinel, four pinned countries, then
                        // every country from the database.
                        mCountryNameList.add(Common.mAllCountries);
                        mCountryNameList.add("United\u00a0States");
                        mCountryNameList.add("Canada");
                        mCountryNameList.add("United\u00a0Kingdom");
                        mCountryNameList.add("Australia");
                        mCountryNameList.addAll(countries);

                        mBinding.setPersonInformation(mPersonInformation);
                        mBinding.vtcbFilterSeeking.setText(mPersonInformation.getSeekingSexs());
                        mBinding.vtcbFilterAge.setText(String.valueOf(mPersonInformation.getSearchAgeBegin()) +
                                " - " + String.valueOf(mPersonInformation.getSearchAgeEnd()));

                        mBinding.vtcbFilterCountry.setText(mPersonInformation.getSearchCountry());

                        // Both rows start hidden. The state row shows only if states were loaded,
                        // and the city row only if states and cities both were.
                        mBinding.vtcbFilterState.setVisibility(View.GONE);
                        mBinding.vtcbFilterCity.setVisibility(View.GONE);

                        if(mStateNameList.size() > 0){
                            mBinding.vtcbFilterState.setVisibility(View.VISIBLE);

                            if(mCityNameList.size() > 0){
                                mBinding.vtcbFilterCity.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the error is only printed; the lists stay as they were, so
                        // empty pickers ignore clicks.
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                    }
                })
        );

        // The photo-only row's look follows the user's VIP state as known when the screen opens.
        refreshCheckBox(MyApplication.mUser.isTrueVip());

        // Non-subscribers start with the switch off, and touches on it are intercepted.
        if (!MyApplication.mUser.isTrueVip()){
            mBinding.sbPhotoOnly.setChecked(false);
            mBinding.sbPhotoOnly.setOnTouchListener((v, event) -> {
                // The check runs on every touch because the user can become VIP or the switch can
                // be turned on while the screen is open; after that, touches return false and
                // reach the switch normally.
                if(!MyApplication.mUser.isTrueVip() && !mBinding.sbPhotoOnly.isChecked()) {
                    // Only the end of a gesture is consumed. The switch is forced back off and the
                    // subscription check starts; other actions return false and go on to the
                    // switch.
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_CANCEL:
                        case MotionEvent.ACTION_UP:
                            Log.i(TAG, "sbPhotoOnly Action Up");
                            mBinding.sbPhotoOnly.setChecked(false);
                            EditFilterActivity.this.vipCheck();
                            return true;
                        default:
                            return false;
                    }
                }
                return false;
            });
        }
    }

    /**
     * VIP gives the row a fully transparent background, no top margin and a hidden upgrade hint.
     * Non-VIP gives it the highlighted background, the y16 top margin and a visible hint.
     */
    private void refreshCheckBox(boolean isVip){
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mBinding.llPhotoOnlyParent.getLayoutParams();
        if (isVip){
            mBinding.llPhotoOnlyParent.setBackgroundColor(Color.parseColor("#00000000"));
            params.topMargin = 0;
            mBinding.tvUpgradeHint.setVisibility(View.GONE);
        } else {
            mBinding.llPhotoOnlyParent.setBackgroundResource(R.drawable.shape_photo_only_bg);
            params.topMargin = (int) (EditFilterActivity.this.getResources().getDimension(R.dimen.y16));
            mBinding.tvUpgradeHint.setVisibility(View.VISIBLE);
        }
        // The edited params object is set back on the view so the new top margin is applied.
        mBinding.llPhotoOnlyParent.setLayoutParams(params);
    }

    /**
     * Shows a progress dialog with a 60000 ms timeout, then connects to Play Billing. With an
     * active subscription the server verifies it; with none the subscription list opens under
     * request code 7. A failed setup or a disconnect shows a toast and closes the dialog.
     */
    private void vipCheck(){
        Log.i(TAG, "sbPhotoOnly start vipCheck");
        // 显示进度条
        this.showDialogCirculeProgress(EditFilterActivity.this, EditFilterActivity.this.getString(R.string.time_out_and_try_again_later), 60000, null);
        mBillingClient = BillingClient.newBuilder(EditFilterActivity.this).setListener(EditFilterActivity.this).enablePendingPurchases().build();
        mBillingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                Log.i(TAG, "billingResult.getResponseCode() = " + billingResult.getResponseCode());
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    Log.i(TAG, "The BillingClient is ready. Querying purchases here.");
                    // Only subscription purchases are queried; in-app products are not considered.
                    Purchase.PurchasesResult queryPurchase = mBillingClient.queryPurchases(BillingClient.SkuType.SUBS);
                    List<Purchase> purchasesList = queryPurchase.getPurchasesList();
                    Log.i(TAG, "purchasesList.size = " + purchasesList.size());
                    if(!Tool.isEmpty(purchasesList)){
                        // 有绑定的订阅
                        Purchase currentPurchase = purchasesList.get(0);
                        verifySubscription(currentPurchase);
                    } else {
                        // The dialog is closed here because this branch leaves for another screen
                        // and nothing else would close it.
                        cancelDialogCircularProgress();
                        // 提示订阅
                        mBinding.sbPhotoOnly.setChecked(false);
                        Intent intent = new Intent(EditFilterActivity.this, SubscriptionListActivity.class);
                        startActivityForResult(intent, 7);
                    }
                }  else {
                    showToast("Failed to connect Google Play. Please try again later!");
                    cancelDialogCircularProgress();
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                Log.e(TAG, "Failed to connect Google Play. Please try again later!");
                showToast("Failed to connect Google Play. Please try again later!");
                cancelDialogCircularProgress();
            }
        });
    }

    /**
     * Copies the order id, SKU and purchase token into MyPurchase for the server check. On success
     * the returned vipFlag is stored on the shared user and drives the layout and the switch. A
     * non-VIP result opens the subscription list when canPurchases is true, and otherwise shows
     * the server's message. Both the success and failure paths close the progress dialog.
     */
    private void verifySubscription(Purchase currentPurchase){
        MyPurchase myPurchase = new MyPurchase();
        myPurchase.setOrderId(currentPurchase.getOrderId());
        myPurchase.setProductId(currentPurchase.getSku());
        myPurchase.setPurchaseToken(currentPurchase.getPurchaseToken());
        new UserManager().verifySubscription(myPurchase, new ManagerCallBack<BasicManager.VerifySubscriptionReturn>() {
            @Override
            public void onSuccess(BasicManager.VerifySubscriptionReturn response) {
                super.onSuccess(response);
                cancelDialogCircularProgress();
                Log.i(TAG, "订阅验证结束[canPurchases,vipFlag]=[" + response.getData().isCanPurchases() + "," + response.getData().isVipFlag() + "]");
                MyApplication.mUser.setVipFlag(response.getData().isVipFlag());
                refreshCheckBox(response.getData().isVipFlag());
                if(response.getData().isVipFlag()) {
                    mBinding.sbPhotoOnly.setChecked(true);
                } else {
                    mBinding.sbPhotoOnly.setChecked(false);
                    //订阅失败，跳转到订阅页面
                    if(response.getData().isCanPurchases()) {
                        Intent intent = new Intent(EditFilterActivity.this, SubscriptionListActivity.class);
                        startActivityForResult(intent, 7);
                    } else {
                        showToast(response.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(int code, String message) {
                super.onFailure(code, message);
                cancelDialogCircularProgress();
                Log.e(TAG, message);
                showToast(message);
            }
        });
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {

    }

    /**
     * The multi-chooser starts with the saved transSexs set checked. Confirming replaces the whole
     * set with the dialog's checked values and rebinds; cancelling only closes the dialog.
     */
    public void seekingClick(View view){
        if(mPersonInformation == null)
            return;

        final DialogBottomListChooserMulti dialog = new DialogBottomListChooserMulti(EditFilterActivity.this);

        if(!Tool.isEmpty(mPersonInformation.getTransSexs()))
            dialog.setCheckedValue(mPersonInformation.getTransSexs());

        dialog.setCenterText(getString(R.string.seeking_for))
                .setDataList(Common.mTransSexList)
                .setLeftBtnOnClickListener(v -> EditFilterActivity.this.cancelDialogAlert())
                .setRightBtnOnClickListener(v -> {
                    EditFilterActivity.this.cancelDialogAlert();
                    Set<String> value = dialog.getCheckedValue();
                    mPersonInformation.setTransSexs(value);
                    mBinding.setPersonInformation(mPersonInformation);
                });

        // show Dialog
        EditFilterActivity.this.showBottomMenuDialogAlert(dialog, true, true);
    }

    public void ageClick(View view){
        if(mPersonInformation == null)
            return;

        final DialogBottomFilterAge dialog = new DialogBottomFilterAge(EditFilterActivity.this);
        // The age dialog is seeded with a "begin - end" string; a saved range of 18 to 35 becomes
        // "18 - 35", the same format shown in the age row.
        dialog.setCenterText(getString(R.string.age))
                .setRecycleMode(false)
                .setStartDataList(Common.mAgeList)
                .setFilter(mPersonInformation.getSearchAgeBegin() +" - " +mPersonInformation.getSearchAgeEnd())
                .setLeftBtnOnClickListener(v -> EditFilterActivity.this.cancelDialogAlert())
                .setRightBtnOnClickListener(v -> {
                    // Both bounds are read back from the dialog on confirm; cancelling leaves the
                    // saved range unchanged.
                    mPersonInformation.setSearchAgeBegin(dialog.getFilterStart());
                    mPersonInformation.setSearchAgeEnd(dialog.getFilterEnd());
                    mBinding.setPersonInformation(mPersonInformation);
                    EditFilterActivity.this.cancelDialogAlert();
                });

        // Show Dialog
        EditFilterActivity.this.showBottomMenuDialogAlert(dialog,true,true);
    }

    public void countryClick(View view){
        // The list is empty until the initial load delivers, so a click before then does nothing.
        if(mCountryNameList.size() <= 0)
            return;

        final DialogBottomScrollPicker dialog = new DialogBottomScrollPicker(EditFilterActivity.this);

        dialog.setCenterText(getString(R.string.location))
                .setDataList(mCountryNameList)
                .setRecycleMode(false)
                .setPickedText(mPersonInformation.getSearchCountry())
                .setLeftBtnOnClickListener(v -> EditFilterActivity.this.cancelDialogAlert())
                .setRightBtnOnClickListener(v -> {
                    // Confirming the same country keeps the current state and city; only a real
                    // change resets them.
                    if(!dialog.getPickedText().equals(mPersonInformation.getSearchCountry())){
                        mPersonInformation.setSearchCountry(dialog.getPickedText());
                        // State and city belong to the old country, so both go back to their
                        // sentinels and their lists are cleared before any reload.
                        mPersonInformation.setSearchState(Common.mAllStates);
                        mPersonInformation.setSearchCity(Common.mAllCities);
                        mStateNameList.clear();
                        mCityNameList.clear();
                        // "All countries" hides both lower rows. Any other country, for example
                        // moving from Canada to Australia, starts an async getStates, which shows
                        // the state row once results arrive.
                        if(Common.mAllCountries.equals(mPersonInformation.getSearchCountry())){
                            mBinding.vtcbFilterState.setVisibility(View.GONE);
                            mBinding.vtcbFilterCity.setVisibility(View.GONE);
                        } else {
                            getStates(mPersonInformation.getSearchCountry());
                        }

                        mBinding.setPersonInformation(mPersonInformation);
                    }
                    EditFilterActivity.this.cancelDialogAlert();
                });
        // Show Dialog
        EditFilterActivity.this.showBottomMenuDialogAlert(dialog,true,true);
    }

    public void stateClick(View view){

        // An empty state list means no concrete country has states, so there is nothing to pick.
        if(mStateNameList.size() <= 0)
            return;

        final DialogBottomScrollPicker dialog = new DialogBottomScrollPicker(EditFilterActivity.this);

        dialog.setCenterText(getString(R.string.state))
                .setDataList(mStateNameList)
                .setRecycleMode(false)
                .setPickedText(Tool.isEmpty(mPersonInformation.getSearchState())? Common.mAllStates : mPersonInformation.getSearchState())
                .setLeftBtnOnClickListener(v -> EditFilterActivity.this.cancelDialogAlert())
                .setRightBtnOnClickListener(v -> {
                    // As with country, only a changed state resets the city and reloads or hides
                    // the city row.
                    if(!dialog.getPickedText().equals(mPersonInformation.getSearchState())){
                        mPersonInformation.setSearchState(dialog.getPickedText());
                        mPersonInformation.setSearchCity(Common.mAllCities);
                        mCityNameList.clear();

                        if(Common.mAllStates.equals(mPersonInformation.getSearchState())){
                            mBinding.vtcbFilterCity.setVisibility(View.GONE);
                        } else {
                            getCities(mPersonInformation.getSearchState());
                        }
                        mBinding.setPersonInformation(mPersonInformation);
                    }
                    EditFilterActivity.this.cancelDialogAlert();
                });
        // Show Dialog
        EditFilterActivity.this.showBottomMenuDialogAlert(dialog,true,true);

    }

    /**
     * City is the last level, so a change only updates the model and rebinds; nothing else is
     * loaded.
     */
    public void cityClick(View view){
        if(mCityNameList.size() <= 0)
            return;

        final DialogBottomScrollPicker dialog = new DialogBottomScrollPicker(EditFilterActivity.this);

        dialog.setCenterText(getString(R.string.city))
                .setDataList(mCityNameList)
                .setRecycleMode(false)
                .setPickedText(Tool.isEmpty(mPersonInformation.getSearchCity())? Common.mAllCities : mPersonInformation.getSearchCity())
                .setLeftBtnOnClickListener(v -> EditFilterActivity.this.cancelDialogAlert())
                .setRightBtnOnClickListener(v -> {
                    if(!dialog.getPickedText().equals(mPersonInformation.getSearchCity())){
                        mPersonInformation.setSearchCity(dialog.getPickedText());
                        mBinding.setPersonInformation(mPersonInformation);
                    }
                    EditFilterActivity.this.cancelDialogAlert();
                });
        // Show Dialog
        EditFilterActivity.this.showBottomMenuDialogAlert(dialog,true,true);
    }

    /**
     * Loads a country's states on the IO thread and appends them, after the sentinel, to
     * mStateNameList. The list is appended to, not replaced, so the caller must clear it first, as
     * countryClick does. The state row shows only when states exist, and the city row is always
     * hidden because no state is chosen yet.
     */
    private void getStates(String countryName){
        mDisposable.add(Observable.defer(new Callable<ObservableSource<List<String>>>() {
            @Override
            public ObservableSource<List<String>> call() throws Exception {
                List<String> states = MyApplication.mInstance.mCommonDataBase.getRegionDao().getStates(countryName);

                states.removeAll(Collections.singleton(null));

                return Observable.just(states);
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<List<String>>() {
                    @Override
                    public void onNext(List<String> states) {
                        if(states != null && states.size() > 0){
                            mStateNameList.add(Common.mAllStates);
                            mStateNameList.addAll(states);
                            mBinding.vtcbFilterState.setVisibility(View.VISIBLE);
                        } else {
                            mBinding.vtcbFilterState.setVisibility(View.GONE);
                        }

                        mBinding.vtcbFilterCity.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                    }
                })
        );
    }

    /**
     * Loads a state's cities on the IO thread and appends them, after the sentinel, to
     * mCityNameList. The caller must clear the list first, as stateClick does. The city row is
     * shown or hidden depending on whether any cities came back.
     */
    private void getCities(String stateName){
        mDisposable.add(Observable.defer(new Callable<ObservableSource<List<String>>>() {
            @Override
            public ObservableSource<List<String>> call() throws Exception {
                List<String> cities = MyApplication.mInstance.mCommonDataBase.getRegionDao().getCities(stateName);

                cities.removeAll(Collections.singleton(null));

                return Observable.just(cities);
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<List<String>>() {
                    @Override
                    public void onNext(List<String> cities) {
                        if(cities != null && cities.size() > 0){
                            mCityNameList.add(Common.mAllCities);
                            mCityNameList.addAll(cities);
                            mBinding.vtcbFilterCity.setVisibility(View.VISIBLE);
                        } else {
                            mBinding.vtcbFilterCity.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                    }
                })
        );
    }

    public void saveClick(View view){
        if(mPersonInformation == null)
            return;

        // Sentinels become empty strings before saving, so the stored JSON never holds them. For
        // example, country "Canada" with both state and city sentinels is saved as "Canada", ""
        // and "".
        if(Common.mAllCountries.equals(mPersonInformation.getSearchCountry()))
            mPersonInformation.setSearchCountry("");

        if(Common.mAllCities.equals(mPersonInformation.getSearchCity()))
            mPersonInformation.setSearchCity("");

        if(Common.mAllStates.equals(mPersonInformation.getSearchState()))
            mPersonInformation.setSearchState("");

        // The photo-only value comes from the switch at save time, not from the model.
        mPersonInformation.setSearchHeadPhotoOnly(mBinding.sbPhotoOnly.isChecked());

        Gson gson = new Gson();
        // The user gets both the JSON string and the object form before the request is sent, and
        // editUseInfo receives that updated user.
        MyApplication.mUser.setPersonInformation(gson.toJson(mPersonInformation));
        MyApplication.mUser.setPersonInformationJson(mPersonInformation);

        // A 30000 ms timeout, shorter than the 60000 ms used for the billing check.
        EditFilterActivity.this.showDialogCirculeProgress(EditFilterActivity.this,EditFilterActivity.this.getString(R.string.time_out_and_try_again_later), 30000, null);

        UserManager userManager = new UserManager();
        userManager.editUseInfo(MyApplication.mUser, new ManagerCallBack<String>() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                EditFilterActivity.this.cancelDialogCircularProgress();

                // Message code 2 is sent to the message service's handler only after the server
                // accepts the edit.
                MessageHandleService.mInstance.getHandler().sendEmptyMessage(2);
                // RESULT_OK tells the calling screen that the filter was saved.
                setResult(RESULT_OK);

                EditFilterActivity.this.goBack();
            }

            @Override
            public void onFailure(int code, String message) {
                super.onFailure(code, message);
                EditFilterActivity.this.cancelDialogCircularProgress();
                EditFilterActivity.this.showToast(message);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request code 7 from the subscription list turns the switch on and
        // applies the VIP layout; any other result leaves the switch off.
        if (resultCode == RESULT_OK) {
            if (requestCode == 7){
                mBinding.sbPhotoOnly.setChecked(true);
                refreshCheckBox(true);
            }
        }
    }

    /**
     * The title's back button, the system back key and a successful save all end here.
     */
    private void goBack(){
        finish();
    }

    @Override
    public void onBackPressed() {
        this.goBack();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes any region query still running so its onNext cannot touch the binding after the
        // activity is gone.
        mDisposable.clear();
    }
}
