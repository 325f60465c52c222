/*
 * Builds a country, state and city chooser: three input menus above a RecyclerView driven by a
 * UserListAdapter, with left, title and right text views on top. Only the country menu is visible
 * at first. Menu clicks go through LocationClickListener, which starts loaders on the lifecycle
 * scope. CountryLoadContinuation and StateLoadContinuation store a pick in the selected fields,
 * clear the lower picks, and hide or reload the level below. setLifecycleScope must be called
 * before any loading happens.
 */
package app.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.cropper.ClickHandler;
import app.friend.UserListAdapter;
import app.resources.Ids;
import app.resources.Layouts;
import app.resources.Strings;
import app.ui.widget.ClickDispatcher;
import util.ViewUtils;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import kotlin.jvm.internal.Intrinsics;
import com.td.transdr.model.db.CommonDatabase;
import com.td.transdr.view.LayoutInputMenu;

public final class LocationDialog extends LinearLayoutCompat {
    public static final int DEFAULT_VALUE;
    /**
     * Twenty dp in pixels, computed once from the constructing context's density.
     */
    public final int margin;
    /**
     * These are the no-filter labels for each level. The continuations compare the country and
     * state picks with the first two to decide whether to hide the level below instead of loading
     * it.
     */
    public final String allCountriesText;
    public final String allStatesText;
    public final String allCitiesText;
    public final AppCompatTextView leftText;
    public final AppCompatTextView titleText;
    public final AppCompatTextView rightText;
    public final LayoutInputMenu countryMenu;
    public final LayoutInputMenu stateMenu;
    public final LayoutInputMenu cityMenu;
    public final RecyclerView recyclerView;
    public final CommonDatabase database;
    /**
     * LocationClickListener compares its filter type with 1, 2 and 3, for the country, state and
     * city menus, to skip reloading the level already listed.
     */
    public final UserListAdapter adapter;
    public final AppCompatTextView listTitle;
    /**
     * Null until setLifecycleScope is called. Every load path checks it and does nothing while it
     * is null.
     */
    public androidx.lifecycle.LifecycleCoroutineScope lifecycleScope;
    /**
     * Current picks, where null means nothing chosen at that level. Applying a country clears
     * state and city, and applying a state clears city.
     */
    public String selectedCountry;
    public String selectedState;
    public String selectedCity;
    static {
        DEFAULT_VALUE = 0;
    }

    public LocationDialog(Context context) {
        super(context, null);
        Intrinsics.checkNotNullParameter(context, "context");
        this.margin = (int) ViewUtils.dpToPx(context, 20.0f);
        String string = context.getString(Strings.all_countries);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.all_countries)");
        this.allCountriesText = string;
        string = context.getString(Strings.all_states);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.all_states)");
        this.allStatesText = string;
        string = context.getString(Strings.all_cities);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.all_cities)");
        this.allCitiesText = string;
        LayoutInflater.from(context).inflate(Layouts.layout_dialog_location, this, true);
        View findViewById = findViewById(Ids.actvLeft);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.actvLeft)");
        this.leftText = (AppCompatTextView) findViewById;
        findViewById = findViewById(Ids.actvTitle);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.actvTitle)");
        this.titleText = (AppCompatTextView) findViewById;
        findViewById = findViewById(Ids.actvRight);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.actvRight)");
        this.rightText = (AppCompatTextView) findViewById;
        findViewById = findViewById(Ids.limCountry);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.limCountry)");
        this.countryMenu = (LayoutInputMenu) findViewById;
        findViewById = findViewById(Ids.limState);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.limState)");
        this.stateMenu = (LayoutInputMenu) findViewById;
        findViewById = findViewById(Ids.limCity);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.limCity)");
        this.cityMenu = (LayoutInputMenu) findViewById;
        findViewById = findViewById(Ids.actvListTitle);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.actvListTitle)");
        this.listTitle = (AppCompatTextView) findViewById;
        findViewById = findViewById(Ids.rvData);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.rvData)");
        this.recyclerView = (RecyclerView) findViewById;
        this.database = CommonDatabase.Companion.getDatabase(context);
        // The lower levels start hidden (8 is View.GONE). The continuations hide them again when a
        // higher level resets them.
        this.stateMenu.setVisibility(8);
        this.cityMenu.setVisibility(8);
        // The adapter is created before the click listeners are attached, and each click reads its
        // filter type.
        this.adapter = new UserListAdapter(this, context);
        this.recyclerView.setAdapter(this.adapter);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Kinds 0, 1 and 2 pick the country, state and city branches of LocationClickListener.
        this.countryMenu.setOnClickListener(new LocationClickListener(this, 0));
        this.stateMenu.setOnClickListener(new LocationClickListener(this, 1));
        this.cityMenu.setOnClickListener(new LocationClickListener(this, 2));
    }

    /** Loads the cities of the selected state, if a state and a scope are set. */
    public final void loadCities() {
        String state = this.selectedState;
        if (state != null) {
            androidx.lifecycle.LifecycleCoroutineScope scope = this.lifecycleScope;
            if (scope != null) {
                kotlinx.coroutines.CoroutineDispatcher dispatcher = Dispatchers.getDefault();
                // The launch goes through the lifecycle scope on the main dispatcher, so it is
                // cancelled with that lifecycle. The state is captured in a local first, so a
                // later change to selectedState does not alter a load already started.
                BuildersKt.launch(scope, Dispatchers.getMain(), kotlinx.coroutines.CoroutineStart.DEFAULT, (s, c) -> new CityMenuLoader(this, state).load(c));
            }
        }
    }

    /** Loads the states of the selected country, if a country and a scope are set. */
    public final void loadStates() {
        String country = this.selectedCountry;
        if (country != null) {
            androidx.lifecycle.LifecycleCoroutineScope scope = this.lifecycleScope;
            if (scope != null) {
                kotlinx.coroutines.CoroutineDispatcher dispatcher = Dispatchers.getDefault();
                // The country is captured now. If another country is picked before this loader
                // runs, it still uses the value read here.
                BuildersKt.launch(scope, Dispatchers.getMain(), kotlinx.coroutines.CoroutineStart.DEFAULT, (s, c) -> new StateMenuLoader(this, country).load(c));
            }
        }
    }

    public final void setTitle(String title) {
        Intrinsics.checkNotNullParameter(title, "title");
        this.titleText.setText(title);
    }

    public final void setLeftListener(kotlin.jvm.functions.Function0<kotlin.Unit> listener) {
        // Code 6 distinguishes this site from the ClickDispatcher uses in the other dialogs, which
        // use 2, 4 and 5.
        this.leftText.setOnClickListener(new ClickDispatcher(listener, 6));
    }

    /**
     * Passing null disables all loading again until a scope is set.
     */
    public final void setLifecycleScope(androidx.lifecycle.LifecycleCoroutineScope scope) {
        this.lifecycleScope = scope;
    }

    public final void setRightListener(kotlin.jvm.functions.Function3<? super String, ? super String, ? super String, kotlin.Unit> listener) {
        // The three-String callback is passed to ClickHandler with code 13 and this dialog.
        this.rightText.setOnClickListener(new ClickHandler(13, listener, this));
    }
}
