/*
 * Connects an EditText to a Filterable adapter by running the adapter's filter after every edit.
 */
package app.live.category;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Filterable;

/** A search box's text, handed to the filter of a list's adapter. */
public class FilterWatcher implements TextWatcher {
    public final Filterable adapter;

    public FilterWatcher(Filterable adapter) {
        this.adapter = adapter;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs after every change, including deletions down to empty text, which passes an empty
        // string to the filter.
        adapter.getFilter().filter(s);
    }
}
