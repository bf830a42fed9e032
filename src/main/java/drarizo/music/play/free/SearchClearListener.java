/*
 * Empties the Search screen's text field when clicked.
 */
package drarizo.music.play.free;

import android.view.View;

class SearchClearListener implements View.OnClickListener {

    final Search search;

    SearchClearListener(Search search) {
        this.search = search;
    }

    @Override
    public void onClick(View v) {
        search.searchText.setText("");
    }

}
