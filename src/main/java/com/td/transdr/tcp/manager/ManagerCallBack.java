/*
 * Caller-side result hooks, both no-ops by default, so subclasses override only what they need.
 */
package com.td.transdr.tcp.manager;

public abstract class ManagerCallBack<T> {
    public void onSuccess(T t) {}
    public void onFailure(int status, String message) {}
}
