/*
 * Maps each kind of network or parsing failure to the text shown to the user through get(). All
 * three constants return the identical message, so code that must tell them apart has to compare
 * the constant itself, not the string.
 */
package com.td.transdr.tcp;

public enum TcpErrorCode {
    HTTP_ACCESS_FAILURE() {
        @Override
        public String get() {
            return "There is an Internet connection issue, please try again. If the issue persists, please contact us at support@app.example.";
        }
    },

    HTTP_ACCESS_EXCEPTION() {
        @Override
        public String get() {
            return "There is an Internet connection issue, please try again. If the issue persists, please contact us at support@app.example.";
        }
    },

    JSON_RESOLVE_FAILURE() {
        @Override
        public String get() {
            return "There is an Internet connection issue, please try again. If the issue persists, please contact us at support@app.example.";
        }
    };

    /**
     * Each constant overrides this. Managers pass the result straight to ManagerCallBack.onFailure
     * as the failure message.
     */
    public abstract String get();

}
