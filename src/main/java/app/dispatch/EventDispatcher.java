/*
 * Adapts one object to many single-method callback interfaces, so it can stand in for the sheet
 * state change, event-store reads and uploads, activity results, store transactions, IME content
 * commits, purchase queries, user lookups and location results. Each instance fixes a target and
 * an integer kind at construction. Each interface method casts target to the type it needs, and
 * apply, b and execute switch on kind to pick a branch. A caller must pair a kind with a target of
 * the matching runtime type, or the cast throws ClassCastException before any work is done.
 */
package app.dispatch;

import tasks.StateRunnable;

import android.content.ClipData;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;
import android.view.ViewParent;

import androidx.appcompat.app.s0_2;
import androidx.fragment.app.p1_2;
import androidx.lifecycle.LifecycleCoroutineScopeImpl;

import app.common.BlockedUserDao;
import app.common.LifecycleScopes;
import app.cropper.SharedLazyHolder;
import app.db.bind.FormatUtils;
import app.friend.LoggerHolder;
import app.friend.PurchaseAcknowledger;
import app.login.AppLoggerHolder;
import app.login.UserInfoSyncTask;

import platform.DispatcherHolder;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.i_2;
import com.google.android.gms.internal.play_billing.r2_2;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.td.transdr.common.net.LoginWorker;
import com.td.transdr.model.bin.LifeStyle;
import com.td.transdr.model.bin.User;
import com.td.transdr.ui.album.AlbumListActivity;
import com.td.transdr.ui.base.LocationPlugin;
import com.td.transdr.ui.base.PermissionPlugin;
import com.td.transdr.ui.friend.ChatActivity;
import com.td.transdr.ui.main.MainActivity;
import com.td.transdr.ui.user.blog.LifestyleDetailActivity;
import com.td.transdr.ui.user.edit.EditFilterActivity;

import callbacks.ContentCallback;

import handlers.ExtraCallback;

import scheduling.EventSink;
import scheduling.EventUploader;
import scheduling.PendingEvents;

import dispatchers.AppDispatchers;

import persistence.CountQuery;
import persistence.DataCallable;
import persistence.DatabaseHolder;
import persistence.EventDatabase;
import persistence.EventDropRecord;
import persistence.MetricsStore;
import persistence.WriteAction;

import io.rong.common.utils.function.Action0;
import io.rong.imkit.userinfo.UserDataProvider;
import io.rong.imlib.RongCoreClientImpl;
import io.rong.imlib.model.UserInfo;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import views.ContentInfoBuilder;
import views.ContentInfoBuilderApi31;
import views.ContentInfoBuilderLegacy;
import views.LayoutUtils;
import views.ViewCompatHelper;

import commands.ConsumerCallback;
import commands.LifeStyleReportCoroutine;

import logging.FileLogger;

import net.HttpTransport;
import net.ResourceEntry;
import net.TransportResponse;

import coroutines.CoroutineLauncher;

import executors.CoroutineDispatcher2;

import diagnostics.TransportLogger;

import functions.ResultHandler;

import mapping.ResultMapper;

import encoding.PayloadEncoding;

import parsing.JsonParser;

import serialization.EncodeException;

import events.EventContext;

import metrics.EventDropStats;

import mappers.DroppedEventsMapper;

import conditions.SplashKeepCondition;

import time.TimeSource;

import input.ContentInfoSource;

/**
 * Shared callback adapter: {@code kind} selects which callback runs, {@code target} is the object it acts on.
 */
public final class EventDispatcher implements LifeStyleReportCoroutine, Action0, ExtraCallback, ResultMapper, DataCallable, ConsumerCallback, UserDataProvider.UserInfoProvider, androidx.activity.result.a_2, ContentCallback {
    /**
     * Object every callback acts on; its runtime type must match the cast in whichever method and
     * branch the kind leads to.
     */
    public final Object target;
    /**
     * Selects the branch in apply, b and execute; perform uses it as the requested sheet state and
     * call passes it on as an argument.
     */
    public final int kind;

    public EventDispatcher(final Object target, final int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final boolean perform(final View view) {
        // Here kind is the sheet state to move to, not a branch selector.
        final SideSheetBehavior sheetBehavior = (SideSheetBehavior) this.target;
        final int sheetConstant = SideSheetBehavior.w;
        sheetBehavior.getClass();
        final int kind = this.kind;
        // States 1 and 2 are rejected before any view work, e.g. kind 2 throws
        // IllegalArgumentException with "STATE_SETTLING should not be set externally."
        if (kind == 1 || kind == 2) {
            String s;
            if (kind == 1) {
                s = "DRAGGING";
            } else {
                s = "SETTLING";
            }
            throw new IllegalArgumentException(FormatUtils.appendTwoStrings(new StringBuilder("STATE_"), s, " should not be set externally."));
        }
        // When p holds no view, there is nothing to lay out, so the state goes straight to
        // s(kind).
        if (sheetBehavior.p != null && sheetBehavior.p.get() != null) {
            final View view2 = (View) sheetBehavior.p.get();
            final StateRunnable runnable = new StateRunnable(kind, 1, sheetBehavior);
            final ViewParent parent = view2.getParent();
            boolean postLater = false;
            layoutCheck:
            {
                // If the parent has a layout pending and the view is already laid out, the
                // runnable is posted so the change applies after that layout pass; in every other
                // case it runs at once.
                if (parent != null && parent.isLayoutRequested()) {
                    final WeakHashMap viewMap = ViewCompatHelper.viewMap;
                    if (LayoutUtils.isLaidOut(view2)) {
                        postLater = true;
                        break layoutCheck;
                    }
                }
                postLater = false;
            }
            if (postLater) {
                view2.post((Runnable)runnable);
                return true;
            } else {
                runnable.run();
            }
        } else {
            sheetBehavior.s(kind);
        }
        // Every path that does not throw reports true.
        return true;
    }

    @Override
    public final Object apply(final Object o) {
        try {
            final Object target = this.target;
            final int kind = this.kind;
            switch (kind) {
                default: {
                    // Default branch: groups cursor rows into target, keyed by column 0, each key
                    // holding a set of records built from columns 1 and 2. E.g. rows (7,"a","b")
                    // and (7,"c","d") leave {7: two records}; a repeated key reuses its set.
                    final Map map = (Map)target;
                    final Cursor cursor = (Cursor)o;
                    final PayloadEncoding encoding = EventDatabase.DEFAULT_ENCODING;
                    while (cursor.moveToNext()) {
                        final long long1 = cursor.getLong(0);
                        Set set = (Set)map.get(long1);
                        if (set == null) {
                            set = new HashSet();
                            map.put(long1, set);
                        }
                        set.add(new EventDropRecord(cursor.getString(1), cursor.getString(2)));
                    }
                    // The result goes into the map passed as target; the return value is always
                    // null.
                    return null;
                }
                // Posts a gzip-compressed JSON body to the entry's URL and turns the outcome into
                // a TransportResponse of status, redirect URL and wait time.
                case 3: {
                    final HttpTransport httpTransport = (HttpTransport)target;
                    final ResourceEntry resourceEntry = (ResourceEntry)o;
                    httpTransport.getClass();
                    final URL url = resourceEntry.url;
                    final String tag = TransportLogger.getTag("CctTransportBackend");
                    if (Log.isLoggable(tag, 4)) {
                        Log.i(tag, String.format("Making request to: %s", url));
                    }
                    final HttpURLConnection httpURLConnection = (HttpURLConnection)resourceEntry.url.openConnection();
                    // Connect timeout is fixed at 30 seconds, while the read timeout comes from
                    // the transport.
                    httpURLConnection.setConnectTimeout(30000);
                    httpURLConnection.setReadTimeout(httpTransport.readTimeout);
                    httpURLConnection.setDoOutput(true);
                    // Redirects are not followed here, so 301, 302 and 307 reach the branch below
                    // and return the Location URL to the caller.
                    httpURLConnection.setInstanceFollowRedirects(false);
                    httpURLConnection.setRequestMethod("POST");
                    httpURLConnection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.1.8"));
                    httpURLConnection.setRequestProperty("Content-Encoding", "gzip");
                    httpURLConnection.setRequestProperty("Content-Type", "application/json");
                    httpURLConnection.setRequestProperty("Accept-Encoding", "gzip");
                    final String name = resourceEntry.name;
                    // The key header is sent only when the entry carries a name.
                    if (name != null) {
                        httpURLConnection.setRequestProperty("X-Goog-Api-Key", name);
                    }
                    // The output and gzip streams are closed by try-with-resources before the
                    // response code is read.
                    try (final OutputStream outputStream = httpURLConnection.getOutputStream();
                         final GZIPOutputStream gzipOutputStream = new GZIPOutputStream(outputStream)) {
                        httpTransport.encoder.encode(resourceEntry.source, new BufferedWriter(new OutputStreamWriter(gzipOutputStream)));
                    }
                    catch (ConnectException | UnknownHostException e) {
                        TransportLogger.error("CctTransportBackend", "Couldn't open connection, returning with 500", e);
                        return new TransportResponse(500, null, 0L);
                    }
                    catch (EncodeException | IOException e) {
                        TransportLogger.error("CctTransportBackend", "Couldn't encode request, returning with 400", e);
                        return new TransportResponse(400, null, 0L);
                    }
                    final int responseCode = httpURLConnection.getResponseCode();
                    final Integer statusCode = responseCode;
                    final String statusTag = TransportLogger.getTag("CctTransportBackend");
                    if (Log.isLoggable(statusTag, 4)) {
                        Log.i(statusTag, String.format("Status Code: %d", statusCode));
                    }
                    TransportLogger.debug("CctTransportBackend", "Content-Type: %s", httpURLConnection.getHeaderField("Content-Type"));
                    TransportLogger.debug("CctTransportBackend", "Content-Encoding: %s", httpURLConnection.getHeaderField("Content-Encoding"));
                    // Any status other than 200 and the three redirects returns at once with no
                    // URL and a wait of 0.
                    if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
                        if (responseCode != 200) {
                            return new TransportResponse(responseCode, null, 0L);
                        }
                        // The body is decompressed only when the response declares gzip
                        // Content-Encoding; the parsed waitMillis is returned with status 200.
                        try (final InputStream inputStream = httpURLConnection.getInputStream();
                             final InputStream inputStream2 = "gzip".equals(httpURLConnection.getHeaderField("Content-Encoding"))
                                     ? new GZIPInputStream(inputStream) : inputStream) {
                            final long waitMillis = JsonParser.parse(new BufferedReader(new InputStreamReader(inputStream2))).waitMillis;
                            return new TransportResponse(responseCode, null, waitMillis);
                        }
                    }
                    // Redirect case: the Location header becomes the URL in the response, and the
                    // wait stays 0.
                    final String headerField = httpURLConnection.getHeaderField("Location");
                    return new TransportResponse(responseCode, new URL(headerField), 0L);
                }
            }
        }
        catch (Throwable thrown) {
            // Checked exceptions, such as an IOException from getResponseCode, are rethrown
            // unchanged even though apply cannot declare them.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void b(final Object o) {
        final Object target = this.target;
        final int kind = this.kind;
        switch (kind) {
            // A true result reloads chat history; false does nothing.
            case 16: {
                final ChatActivity chatActivity = (ChatActivity)target;
                final Boolean b = (Boolean)o;
                final int defaultState = ChatActivity.DEFAULT_STATE;
                r2_2.p((Object)chatActivity, "this$0");
                r2_2.o((Object)b, "result");
                if (b) {
                    chatActivity.loadHistoryMessages();
                }
                return;
            }
            case 13: {
                final AlbumListActivity albumListActivity = (AlbumListActivity)target;
                final ArrayList list = (ArrayList)o;
                final int defaultState = AlbumListActivity.DEFAULT_STATE;
                r2_2.p((Object)albumListActivity, "this$0");
                FileLogger.debug((FileLogger)SharedLazyHolder.lazyLogger.getValue(), "photographList.size = " + list.size());
                // An empty selection leaves the activity open; a non-empty one returns it as
                // result -1 with the list in a bundle under "photographList", then goes back.
                if (list.size() > 0) {
                    final Intent intent = new Intent();
                    final Bundle bundle = new Bundle();
                    bundle.putParcelableArrayList("photographList", list);
                    intent.putExtra("photographList", bundle);
                    albumListActivity.setResult(-1, intent);
                    albumListActivity.onBackClick();
                }
                return;
            }
            case 15: {
                // The permission-to-granted map is passed on unchanged.
                PermissionPlugin.handlePermissionsResult((PermissionPlugin)target, (Map<String, Boolean>)o);
                return;
            }
            case 18: {
                final LifestyleDetailActivity lifestyleDetailActivity = (LifestyleDetailActivity)target;
                final LifeStyle lifeStyle = (LifeStyle)o;
                r2_2.p((Object)lifestyleDetailActivity, "this$0");
                // A null result is ignored, so the activity keeps its current lifeStyle.
                if (lifeStyle != null) {
                    lifestyleDetailActivity.lifeStyle = lifeStyle;
                    lifestyleDetailActivity.bindLifeStyle(lifeStyle);
                }
                return;
            }
            default: {
                final EditFilterActivity editFilterActivity = (EditFilterActivity)target;
                final Boolean b2 = (Boolean)o;
                final int empty_FLAG = EditFilterActivity.EMPTY_FLAG;
                r2_2.p((Object)editFilterActivity, "this$0");
                r2_2.o((Object)b2, "result");
                // On true, the loaded user (if any) is flagged as VIP and both the VIP prompt and
                // action views are set to visibility 8, so they take no space.
                if (b2) {
                    final User user = editFilterActivity.user;
                    if (user != null) {
                        user.setVipFlag(true);
                    }
                    editFilterActivity.getBinding().vipPrompt.setVisibility(8);
                    editFilterActivity.getBinding().vipAction.setVisibility(8);
                }
                return;
            }
        }
    }

    @Override
    public final void call() {
        // kind is handed to g as an argument here rather than selecting a branch.
        RongCoreClientImpl.g((RongCoreClientImpl)this.target, this.kind);
    }

    @Override
    public final void invoke() {
        final p1_2 fragmentHolder = (p1_2)this.target;
        r2_2.p((Object)fragmentHolder, "this$0");
        fragmentHolder.a();
    }

    @Override
    public final Object execute() {
        final Object target = this.target;
        final int kind = this.kind;
        switch (kind) {
            case 5: {
                // Runs WriteAction with argument 0 inside a transaction on the uploader's store,
                // which must be an EventDatabase.
                final EventDatabase eventDatabase = (EventDatabase)((EventUploader)target).store;
                eventDatabase.getClass();
                eventDatabase.inTransaction(new WriteAction(eventDatabase, 0));
                return null;
            }
            case 6: {
                // The MetricsStore target must be an EventDatabase for this cast to succeed.
                final EventDatabase eventDatabase2 = (EventDatabase)(MetricsStore)target;
                eventDatabase2.getClass();
                final int defaultValue = EventDropStats.DEFAULT_VALUE;
                final BlockedUserDao blockedUserDao = new BlockedUserDao(3);
                final HashMap hashMap = new HashMap();
                final SQLiteDatabase database = eventDatabase2.getDatabase();
                database.beginTransaction();
                try {
                    // Reads every row of log_event_dropped and maps them into the stats object.
                    // The transaction is marked successful only if mapping finishes, and the
                    // finally block always ends it, so an exception ends it without that mark.
                    final EventDropStats eventDropStats = (EventDropStats)EventDatabase.tryWithCursor(database.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped", new String[0]), new DroppedEventsMapper(eventDatabase2, hashMap, blockedUserDao, 4));
                    database.setTransactionSuccessful();
                    return eventDropStats;
                }
                finally {
                    database.endTransaction();
                }
            }
            case 4: {
                final EventDatabase eventDatabase3 = (EventDatabase)(DatabaseHolder)target;
                // Counts with a cutoff of now minus maxAgeMillis; e.g. a clock at 1,000,000 and
                // maxAgeMillis 600,000 gives a cutoff of 400,000. The Integer is unboxed and
                // reboxed as the result.
                return ((Integer)eventDatabase3.inTransaction(new CountQuery(eventDatabase3, ((TimeSource)eventDatabase3.clock).getTime() - eventDatabase3.config.maxAgeMillis))).intValue();
            }
            default: {
                final PendingEvents pendingEvents = (PendingEvents)target;
                final EventDatabase eventDatabase4 = (EventDatabase)pendingEvents.store;
                eventDatabase4.getClass();
                // Each context returned by the transaction is passed to the scheduler with
                // arguments 1 and false; nothing is scheduled when the iterable is empty.
                final Iterator iterator = ((Iterable)eventDatabase4.inTransaction(new SplashKeepCondition(5))).iterator();
                while (iterator.hasNext()) {
                    ((EventSink)pendingEvents.scheduler).schedule((EventContext)iterator.next(), 1, false);
                }
                return null;
            }
        }
    }

    public final boolean commitContent(final s0_2 wrapper, final int i, Bundle b) {
        final View view = (View)this.target;
        final int sdkInt = Build.VERSION.SDK_INT;
        // On API 25 and above, with bit 0x1 set in the flags, read permission is requested before
        // the content is used; a failed request returns false and inserts nothing.
        if (sdkInt >= 25 && (i & 0x1) != 0x0) {
            try {
                ((ContentInfoSource)wrapper.f).requestPermission();
            }
            catch (Exception ex) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", (Throwable)ex);
                return false;
            }
            final Parcelable parcelable = (Parcelable)((ContentInfoSource)wrapper.f).getInputContentInfo();
            // The caller's bundle is copied rather than modified, and a new one is made when none
            // was given, before the content info is added.
            if (b == null) {
                b = new Bundle();
            }
            else {
                b = new Bundle(b);
            }
            b.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable);
        }
        final ClipData clipData = new ClipData(((ContentInfoSource)wrapper.f).getDescription(), new ClipData.Item(((ContentInfoSource)wrapper.f).getContentUri()));
        ContentInfoBuilder contentInfoBuilder;
        // API 31 and above use the platform-backed builder, older versions the legacy one; both
        // get source 2.
        if (sdkInt >= 31) {
            contentInfoBuilder = new ContentInfoBuilderApi31(clipData, 2);
        }
        else {
            contentInfoBuilder = new ContentInfoBuilderLegacy(clipData, 2);
        }
        contentInfoBuilder.setLinkUri(((ContentInfoSource)wrapper.f).getLinkUri());
        contentInfoBuilder.setExtras(b);
        // Returns true only when receiveContent leaves nothing unconsumed, i.e. returns null.
        return ViewCompatHelper.receiveContent(view, contentInfoBuilder.build()) == null;
    }

    public final void onQueryPurchases(final i_2 billingResult, final List purchasesList) {
        final MainActivity mainActivity = (MainActivity)this.target;
        final int initialValue = MainActivity.INITIAL_VALUE;
        r2_2.p((Object)mainActivity, "this$0");
        r2_2.p((Object)billingResult, "br");
        r2_2.p((Object)purchasesList, "purchasesList");
        final FileLogger logger = LoggerHolder.getLogger();
        FileLogger.debug(logger, "queryPurchases " + billingResult + ", " + purchasesList.size());
        // Only the first purchase is examined, and only when billingResult.b is 0 and the list is
        // non-empty.
        if (billingResult.b == 0 && !purchasesList.isEmpty()) {
            final Object value = purchasesList.get(0);
            r2_2.o(value, "purchasesList[0]");
            final Purchase purchase = (Purchase) value;
            FileLogger.debug(LoggerHolder.getLogger(), "verifyPurchases purchase = " + purchase);
            boolean b2;
            // A missing purchaseState reads as 1 and so passes; only state 4 stops
            // acknowledgement.
            if (purchase.c.optInt("purchaseState", 1) != 4) {
                b2 = true;
            }
            else {
                b2 = false;
            }
            // A missing acknowledged field reads as true, so a coroutine is launched on the
            // activity's lifecycle scope and main dispatcher only when the purchase is explicitly
            // unacknowledged.
            if (b2 && !purchase.c.optBoolean("acknowledged", true)) {
                final LifecycleCoroutineScopeImpl scope = LifecycleScopes.getScope(mainActivity);
                final CoroutineDispatcher2 dispatcher = DispatcherHolder.defaultDispatcher;
                CoroutineLauncher.launch(scope, AppDispatchers.main, 0, new PurchaseAcknowledger(purchase, mainActivity, null), 2);
            }
        }
    }

    @Override
    public final UserInfo getUserInfo(final String s) {
        final LoginWorker loginWorker = (LoginWorker)this.target;
        r2_2.p((Object)loginWorker, "this$0");
        // Logs the requested user id with a fixed prefix.
        FileLogger.debug(AppLoggerHolder.getLogger(), "\u878d\u4e91\u672a\u627e\u5230\u6307\u5b9a\u7528\u6237\u4fe1\u606f\uff1a" + s);
        CoroutineLauncher.submit(new UserInfoSyncTask(s, loginWorker, null));
        // Returns null whatever happens, without waiting for the sync task just submitted.
        return null;
    }

    @Override
    public final void onSuccess(final Object o) {
        // Passes the success value to the handler held as target.
        LocationPlugin.invokeCallback((ResultHandler)this.target, o);
    }

    // Rethrows checked exceptions that apply() cannot declare.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets the original throwable propagate unwrapped; no RuntimeException
        // is ever returned, and the return type only lets callers write throw sneakyThrow(t).
        throw (T) thrown;
    }
}
