package drarizo.music.play.free;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Filters the search results through the adapter's filter on each change of the search text.
 */
class SearchTextWatcher implements TextWatcher {
    final Search search;

    SearchTextWatcher(Search search) {
        this.search = search;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Passes the whole current text, not just the changed range. Filter does its work off the
        // main thread.
        search.adapter.getFilter().filter(s);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
