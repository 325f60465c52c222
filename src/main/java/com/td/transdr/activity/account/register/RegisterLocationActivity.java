/*
 * Runs the registration step where the user picks a country, then a state and a city when those
 * exist, and writes each choice into the User received in the "user" extra. Region lists are read
 * from the region DAO on an io thread and delivered on the main thread. Confirming a new country
 * clears state and city and loads states; confirming a new state clears the city and loads cities.
 * A non-empty result shows its row and opens its picker at once, and an empty one hides the row.
 * finishClick passes the User on to RegisterAboutMeActivity.
 */
package com.td.transdr.activity.account.register;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.td.transdr.R;
import com.td.transdr.activity.basic.BasicActivity;
import com.td.transdr.databinding.RegisterLocationActivityBinding;
import com.td.transdr.db.main.User;
import com.td.transdr.tools.Log;
import com.td.transdr.tools.MyApplication;
import com.td.transdr.tools.Tool;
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
import java.util.concurrent.Callable;

/**
 * 注册流程：国家/地区 城市
 */

public class RegisterLocationActivity extends BasicActivity {

    private static final String TAG = "RegisterLocationActivity";
    private RegisterLocationActivityBinding mBinding;
    private User mUser;
    /**
     * Picker data; the sizes of the state and city lists also decide whether finishClick requires
     * a state or a city.
     */
    private ArrayList<String> mCountryNameList = new ArrayList<>();
    private ArrayList<String> mStateNameList = new ArrayList<>();
    private ArrayList<String> mCityNameList = new ArrayList<>();
    /**
     * Last confirmed choices, used to preselect the picker and to skip work when the same value is
     * confirmed again.
     */
    private String mCurCountryName;
    private String mCurStateName;
    private String mCurCityName;
    /**
     * Holds every region query so that onDestroy can drop results still pending; one instance is
     * used for the activity's whole life.
     */
    private final CompositeDisposable mDisposable = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(RegisterLocationActivity.this, R.layout.activity_register_location);

        Tool.setStatusBarColor(this, getResources().getColor(android.R.color.transparent));
        MyApplication.mInstance.addActivity(this);
        mBinding.setRegisterLocationActivity(this);

        getIntentArgs(getIntent());
    }

    /**
     * Called from onCreate and onNewIntent, so each new intent replaces mUser, rebinds it and runs
     * the country query again; a null intent keeps the previous mUser.
     */
    private void getIntentArgs(Intent intent) {
        if (intent != null) {
            mUser = (User) intent.getSerializableExtra("user");
        }

        mBinding.setUser(mUser);
        initViewAndData();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        getIntentArgs(intent);
    }

    private void initViewAndData() {
        mBinding.ctTitle.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });

        getCountries();
    }

    private void getCountries() {
        // defer runs the DAO call only at subscription time, and subscribeOn makes that an io
        // thread; observeOn returns the result to the main thread, where the lists and views are
        // touched.
        mDisposable.add(
                Observable.defer(new Callable<ObservableSource<List<String>>>() {
                    @Override
                    public ObservableSource<List<String>> call() throws Exception {
                        List<String> countries = MyApplication.mInstance.mCommonDataBase.getRegionDao().getCountries();
                        // removeAll with a singleton null removes every null entry, so the picker
                        // never gets a null name.
                        countries.removeAll(Collections.singleton(null));
                        return Observable.just(countries);
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableObserver<List<String>>() {
                            @Override
                            public void onNext(List<String> list) {
                                getCountryFinished(list);
                            }

                            @Override
                            public void onError(Throwable e) {
                                // On failure the list is left as it was; an empty country list
                                // makes countryClick return without a dialog.
                                e.printStackTrace();
                            }

                            @Override
                            public void onComplete() {
                            }
                        }));
    }

    private void getStates(final String countryName) {
        mDisposable.add(
                Observable.defer(new Callable<ObservableSource<List<String>>>() {
                    @Override
                    public ObservableSource<List<String>> call() throws Exception {
                        List<String> states = MyApplication.mInstance.mCommonDataBase.getRegionDao().getStates(countryName);
                        states.removeAll(Collections.singleton(null));
                        return Observable.just(states);
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableObserver<List<String>>() {
                            @Override
                            public void onNext(List<String> list) {
                                getStateFinished(list);
                            }

                            @Override
                            public void onError(Throwable e) {
                                e.printStackTrace();
                            }

                            @Override
                            public void onComplete() {
                            }
                        }));
    }

    /**
     * Cities are looked up by state name alone; the country is not part of the query.
     */
    private void getCities(final String stateName) {
        mDisposable.add(
                Observable.defer(new Callable<ObservableSource<List<String>>>() {
                    @Override
                    public ObservableSource<List<String>> call() throws Exception {
                        List<String> cities = MyApplication.mInstance.mCommonDataBase.getRegionDao().getCities(stateName);
                        cities.removeAll(Collections.singleton(null));
                        return Observable.just(cities);
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableObserver<List<String>>() {
                            @Override
                            public void onNext(List<String> list) {
                                getCityFinished(list);
                            }

                            @Override
                            public void onError(Throwable e) {
                                e.printStackTrace();
                            }

                            @Override
                            public void onComplete() {
                            }
                        }));
    }

    /**
     * The four fixed names always come first and the database list is appended after them without
     * removing duplicates: a result of ["Canada", "Mexico"] gives United States, Canada, United
     * Kingdom, Australia, Canada, Mexico. The fixed names use a no-break space, so they equal a
     * database entry only if it uses the same character.
     */
    private void getCountryFinished(List<String> list) {
        mCountryNameList.clear();
        mCountryNameList.add("United\u00a0States");
        mCountryNameList.add("Canada");
        mCountryNameList.add("United\u00a0Kingdom");
        mCountryNameList.add("Australia");
        mCountryNameList.addAll(list);
    }

    /**
     * Appends without clearing, relying on the country confirm handler to clear mStateNameList
     * before getStates; stateClick(null) opens the state picker automatically, and its view
     * argument is not used.
     */
    private void getStateFinished(List<String> list) {
        if (list != null && list.size() > 0) {
            mStateNameList.addAll(list);
            mBinding.vtcbState.setVisibility(View.VISIBLE);
            stateClick(null);
        } else {
            mBinding.vtcbState.setVisibility(View.GONE);
        }
    }

    /**
     * Like getStateFinished; both confirm handlers clear mCityNameList before a new city query.
     */
    private void getCityFinished(List<String> list) {
        if (list != null && list.size() > 0) {
            mCityNameList.addAll(list);
            mBinding.vtcbCity.setVisibility(View.VISIBLE);
            cityClick(null);
        } else {
            mBinding.vtcbCity.setVisibility(View.GONE);
        }
    }

    /**
     * 选择国家/地区
     * 每次选择都需要重新查找相应的州和城市
     */
    public void countryClick(View view) {
        // Nothing is loaded yet or the load failed, so no picker is shown.
        if (mCountryNameList.size() <= 0) {
            return;
        }

        DialogBottomScrollPicker dialogBottomScrollPicker = new DialogBottomScrollPicker(this);
        dialogBottomScrollPicker.setCenterText(getString(R.string.country))
                .setDataList(mCountryNameList)
                .setRecycleMode(false)
                .setPickedText(mCurCountryName)
                .setLeftBtnOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        cancelDialogAlert();
                    }
                })
                .setRightBtnOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Confirming the current country again changes nothing, so the loaded
                        // states and chosen city are kept.
                        if (!dialogBottomScrollPicker.getPickedText().equals(mCurCountryName)) {
                            mCurCountryName = dialogBottomScrollPicker.getPickedText();
                            Log.i(TAG, "选择国家：" + mCurCountryName);
                            mUser.setCountry(mCurCountryName);
                            // Old choices and both lists are reset before the query, so
                            // getStateFinished appends to an empty list and finishClick does not
                            // demand a city from a stale list; the state row is only updated once
                            // the new states arrive.
                            mCurStateName = null;
                            mCurCityName = null;
                            mUser.setState(null);
                            mUser.setCity(null);
                            mBinding.vtcbCity.setVisibility(View.GONE);
                            mStateNameList.clear();
                            mCityNameList.clear();
                            getStates(mCurCountryName);
                        }
                        cancelDialogAlert();
                    }
                });

        showBottomMenuDialogAlert(dialogBottomScrollPicker, true, true);
    }

    /**
     * 选择州 省 等
     * 选择州需要查找对应城市选项
     */
    public void stateClick(View view) {
        if (mStateNameList.size() <= 0) {
            return;
        }

        DialogBottomScrollPicker dialogBottomScrollPicker = new DialogBottomScrollPicker(this);
        dialogBottomScrollPicker.setCenterText(getString(R.string.state))
                .setDataList(mStateNameList)
                .setRecycleMode(false)
                .setPickedText(mCurStateName)
                .setLeftBtnOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        cancelDialogAlert();
                    }
                })
                .setRightBtnOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same rule as for countries: only a different state resets the city and
                        // runs a new city query.
                        if (!dialogBottomScrollPicker.getPickedText().equals(mCurStateName)) {
                            mCurStateName = dialogBottomScrollPicker.getPickedText();
                            Log.i(TAG, "选择州：" + mCurStateName);
                            mCurCityName = null;
                            mUser.setState(mCurStateName);
                            mUser.setCity(null);
                            mCityNameList.clear();
                            getCities(mCurStateName);
                        }

                        cancelDialogAlert();
                    }
                });

        showBottomMenuDialogAlert(dialogBottomScrollPicker, true, true);
    }

    /**
     * 选择城市
     */
    public void cityClick(View view) {
        if (mCityNameList.size() <= 0) {
            return;
        }

        DialogBottomScrollPicker dialogBottomScrollPicker = new DialogBottomScrollPicker(this);
        dialogBottomScrollPicker.setCenterText(getString(R.string.city))
                .setDataList(mCityNameList)
                .setRecycleMode(false)
                .setPickedText(mCurCityName)
                .setLeftBtnOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        cancelDialogAlert();
                    }
                })
                .setRightBtnOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A city has nothing below it, so only the choice is stored.
                        if (!dialogBottomScrollPicker.getPickedText().equals(mCurCityName)) {
                            mCurCityName = dialogBottomScrollPicker.getPickedText();
                            Log.i(TAG, "选择城市：" + mCurCityName);
                            mUser.setCity(mCurCityName);
                        }

                        cancelDialogAlert();
                    }
                });

        showBottomMenuDialogAlert(dialogBottomScrollPicker, true, true);
    }

    /**
     * 完成 注册： 国家 （州） （城市）
     */
    public void finishClick(View view) {
        // Example: a country with no states leaves both lists empty, so only the country check
        // applies and the next screen opens; if states were loaded but the picker was cancelled,
        // the state toast is shown.
        Log.i(TAG, "mUser = " + mUser);
        if (Tool.isEmpty(mUser.getCountry())) {
            showToast(getString(R.string.please_choose_your_country));
            return;
        }

        // The state is required only when the chosen country returned states.
        if (mStateNameList.size() > 0 && Tool.isEmpty(mUser.getState())) {
            showToast(getString(R.string.please_choose_your_state));
            return;
        }

        if (mCityNameList.size() > 0 && Tool.isEmpty(mUser.getCity())) {
            showToast(getString(R.string.please_choose_your_city));
            return;
        }

        Intent intent = new Intent(RegisterLocationActivity.this, RegisterAboutMeActivity.class);

        Bundle bundle = new Bundle();
        // The updated User goes out under the same "user" key this screen reads its input from.
        bundle.putSerializable("user", mUser);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * 返回上一层
     */
    private void goBack() {
        // Hides the soft keyboard for the focused view before the activity closes.
        hiddenSoftKeyboard(getCurrentFocus());
        finish();
    }

    @Override
    public void onBackPressed() {
        // The back key takes the same path as the title bar's left button.
        goBack();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing disposes pending region queries so their callbacks do not run against a
        // destroyed activity.
        mDisposable.clear();
    }
}
