/*
 * Emits its fixed integer code into the shared network-state flow.
 */
package app.login

/*
 * 向外发射同步信息状态吗的辅助
 */
class SyncStatusEmitter (val code: Int) {
    suspend fun emit() {
        NetworkStateCallback.netStateFlow.emit(code)
    }
}
