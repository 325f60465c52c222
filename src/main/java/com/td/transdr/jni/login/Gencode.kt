package com.td.transdr.jni.login

class Gencode {
     /*
     * Loads the native GenCode_jni library when an instance is created.
     */
     init {

        // If the library cannot be loaded, construction throws UnsatisfiedLinkError.
        System.loadLibrary("GenCode_jni")
    }
    /*
    * Implemented in the GenCode_jni native library.
    */
    external fun Generatecode(timeStr: String): String
}
