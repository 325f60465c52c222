package extensions

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/**
 * Calls listener with the field's whole text after every change (an empty field gives "").
 * The registration steps and the delete-account screen validate their input with it.
 */
fun EditText.setInputListener(listener: (String) -> Any?) {
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            listener(s?.toString() ?: "")
        }
    })
}
