/*
 * Lets the user change a gender camp, an age and a country, state and city location, then uploads
 * the edited copy of the user. Country names come from the region database on an io thread.
 * Confirming a new country clears the state and city and queries states, and confirming a new
 * state queries cities; each query reopens the next picker when it finds names. The mCur fields
 * hold the current picks and decide whether a confirmed choice is a change. The three name lists
 * also record whether a level exists, which saveClick checks before uploading, and every
 * subscription lives in mDisposable until onDestroy clears it.
 */
package com.td.transdr.activity.account.editor;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.td.transdr.R;
import com.td.transdr.activity.basic.BasicActivity;
import com.td.transdr.databinding.EditProfileActivityBinding;
import com.td.transdr.db.main.User;
import com.td.transdr.service.MessageHandleService;
import com.td.transdr.tcp.manager.ManagerCallBack;
import com.td.transdr.tcp.manager.UserManager;
import com.td.transdr.tools.Common;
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
 * Edits the signed-in user's profile. mUser is a copy of MyApplication.mUser, so picker choices
 * reach the shared user only when the upload succeeds and the owner info is pulled again.
 */
public class EditProfileActivity extends BasicActivity {

    /** 编辑资料Activity-页面布局数据对象 */
    private EditProfileActivityBinding mBinding;

    /**
     * 当前用户个人信息，资料修改后均赋值给该对象，保存时上传该对象。
     */
    private User mUser = (User) MyApplication.mUser.clone();

    /** 国家数据集合 */
    private ArrayList<String> mCountryNameList = new ArrayList<>();

    /** 所选国家名称 */
    private String mCurCountryName;

    /** 州数据集合 */
    private ArrayList<String> mStateNameList = new ArrayList<>();

    /** 所选州名称 */
    private String mCurStateName;


    /** 城市名称集合 */
    private ArrayList<String> mCityNameList = new ArrayList<>();

    /** 所选城市名称 */
    private String mCurCityName;

    /** 订阅集合 */
    private final CompositeDisposable mDisposable = new CompositeDisposable();


    /**
     * activity被第一次创建时执行的方法
     *
     * @param savedInstanceState activity被回收时回调方法中保存的bundle数据
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        //绑定布局文件
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_edit_profile);

        //设置状态栏颜色
        Tool.setStatusBarColor(this,  getResources().getColor(android.R.color.transparent));

        //添加activity对象到自定义管理类中
        MyApplication.mInstance.addActivity(this);

        //页面布局数据绑定
        mBinding.setEditProfileActivity(this);

        //初始化View控件和加载数据
        initViewAndData();

    }


    /**
     * 初始化View控件和加载数据
     */
    private void initViewAndData() {

        //顶部栏左图标点击事件
        mBinding.ctTitle.setLeftClickListener(view -> goBack());

        // 设置页面布局数据
        mBinding.setUser(mUser);

        // 性别栏
        mBinding.vtcbTransSex.setText(mUser.getTransSex());

        // 年龄栏
        mBinding.vtcbAge.setText(Integer.toString(mUser.getAge()));

        // 国家栏
        mBinding.vtcbCountry.setText(mUser.getCountry());
        // State and city rows start with the saved values, even before their name lists are
        // loaded.
        mBinding.vtcbState.setText(mUser.getState());
        mBinding.vtcbCity.setText(mUser.getCity());

        // Seeding the current picks from the saved profile makes the pickers open on the saved
        // names, and makes re-confirming the same name a no-op in the equals checks.
        mCurCountryName = mUser.getCountry();
        mCurStateName = mUser.getState();
        mCurCityName = mUser.getCity();

        // Loads the country list on the io thread. If a country or state is already saved, it also
        // preloads their state and city lists, so the pickers and the save checks work without
        // picking again. The state and city lists are read on the io thread into local lists; all
        // three lists are filled on the main thread in onNext.
        final List<String> loadedStates = new ArrayList<>();
        final List<String> loadedCities = new ArrayList<>();
        mDisposable.add(Observable
                .defer(new Callable<ObservableSource<List<String>>>() {
                    @Override
                    public ObservableSource<List<String>> call() throws Exception {
                        // 获取国家列表数据
                        List<String> countryStrList = MyApplication.mInstance.mCommonDataBase.getRegionDao().getCountries();
                        // Null rows from the DAO are stripped so the pickers never list a null
                        // name.
                        countryStrList.removeAll(Collections.singleton(null));

                        // A saved state list is preloaded only when a country was saved, so an
                        // incomplete old location still gets its lower levels checked at save
                        // time.
                        if (!Tool.isEmpty(mCurCountryName)) {
                            // 获取上一次保存的州列表数据
                            List<String> stateStrList = MyApplication.mInstance.mCommonDataBase.getRegionDao().getStates(mCurCountryName);
                            stateStrList.removeAll(Collections.singleton(null));
                            loadedStates.addAll(stateStrList);
                        }

                        // The city query is keyed by the state name alone, not by the country.
                        if (!Tool.isEmpty(mCurStateName)) {
                            // 获取上一次保存的城市列表数据
                            List<String> cityStrList = MyApplication.mInstance.mCommonDataBase.getRegionDao().getCities(mCurStateName);
                            cityStrList.removeAll(Collections.singleton(null));
                            loadedCities.addAll(cityStrList);
                        }

                        // Only the country list is emitted; the state and city lists are carried
                        // in the captured locals, which are filled here before the emission and
                        // read in onNext after it.
                        return Observable.just(countryStrList);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<List<String>>() {
                    @Override
                    public void onNext(List<String> strings) {
                        // The four fixed names come first, so they head the country picker, and
                        // the database names follow in the order the DAO returned them.
                        mCountryNameList.clear();
                        mCountryNameList.add("United\u00a0States");
                        mCountryNameList.add("Canada");
                        mCountryNameList.add("United\u00a0Kingdom");
                        mCountryNameList.add("Australia");
                        mCountryNameList.addAll(strings);
                        // Preloading these lists makes saveClick demand a state or city when the
                        // saved location has them, without the user picking anything again.
                        mStateNameList.addAll(loadedStates);
                        mCityNameList.addAll(loadedCities);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure every list stays empty, so countryClick opens nothing and
                        // saveClick skips the state and city checks.
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                }));



    }


    /**
     * 根据选中的国家名称，获取对应的所有州名
     *
     * @param countryName 国家名称
     */
    private void getStates(String countryName) {

        // The state query runs on the io thread and its result is handled on the main thread;
        // countryClick has already cleared mStateNameList before calling here.
        mDisposable.add(Observable
                .defer(new Callable<ObservableSource<List<String>>>() {
                    @Override
                    public ObservableSource<List<String>> call() throws Exception {
                        // 获取州数据
                        List<String> stateList = MyApplication.mInstance.mCommonDataBase.getRegionDao().getStates(countryName);
                        stateList.removeAll(Collections.singleton(null));
                        return Observable.just(stateList);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<List<String>>() {
                    @Override
                    public void onNext(List<String> strings) {
                        // Example: a country with no states in the database gives an empty list,
                        // so the state row is hidden, mStateNameList stays empty and saveClick
                        // will not ask for a state.
                        if (strings != null && strings.size() > 0) {
                            mStateNameList.addAll(strings);
                            mBinding.vtcbState.setVisibility(View.VISIBLE);
                            // Null is passed because stateClick never reads its view argument;
                            // this opens the state picker straight after a country change.
                            stateClick(null);
                        } else {
                            mBinding.vtcbState.setVisibility(View.GONE);
                        }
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
     * 根据选中的州名称，获取对应的所有城市名
     *
     * @param stateName 州名
     */
    private void getCities(String stateName) {

        // Same pattern as getStates one level down; stateClick has cleared mCityNameList before
        // calling here.
        mDisposable.add(Observable
                .defer(new Callable<ObservableSource<List<String>>>() {
                    @Override
                    public ObservableSource<List<String>> call() throws Exception {
                        // 获取城市数据
                        List<String> cityList = MyApplication.mInstance.mCommonDataBase.getRegionDao().getCities(stateName);
                        cityList.removeAll(Collections.singleton(null));
                        return Observable.just(cityList);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<List<String>>() {
                    @Override
                    public void onNext(List<String> strings) {
                        // An empty result hides the city row and leaves mCityNameList empty, so a
                        // state without cities can be saved with no city.
                        if (strings != null && strings.size() > 0) {
                            mCityNameList.addAll(strings);
                            mBinding.vtcbCity.setVisibility(View.VISIBLE);
                            // Opens the city picker at once, the same way getStates opens the
                            // state picker.
                            cityClick(null);
                        } else {
                            mBinding.vtcbCity.setVisibility(View.GONE);
                        }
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
     * 点击性别栏，选择跨性别属于哪个性别阵营
     *
     * @param view 点击的view
     */
    public void transSexClick(View view) {
        // The picker starts on the user's current value; only the right button writes the pick
        // into mUser, and the left button just closes the dialog.
        DialogBottomScrollPicker dialogBottomScrollPicker = new DialogBottomScrollPicker(this);
        dialogBottomScrollPicker
                .setCenterText(getString(R.string.gender))
                .setDataList(Common.mTransSexList)
                .setRecycleMode(false)
                .setPickedText(mUser.getTransSex())
                .setLeftBtnOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        cancelDialogAlert();
                    }
                })
                .setRightBtnOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mUser.setTransSex(dialogBottomScrollPicker.getPickedText());
                        cancelDialogAlert();
                    }
                });

        showBottomMenuDialogAlert(dialogBottomScrollPicker, true, true);
    }


    /**
     * 点击年龄栏，选择年龄
     *
     * @param view 点击的view
     */
    public void chooseAge(View view) {
        // Builds 82 choices, 18 through 99 inclusive, as strings so they can be compared with the
        // picker's text.
        ArrayList<String> ageList = new ArrayList<>();
        for (int i = 18; i < 100; i++) {
            ageList.add(Integer.toString(i));
        }
        DialogBottomScrollPicker dialogBottomScrollPicker = new DialogBottomScrollPicker(this);
        dialogBottomScrollPicker
                .setCenterText(getString(R.string.age))
                .setDataList(ageList)
                .setRecycleMode(false)
                .setPickedText(Integer.toString(mUser.getAge()))
                .setLeftBtnOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        cancelDialogAlert();
                    }
                })
                .setRightBtnOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each entry was made by Integer.toString, so the picked text parses back
                        // to the same number, for example "25" to 25.
                        mUser.setAge(Integer.parseInt(dialogBottomScrollPicker.getPickedText()));
                        cancelDialogAlert();
                    }
                });
        showBottomMenuDialogAlert(dialogBottomScrollPicker, true, true);
    }


    /**
     * 弹出国家选择栏
     *
     * @param view 点击的view
     */
    public void countryClick(View view) {
        // Taps are ignored until the country list has loaded, including after a failed load.
        if (mCountryNameList != null && mCountryNameList.size() > 0) {
            DialogBottomScrollPicker dialogBottomScrollPicker = new DialogBottomScrollPicker(this);
            dialogBottomScrollPicker
                    .setCenterText(getString(R.string.country))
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
                            // Confirming the same country keeps the existing state and city; only
                            // a different country resets the levels below it.
                            if (!dialogBottomScrollPicker.getPickedText().equals(mCurCountryName)) {
                                mCurCountryName = dialogBottomScrollPicker.getPickedText();
                                mUser.setCountry(mCurCountryName);

                                // Null current picks make any later state or city choice count as
                                // a change in the equals checks.
                                mCurStateName = null;
                                mCurCityName = null;

                                // mUser gets empty state and city values, which saveClick rejects
                                // if the new country turns out to have states or cities.
                                mUser.setState("");
                                mUser.setCity("");

                                // The state row stays hidden until getStates finds states for the
                                // new country.
                                mBinding.vtcbState.setVisibility(View.GONE);

                                // Both lists are emptied before the query, so a new country
                                // without states leaves nothing for saveClick to demand.
                                mStateNameList.clear();
                                mCityNameList.clear();

                                getStates(mCurCountryName);
                            }
                            cancelDialogAlert();
                        }
                    });

            showBottomMenuDialogAlert(dialogBottomScrollPicker, true, true);

        }

    }


    /**
     * 弹出州选择栏
     *
     * @param view 点击的view
     */
    public void stateClick(View view) {
        // Taps are ignored while no states are loaded, for example when the selected country has
        // none.
        if (mStateNameList != null && mStateNameList.size() > 0) {
            DialogBottomScrollPicker dialogBottomScrollPicker = new DialogBottomScrollPicker(this);
            dialogBottomScrollPicker
                    .setCenterText(getString(R.string.state))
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
                            // A new state clears the city in both mCurCityName and mUser and then
                            // reloads the cities; the same state keeps the chosen city.
                            if (!dialogBottomScrollPicker.getPickedText().equals(mCurStateName)) {
                                mCurStateName = dialogBottomScrollPicker.getPickedText();
                                mCurCityName = null;

                                mUser.setState(mCurStateName);
                                mUser.setCity("");

                                // The city list is emptied first so that, if the new state has no
                                // cities, saveClick no longer asks for one.
                                mCityNameList.clear();

                                getCities(mCurStateName);
                            }
                            cancelDialogAlert();
                        }
                    });

            showBottomMenuDialogAlert(dialogBottomScrollPicker, true, true);

        }

    }


    /**
     * 弹出城市选择栏
     *
     * @param view 点击的view
     */
    public void cityClick(View view) {
        // Taps are ignored while no cities are loaded.
        if (mCityNameList != null && mCityNameList.size() > 0) {
            DialogBottomScrollPicker dialogBottomScrollPicker = new DialogBottomScrollPicker(this);
            dialogBottomScrollPicker
                    .setCenterText(getString(R.string.city))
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
                            // Only a different city is written to mUser; the city is the last
                            // level, so nothing else is reset.
                            if (!dialogBottomScrollPicker.getPickedText().equals(mCurCityName)) {
                                mCurCityName = dialogBottomScrollPicker.getPickedText();
                                mUser.setCity(mCurCityName);
                            }
                            cancelDialogAlert();
                        }
                    });

            showBottomMenuDialogAlert(dialogBottomScrollPicker, true, true);

        }
    }


    /**
     * 点击保存按钮，上传个人资料的修改数据
     *
     * @param view 点击的view
     */
    public void saveClick(View view) {

        // Checks run from top to bottom and stop at the first gap: a country is always required,
        // and a state or city only when its name list is non-empty.
        if (Tool.isEmpty(mUser.getCountry())) {
            showToast(getString(R.string.please_choose_your_country));
            return;
        }

        // Example: the chosen country has states but none is picked, so mStateNameList has entries
        // and mUser's state is "", the state toast shows and nothing is uploaded.
        if (mStateNameList.size() > 0) {
            if (Tool.isEmpty(mUser.getState())) {
                showToast(getString(R.string.please_choose_your_state));
                return;
            }
        }

        if (mCityNameList.size() > 0) {
            if (Tool.isEmpty(mUser.getCity())) {
                showToast(getString(R.string.please_choose_your_city));
                return;
            }
        }

        // 打开超时进度加载动画
        showDialogCirculeProgress(this, getString(R.string.time_out_and_try_again_later), 30000L, null);

        // 上传个人资料
        UserManager userManager = new UserManager();
        // The whole mUser copy is uploaded, and the progress dialog stays open until one of the
        // two callbacks closes it.
        userManager.editUseInfo(mUser, new ManagerCallBack<String>() {
            @Override
            public void onSuccess(String userId) {
                super.onSuccess(userId);
                cancelDialogCircularProgress();
                // After a success the message service's handler gets message 2 before the page
                // closes; after a failure the page stays open with the server message, so the
                // edits can be sent again.
                MessageHandleService.mInstance.getHandler().sendEmptyMessage(2);
                goBack();
            }
            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
                cancelDialogCircularProgress();
                showToast(msg);
            }
        });

    }


    /**
     * 退出当前activity，返回上一次activity，并关闭软键盘
     */
    private void goBack() {
        // The keyboard is hidden using whichever view holds focus, before the activity finishes.
        hiddenSoftKeyboard(getCurrentFocus());
        finish();
    }


    /**
     * 重写返回键的监听事件，使其软键盘可以被有效的关闭
     */
    @Override
    public void onBackPressed() {
        goBack();
    }


    /**
     * activity被完全销毁
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing disposes of pending region queries, so their onNext no longer touches the
        // binding or opens pickers after the activity is gone.
        mDisposable.clear();
    }

}
