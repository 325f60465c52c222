/*
 * Holds the two views of the conversation list layout, a RecyclerView and a ViewBlank, plus one
 * bindable adapter variable. The static factories create or attach a binding for
 * R.layout.fragment_conversation_list. Every inflate overload ends in inflateInternal with that
 * layout id, and both bind overloads go through ViewDataBinding.bind. The data binding library
 * therefore picks the concrete subclass that does the per-view wiring. The adapter is stored here
 * but written through the abstract setter, which a subclass implements so that a rebind is
 * scheduled.
 */
package com.td.transdr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.td.transdr.R;
import com.td.transdr.tools.adapter.databinding.RecyclerViewAdapter;
import com.td.transdr.view.ViewBlank;

@SuppressWarnings("unchecked")
public abstract class ConversationListFragmentBinding extends ViewDataBinding {

    /**
     * Read by the subclass's binding pass. Assigning it directly sets no dirty flag, so
     * setRecyclerViewAdapter is the way to change it.
     */
    @Bindable
    protected RecyclerViewAdapter mRecyclerViewAdapter;
    
    @NonNull
    public final RecyclerView rvConversationList;
    
    @NonNull
    public final ViewBlank vbNoConversation;
    
    /**
     * Implementations must both store the adapter and schedule a rebind. A null adapter is
     * permitted by the annotation and is passed on as is.
     */
    public abstract void setRecyclerViewAdapter(@Nullable RecyclerViewAdapter recyclerViewAdapter);
    @Nullable
    public RecyclerViewAdapter getRecyclerViewAdapter() {
        return mRecyclerViewAdapter;
    }
    
    protected ConversationListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView rvConversationList, ViewBlank vbNoConversation) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvConversationList = rvConversationList;
        this.vbNoConversation = vbNoConversation;
    }
    
    @NonNull
    public static ConversationListFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the process-wide default binding component, so the binding adapters registered
        // there apply.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    /**
     * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
     */
    @Deprecated
    @NonNull
    public static ConversationListFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated root is added to the given parent; the binding is
        // returned either way.
        return inflateInternal(inflater, R.layout.fragment_conversation_list, root, attachToRoot, component);
    }
    
    @NonNull
    public static ConversationListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    
    /**
     * @deprecated use {@link #inflate(LayoutInflater)} instead.
     */
    @Deprecated
    @NonNull
    public static ConversationListFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with a null parent and no attach, so the returned root view is detached and
        // gets no layout params from a container.
        return inflateInternal(inflater, R.layout.fragment_conversation_list, null, false, component);
    }
    
    @NonNull
    public static ConversationListFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    /**
     * @deprecated use {@link #bind(View)} instead.
     */
    @Deprecated
    @NonNull
    public static ConversationListFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds because the library picks the binding subclass from the layout id passed
        // here.
        return (ConversationListFragmentBinding) bind(component, view, R.layout.fragment_conversation_list);
    }
}
