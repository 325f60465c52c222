/*
 * Carries a role code and two untyped slots, primary and secondary, whose meaning depends on the
 * constructor that filled them; each method casts the slots to what it expects, so it only works
 * on an instance built for that role and otherwise fails with a cast or null error. Type 8 is a
 * grouped LRU map: primary is the head sentinel of a circular linked list, secondary maps keys to
 * entries, putLruEntry adds values, pollLruEntry takes one and marks the key recent, and
 * evictLastEntry takes from the least recent end. Type 9 turns cache keys into hex digest strings
 * with an LRU cache and a digest pool, and type 11 keeps an ordered registry of lists. Other
 * instances adapt insets, streams, tasks and remote listeners to callback interfaces.
 */
package app.db.bind;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.RemoteException;
import android.view.View;

import androidx.room.RoomDatabase;
import androidx.viewpager.widget.ViewPager;

import cache.CacheKey;
import check.CheckListener;
import checks.Checks;
import common.Preconditions;

import com.android.billingclient.api.u_2;
import kotlin.jvm.internal.Intrinsics;

import decode.BufferedStream;
import decode.DecodeCallbacks;
import engine.DigestFactory;
import engine.DigestHolder;
import errors.ConstructionException;
import factory.ObjectFactory;
import helper.ImageUrlHelper;
import insets.Insets;
import insets.LifeStyleReportCoroutine;
import insets.ViewInsets;
import listener.ListenerKey;
import lru.ExceptionCatchingStream;
import lru.HexUtil;
import lru.LruCache;
import pool.BitmapPool;
import pool.LinkedEntry;
import pool.PoolKey;
import recycling.ObjectPool;
import registry.RegistryEntry;
import service.RemoteService;
import tasks.CompletionSource;
import tasks.OnCanceledListener;
import tasks.OnCompleteListener;
import tasks.Task;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class ResourceHolder implements LifeStyleReportCoroutine, DecodeCallbacks, OnCanceledListener, OnCompleteListener, CheckListener, ObjectFactory {
    /**
     * Role code; toString switches on 8 and 14 and the two-argument constructor on 8, 9, 11 and
     * 12, while the other constructors set fixed codes.
     */
    public final int type;
    public Object primary;
    public Object secondary;

    /**
     * Stores the arguments as given; the caller chooses the role code.
     */
    public ResourceHolder(int type, Object primary, Object secondary) {
        this.type = type;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Argument order differs from the constructor above: the first object goes into secondary and
     * the second into primary.
     */
    public ResourceHolder(Object primary, Object secondary, int type) {
        this.type = type;
        this.secondary = primary;
        this.primary = secondary;
    }

    /**
     * Type 0: primary holds the database and secondary an InsertionAdapter created with this
     * holder and kind 3.
     */
    public ResourceHolder(RoomDatabase database) {
        type = 0;
        primary = database;
        secondary = new InsertionAdapter(this, database, 3);
    }

    /**
     * Type 1: copies colours into an int array and positions into a float array of the same
     * length; positions needs at least as many elements as colours, and each element is unboxed,
     * so a null element throws.
     */
    public ResourceHolder(ArrayList colors, ArrayList positions) {
        type = 1;
        int size = colors.size();
        primary = new int[size];
        secondary = new float[size];
        for (int i = 0; i < size; i++) {
            ((int[]) primary)[i] = (int) colors.get(i);
            ((float[]) secondary)[i] = (float) positions.get(i);
        }
    }

    /**
     * Three colours with positions spread evenly at 0, 0.5 and 1.
     */
    public ResourceHolder(int c1, int c2, int c3) {
        type = 1;
        primary = new int[]{c1, c2, c3};
        secondary = new float[]{0.0f, 0.5f, 1.0f};
    }

    /**
     * Two colours at the end positions 0 and 1.
     */
    public ResourceHolder(int c1, int c2) {
        type = 1;
        primary = new int[]{c1, c2};
        secondary = new float[]{0.0f, 1.0f};
    }

    /**
     * Type 3: the Rect in primary is reused by onApplyWindowInsets as scratch space on every call.
     */
    public ResourceHolder(ViewPager viewPager) {
        type = 3;
        secondary = viewPager;
        primary = new Rect();
    }

    /**
     * Type 4 leaves both slots null.
     */
    public ResourceHolder(ImageUrlHelper helper) {
        type = 4;
    }

    /**
     * Type 5: context in primary; the object built from this holder and the listener sits in
     * secondary and is what unregisterReceiver reads.
     */
    public ResourceHolder(Context context, CallbackHolder listener) {
        type = 5;
        this.primary = context;
        this.secondary = new u_2(this, listener);
    }

    public ResourceHolder(Context context, com.android.billingclient.api.n_2 params, CallbackHolder listener) {
        type = 5;
        this.primary = context;
        this.secondary = new u_2(this, params, listener);
    }

    /**
     * Type 14: the non-null object in secondary names the toString output, and the empty list in
     * primary collects entries from addParameter.
     */
    public ResourceHolder(Object obj, int r) {
        type = 14;
        Preconditions.checkNotNull(obj);
        this.secondary = obj;
        primary = new ArrayList();
    }

    /**
     * Type 21: records the thread that ran the constructor alongside the given executor.
     */
    public ResourceHolder(Object mainThreadExecutor) {
        type = 21;
        primary = mainThreadExecutor;
        secondary = Thread.currentThread();
    }

    public ResourceHolder(int type, Object keyDigests) {
        this.type = type;
        switch (type) {
            // Grouped LRU map: primary is the head sentinel of the circular list, secondary maps
            // each key to its entry.
            case 8: {
                primary = new LinkedEntry(null);
                secondary = new HashMap();
                break;
            }
            // Disk key generator: an LRU cache bounded at 1000 maps keys to hex strings, and
            // secondary is the pool from which computeDiskKey acquires DigestHolders.
            case 9: {
                primary = new LruCache(1000L);
                secondary = r2_2.M0(10, new DigestFactory(this, 0));
                break;
            }
            // Ordered registry: primary lists keys in first-use order, secondary maps each key to
            // its list.
            case 11: {
                primary = new ArrayList();
                secondary = new HashMap();
                break;
            }
            // Leaves both slots null.
            case 12: {
                break;
            }
            // Any other code gets two empty HashMaps.
            default: {
                primary = new HashMap();
                secondary = new HashMap();
                break;
            }
        }
    }

    @Override
    public final void onBitmapLoaded(Bitmap bitmap, BitmapPool callback) {
        IOException exception = ((ExceptionCatchingStream) secondary).exception;
        if (exception != null) {
            if (bitmap != null) {
                callback.put(bitmap);
            }
            throw ResourceHolder.<RuntimeException>sneakyThrow(exception);
        }
    }

    /**
     * Synchronized so the key list and the map change together; a key enters the order list once,
     * and repeated calls for the same key return the same list instance.
     */
    public final synchronized java.util.List getOrCreateList(String key) {
        if (!((List) primary).contains(key)) {
            ((List) primary).add(key);
        }
        java.util.List newList = (java.util.List) ((Map) secondary).get(key);
        if (newList == null) {
            newList = new ArrayList();
            ((Map) secondary).put(key, newList);
        }
        return newList;
    }

    /**
     * Each lock covers only one cache access, so the digest is computed without holding the cache
     * lock; two threads missing on the same key may both compute it, and the later put overwrites
     * the earlier.
     */
    public final String getOrComputeKey(CacheKey exception) {
        String string = null;
        synchronized ((LruCache) primary) {
            string = (String) ((LruCache) primary).get(exception);
        }
        if (string == null) {
            string = computeDiskKey(exception);
        }
        synchronized ((LruCache) primary) {
            ((LruCache) primary).put(exception, string);
        }
        return string;
    }

    /**
     * Hex-encodes the digest of the key's data, e.g. byte 0xAB has value 171 and yields
     * hexDigits[10] then hexDigits[11]. The holder goes back to the pool in finally even if
     * hashing throws.
     */
    public final String computeDiskKey(CacheKey keyData) {
        Object pooled = ((ObjectPool) this.secondary).acquire();
        Checks.checkNotNull(pooled);
        DigestHolder holder = (DigestHolder) pooled;
        String string;
        try {
            keyData.updateDiskCacheKey(holder.digest);
            byte[] bytes = holder.digest.digest();
            char[] hexBuffer = HexUtil.hexBuffer;
            // The shared buffer is filled with two hex characters per digest byte
            synchronized (hexBuffer) {
                for (int i = 0; i < bytes.length; i++) {
                    // Masking with 0xff turns a negative byte such as -1 into 255, so both shifted
                    // indexes stay in 0 to 15.
                    int value = bytes[i] & 0xff;
                    int index = i * 2;
                    char[] hexDigits = HexUtil.hexDigits;
                    hexBuffer[index] = hexDigits[value >>> 4];
                    hexBuffer[index + 1] = hexDigits[value & 0xf];
                }
                // The string is copied from the shared buffer while its lock is still held, so
                // another thread cannot overwrite it mid-copy.
                string = new String(hexBuffer);
            }
        } finally {
            ((ObjectPool) this.secondary).release(holder);
        }
        return string;
    }

    /**
     * Gets or creates the key's entry and marks it most recently used, then removes and returns
     * its last value, or null when it has none. If an equal key is already mapped, the stored
     * entry is kept and offer is called on the passed key.
     */
    public final Object pollLruEntry(final PoolKey key) {
        LinkedEntry entry = (LinkedEntry) ((Map) secondary).get(key);
        if (entry == null) {
            entry = new LinkedEntry(key);
            ((Map) secondary).put(key, entry);
        } else {
            key.offer();
        }
        // Moves the entry to the front, right after the head sentinel
        LinkedEntry node = entry.prev;
        // Unlinking first keeps the list closed before the entry is spliced back in right after
        // the head.
        node.next = entry.next;
        entry.next.prev = node;
        entry.prev = (LinkedEntry) primary;
        entry.next = entry.prev.next;
        entry.next.prev = entry;
        entry.prev.next = entry;
        // Values come off the end of the list, so the value added most recently for this key is
        // returned first.
        ArrayList values = entry.values;
        int size;
        if (values != null) {
            size = values.size();
        } else {
            size = 0;
        }
        Object ex;
        if (size > 0) {
            ex = entry.values.remove(size - 1);
        } else {
            ex = null;
        }
        return ex;
    }

    /**
     * Unregisters only when c on the object in secondary is true, then clears it, so a second call
     * logs a message instead of unregistering again.
     */
    public final void unregisterReceiver() {
        u_2 receiver = (u_2) this.secondary;
        Context context = (Context) primary;
        if (receiver.c) {
            context.unregisterReceiver((u_2) receiver.d.secondary);
            receiver.c = false;
        } else {
            com.google.android.gms.internal.play_billing.r_2.e("BillingBroadcastManager", "Receiver is not registered.");
        }
    }

    /**
     * Walks keys in first-registration order and, for each registry entry whose data class accepts
     * cls and whose resource class fits cls2, collects that resource class once; e.g. with cls
     * String and cls2 Object, an entry from CharSequence to Bitmap adds Bitmap. Keys without a
     * list are skipped.
     */
    public final synchronized java.util.ArrayList findAssignableValues(Class cls, Class cls2) {
        java.util.ArrayList stringBuilder;
        Iterator iterator;
        stringBuilder = new ArrayList();
        iterator = ((List) primary).iterator();
        while (iterator.hasNext()) {
            Object next = iterator.next();
            java.util.List entries = (java.util.List) ((Map) secondary).get((String) next);
            if (entries == null) {
                continue;
            }
            for (RegistryEntry entry : (java.util.List<RegistryEntry>) entries) {
                if (entry.dataClass.isAssignableFrom(cls) && cls2.isAssignableFrom(entry.resourceClass) && !stringBuilder.contains(entry.resourceClass)) {
                    stringBuilder.add(entry.resourceClass);
                }
            }
        }
        return stringBuilder;
    }

    /**
     * A new key gets an entry appended at the tail, the least recently used end; an existing entry
     * keeps its position and offer is called on the passed key. The value list is created on first
     * use and the value appended.
     */
    public final void putLruEntry(PoolKey exception, Object cls) {
        LinkedEntry entry = (LinkedEntry) ((Map) secondary).get(exception);
        if (entry == null) {
            entry = new LinkedEntry(exception);
            LinkedEntry prev = entry.prev;
            prev.next = entry.next;
            entry.next.prev = prev;
            // Appends the new entry at the tail, just before the head sentinel
            LinkedEntry head = (LinkedEntry) primary;
            entry.prev = head.prev;
            entry.next = head;
            head.prev = entry;
            entry.prev.next = entry;
            ((Map) secondary).put(exception, entry);
        } else {
            exception.offer();
        }
        if (entry.values == null) {
            entry.values = new ArrayList();
        }
        entry.values.add(cls);
    }

    @Override
    public final String toString(){
        int type = this.type;
        switch (type) {
            // Lists each entry from the head onward as {key:count}; e.g. A with two values and B
            // with none gives "GroupedLinkedMap( {A:2}, {B:0} )".
            case 8:
                StringBuilder builder = new StringBuilder("GroupedLinkedMap( ");
                LinkedEntry entry = ((LinkedEntry)this.primary).next;

                boolean hasEntries;
                int count;
                for(hasEntries = false; !entry.equals((LinkedEntry)this.primary); entry = entry.next) {
                    hasEntries = true;
                    builder.append('{');
                    builder.append(entry.key);
                    builder.append(':');
                    List values = entry.values;
                    if (values != null) {
                        count = values.size();
                    } else {
                        count = 0;
                    }
                    builder.append(count);
                    builder.append("}, ");
                }

                // Removes the trailing ", " after the last entry; with no entries the result is
                // "GroupedLinkedMap(  )".
                if (hasEntries) {
                    builder.delete(builder.length() - 2, builder.length());
                }

                builder.append(" )");
                return builder.toString();
            // Simple class name of secondary followed by the addParameter strings joined with ",
            // ", e.g. "Foo{size=5, id=2}".
            case 14:
                StringBuilder sb = new StringBuilder(100);
                sb.append(secondary.getClass().getSimpleName());
                sb.append('{');
                for(int i = 0, size = ((List<String>) primary).size(); i < size; i++) {
                    sb.append(((List<String>) primary).get(i));
                    if(i < size - 1)
                        sb.append(',').append(' ');
                }
                sb.append('}');
                return sb.toString();
        }
        // Other roles fall back to Object's identity string.
        return super.toString();
    }

    @Override
    public final void resetLength() {
        BufferedStream aSport = (BufferedStream) primary;
        synchronized (aSport) {
            aSport.markLimit = aSport.buffer.length;
        }
    }

    @Override
    public final Insets onApplyWindowInsets(View view, Insets insets) {
        Insets i = ViewInsets.applyInsets(view, insets);
        if (i.impl.isConsumed()) {
            return i;
        }
        Rect rect = (Rect) primary;
        rect.left = i.getLeft();
        rect.top = i.getTop();
        rect.right = i.getRight();
        rect.bottom = i.getBottom();
        int childCount = ((ViewPager) secondary).getChildCount();
        for (int i2 = 0; i2 < childCount; i2++) {
            Insets b2 = ViewInsets.dispatchInsets(((ViewPager) secondary).getChildAt(i2), i);
            rect.left = Math.min(b2.getLeft(), rect.left);
            rect.top = Math.min(b2.getTop(), rect.top);
            rect.right = Math.min(b2.getRight(), rect.right);
            rect.bottom = Math.min(b2.getBottom(), rect.bottom);
        }
        return i.replace(rect.left, rect.top, rect.right, rect.bottom);
    }

    /**
     * Walks back from the tail and returns the last value of the first non-empty entry, or null
     * once only the head remains. For example, after put(A, x), put(B, y) and poll(A), one call
     * returns y and the next removes B and A as empty and returns null.
     */
    public final Object evictLastEntry() {
        LinkedEntry last = ((LinkedEntry) primary).prev;
        while (true) {
            boolean equals = last.equals((LinkedEntry) primary);
            Object removed = null;
            if (equals) {
                return null;
            }
            ArrayList values = last.values;
            int size;
            if (values != null) {
                size = values.size();
            } else {
                size = 0;
            }
            if (size > 0) {
                removed = last.values.remove(size - 1);
            }
            if (removed != null) {
                return removed;
            }
            // Drops the empty entry from the list and the map
            LinkedEntry prev = last.prev;
            prev.next = last.next;
            last.next.prev = prev;
            Map map = (Map) this.secondary;
            Object key = last.key;
            map.remove(key);
            ((PoolKey) key).offer();
            // Stepping to last.prev after unlinking still works because the removed entry keeps
            // its own prev pointer.
            last = last.prev;
        }
    }

    @Override
    public final void onComplete(Task task) {
        ((Map) ((CallbackHolder) secondary).registrations).remove((CompletionSource) primary);
    }

    @Override
    public final Object throwError() {
        throw new ConstructionException((String) primary);
    }

    @Override
    public final void onCanceled() {
        try {
            ((RemoteService) primary).release((ListenerKey) secondary, true, new CompletionSource());
        } catch (RemoteException remoteException) {
        }
    }

    /**
     * Appends "str=obj" to the list in primary, e.g. (5, "size") gives "size=5"; toString for type
     * 14 prints these entries.
     */
    public final void addParameter(Object obj, String str) {
        ((List) primary).add(str + "=" + obj);
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T sneakyThrow(Throwable thrown) throws T {
        // The cast is to an erased type, so it performs no runtime check and the original
        // exception is thrown as is.
        throw (T) thrown;
    }
}
