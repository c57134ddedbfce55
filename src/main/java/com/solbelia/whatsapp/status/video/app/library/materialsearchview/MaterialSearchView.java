/*
 * Search overlay that stays hidden until showSearch and hides again on closeSearch, keeping open
 * in step with its visibility. Every text change refreshes the clear and voice buttons, refilters
 * the suggestion array into matches, then tells the query listener. Submitting (an editor action,
 * or a tapped suggestion when submitOnClick is set) closes the view unless the listener returns
 * true. Voice search starts through the hosting activity with REQUEST_VOICE, so that activity
 * receives the result and must pass it back itself, for example through setQuery.
 */
package com.solbelia.whatsapp.status.video.app.library.materialsearchview;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.speech.RecognizerIntent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.solbelia.whatsapp.status.video.app.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * A search bar shown over the toolbar: query text with back, voice and clear buttons, and a list
 * of suggestions below it that the typed text filters.
 */
public class MaterialSearchView extends FrameLayout {
    /**
     * Request code the voice search is started with; the result comes back to the hosting activity
     * under it.
     */
    public static final int REQUEST_VOICE = 9999;

    private final EditText searchText;
    private final View voiceButton;
    private final View clearButton;
    private final ListView suggestionsList;
    private final ArrayAdapter<String> adapter;
    /**
     * The adapter's backing list, refilled in place by filterSuggestions; it must stay the same
     * object, since the adapter was built on it.
     */
    private final List<String> matches = new ArrayList<>();

    /**
     * Never null, because setSuggestions swaps null for an empty array, so filterSuggestions loops
     * without a check.
     */
    private String[] suggestions = new String[0];
    /**
     * Stops showSearch and closeSearch from running twice in a row, and lets filterSuggestions
     * show the list only while open.
     */
    private boolean open;
    private boolean voiceSearch;
    private boolean submitOnClick;
    private boolean ellipsize;
    private OnQueryTextListener queryListener;
    private SearchViewListener searchViewListener;

    /** Query text listener: true means the listener handled the submitted or changed text. */
    public interface OnQueryTextListener {
        boolean onQueryTextSubmit(String query);

        boolean onQueryTextChange(String newText);
    }

    /** Hears the search view open and close. */
    public interface SearchViewListener {
        void onSearchViewShown();

        void onSearchViewClosed();
    }

    public MaterialSearchView(Context context) {
        this(context, null);
    }

    public MaterialSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.search_view, this, true);
        searchText = findViewById(R.id.searchTextView);
        voiceButton = findViewById(R.id.action_voice_btn);
        clearButton = findViewById(R.id.action_empty_btn);
        suggestionsList = findViewById(R.id.suggestion_list);

        // Each row reads ellipsize when it is drawn, so setEllipsize takes effect on
        // notifyDataSetChanged without rebuilding the adapter.
        adapter = new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, matches) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView row = (TextView) super.getView(position, convertView, parent);
                row.setSingleLine(ellipsize);
                row.setEllipsize(ellipsize ? TextUtils.TruncateAt.END : null);
                return row;
            }
        };
        suggestionsList.setAdapter(adapter);
        // A tapped suggestion becomes the query and is submitted only when submitOnClick is set.
        suggestionsList.setOnItemClickListener((parent, view, position, id) ->
                setQuery(adapter.getItem(position), submitOnClick));

        findViewById(R.id.action_up_btn).setOnClickListener(v -> closeSearch());
        // Clearing fires the text watcher, which hides this button again and refilters.
        clearButton.setOnClickListener(v -> searchText.setText(null));
        voiceButton.setOnClickListener(v -> startVoiceSearch());
        // Any editor action submits, whatever its id; returning true consumes it.
        searchText.setOnEditorActionListener((v, actionId, event) -> {
            submitQuery();
            return true;
        });
        searchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Buttons and list are updated before the listener hears the change, so they
                // already match the new text.
                updateButtons();
                filterSuggestions();
                if (queryListener != null) {
                    queryListener.onQueryTextChange(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Sets the buttons for the initial empty text; the view then stays hidden until
        // showSearch.
        updateButtons();
        setVisibility(GONE);
    }

    public void setVoiceSearch(boolean voiceSearch) {
        this.voiceSearch = voiceSearch;
        updateButtons();
    }

    /**
     * From API 29 the public setter is used. Below that, the private field is set by reflection,
     * and any failure is only printed, so the old cursor remains.
     */
    public void setCursorDrawable(int drawable) {
        if (Build.VERSION.SDK_INT >= 29) {
            searchText.setTextCursorDrawable(drawable);
            return;
        }
        try {
            Field field = TextView.class.getDeclaredField("mCursorDrawableRes");
            field.setAccessible(true);
            field.set(searchText, drawable);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setEllipsize(boolean ellipsize) {
        this.ellipsize = ellipsize;
        // Redraws the rows so getView applies the new setting.
        adapter.notifyDataSetChanged();
    }

    public void setSubmitOnClick(boolean submitOnClick) {
        this.submitOnClick = submitOnClick;
    }

    public void setSuggestions(String[] suggestions) {
        this.suggestions = suggestions != null ? suggestions : new String[0];
        // Refilters at once, so the new suggestions reflect any text already typed.
        filterSuggestions();
    }

    /** The menu item opens the search view. */
    public void setMenuItem(MenuItem menuItem) {
        menuItem.setOnMenuItemClickListener(item -> {
            showSearch(true);
            return true;
        });
    }

    public void setOnQueryTextListener(OnQueryTextListener listener) {
        queryListener = listener;
    }

    public void setOnSearchViewListener(SearchViewListener listener) {
        searchViewListener = listener;
    }

    /** Sets the query text, and submits it when submit is true and the text is not empty. */
    public void setQuery(CharSequence query, boolean submit) {
        // setText fires the text watcher, so filtering and onQueryTextChange run before any
        // submit.
        searchText.setText(query);
        if (query != null) {
            searchText.setSelection(searchText.length());
        }
        // Null or empty text is never submitted here, and submitQuery also skips whitespace-only
        // text.
        if (submit && !TextUtils.isEmpty(query)) {
            submitQuery();
        }
    }

    /** Shows the search view (animate is accepted for the callers; the bar appears at once). */
    public void showSearch(boolean animate) {
        // A second call while open does nothing, so the typed text is kept.
        if (open) {
            return;
        }
        // Runs while open is still false: all suggestions are refiltered but the list is not shown
        // yet.
        searchText.setText(null);
        searchText.requestFocus();
        setVisibility(VISIBLE);
        open = true;
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(searchText, InputMethodManager.SHOW_IMPLICIT);
        }
        if (searchViewListener != null) {
            searchViewListener.onSearchViewShown();
        }
    }

    /** Shows the suggestions list when it has entries. */
    public void showSuggestions() {
        // With no matches, the visibility is left as it was.
        if (!matches.isEmpty()) {
            suggestionsList.setVisibility(VISIBLE);
        }
    }

    /** Hides the suggestions list. */
    public void dismissSuggestions() {
        suggestionsList.setVisibility(GONE);
    }

    /** Whether the search view is open. */
    public boolean isSearchOpen() {
        return open;
    }

    /** Closes the search view: clears the text, hides suggestions and keyboard. */
    public void closeSearch() {
        if (!open) {
            return;
        }
        // Clearing refilters to every suggestion and, while open and focused, shows them; the
        // dismiss on the next line must come after to hide them again.
        searchText.setText(null);
        dismissSuggestions();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // The window token is read before the view is hidden.
            imm.hideSoftInputFromWindow(searchText.getWindowToken(), 0);
        }
        searchText.clearFocus();
        setVisibility(GONE);
        open = false;
        if (searchViewListener != null) {
            searchViewListener.onSearchViewClosed();
        }
    }

    private void submitQuery() {
        String query = searchText.getText().toString();
        // A trimmed length of 0 covers both empty and whitespace-only text.
        if (TextUtils.getTrimmedLength(query) == 0) {
            return;
        }
        // With no listener, or one that returns false, the view closes; true keeps it open.
        if (queryListener == null || !queryListener.onQueryTextSubmit(query)) {
            closeSearch();
        }
    }

    private void startVoiceSearch() {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 1);
        // Only an Activity context can start for a result; with any other context the button does
        // nothing.
        if (getContext() instanceof Activity) {
            try {
                ((Activity) getContext()).startActivityForResult(intent, REQUEST_VOICE);
            } catch (ActivityNotFoundException e) {
                // When no speech recognizer exists, the error is printed and nothing else happens.
                e.printStackTrace();
            }
        }
    }

    private void updateButtons() {
        // Example: empty text with voiceSearch on shows voice and hides clear; any text shows
        // clear and hides voice.
        boolean empty = searchText.length() == 0;
        clearButton.setVisibility(empty ? GONE : VISIBLE);
        voiceButton.setVisibility(empty && voiceSearch ? VISIBLE : GONE);
    }

    /** Keeps the suggestions containing the typed text (all of them for no text), newest first. */
    private void filterSuggestions() {
        // A case-insensitive substring test on the trimmed text, keeping the order of the
        // suggestions array and skipping null entries. Empty text is contained in every string, so
        // all entries match. "Love" keeps "love status" and "My Lovely" but drops "sad".
        String typed = searchText.getText().toString().trim().toLowerCase(Locale.getDefault());
        matches.clear();
        for (String suggestion : suggestions) {
            if (suggestion != null && suggestion.toLowerCase(Locale.getDefault()).contains(typed)) {
                matches.add(suggestion);
            }
        }
        adapter.notifyDataSetChanged();
        // The list is shown only while open and focused, so filtering while closed never shows it.
        if (matches.isEmpty()) {
            dismissSuggestions();
        } else if (open && searchText.hasFocus()) {
            showSuggestions();
        }
    }
}
