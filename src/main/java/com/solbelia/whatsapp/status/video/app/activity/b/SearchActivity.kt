/*
 * Provides a search screen built on a MaterialSearchView. Recent searches are kept as a JSON list
 * in app.prefs under "search", loaded when the view is set up and shown as suggestions. The search
 * view opens by itself shortly after the screen is created. Each submitted or spoken query is
 * added to the history if new, becomes the toolbar title, and replaces the container with a fresh
 * results fragment.
 */
package com.solbelia.whatsapp.status.video.app.activity.b

import android.app.Activity
import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.speech.RecognizerIntent
import android.support.v4.content.ContextCompat
import android.text.TextUtils
import android.view.Menu
import com.google.gson.reflect.TypeToken
import com.solbelia.whatsapp.status.video.app.R
import com.solbelia.whatsapp.status.video.app.library.materialsearchview.MaterialSearchView
import unnamed.AppBaseActivity
import unnamed.CategoryFragment
import unnamed.MenuIconTinter
import unnamed.ActivityCategoryBinding

class SearchActivity : AppBaseActivity() {
    lateinit var binding: ActivityCategoryBinding
    /**
     * Newest search first; may be null after loading, until updateSuggestions replaces it.
     */
    var recentSearches: MutableList<String>? = mutableListOf<String>()
    /**
     * The last query shown, restored into the search box whenever the view reopens.
     */
    var query: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView<ActivityCategoryBinding>(this, R.layout.activity_category)
        setupToolbar(binding.toolbar, getString(R.string.search))
        setupSearchView()
        // The delay lets the layout and menu finish before the search view is opened.
        handler.postDelayed({
            try {
                binding.searchView.showSearch(true)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }, 500)
    }

    private fun setupSearchView() {
        binding.searchView.setVoiceSearch(true)
        binding.searchView.setCursorDrawable(R.drawable.custom_cursor)
        binding.searchView.setEllipsize(true)
        var savedJson = app.prefs.getString("search", "")

        var historyType = SearchHistoryTypeToken().type
        // On first run there is no saved history, so Gson gives null here.
        recentSearches = app.gson.fromJson<MutableList<String>>(savedJson, historyType)
        binding.searchView.setSubmitOnClick(true)
        // Besides filling suggestions, this replaces a null list with an empty one before the
        // submit listener relies on it with !!.
        updateSuggestions()
        binding.searchView.setOnQueryTextListener(object : MaterialSearchView.OnQueryTextListener {
            override fun onQueryTextChange(newText: String): Boolean {
                return false
            }

            override fun onQueryTextSubmit(query: String): Boolean {
                // Strips spaces and control characters at both ends, so " cats " is stored and
                // searched as "cats".
                var query = query.trim { it <= ' ' }
                // The duplicate check is exact and case-sensitive: "Cats" and "cats" are kept as
                // two entries.
                if (recentSearches!!.indexOf(query) == -1) {
                    recentSearches!!.add(0, query)
                    val editor = app.prefs.edit()
                    // The whole list is written again on each new query, so saved history always
                    // matches the list in memory.
                    editor.putString("search", app.gson.toJson(recentSearches)).apply()
                    updateSuggestions()
                }

                showResults(query)
                return false
            }
        })
        binding.searchView.dismissSuggestions()
        binding.searchView.setOnSearchViewListener(object : MaterialSearchView.SearchViewListener {
            override fun onSearchViewShown() {
                // Puts the last shown query back into the box, so reopening continues from the
                // previous search.
                binding.searchView.setQuery(query, false)
                binding.searchView.showSuggestions()
            }

            override fun onSearchViewClosed() {
                binding.searchView.dismissSuggestions()
            }
        })
    }

    private fun showResults(query: String) {
        this.query = query
        supportActionBar!!.title = this.query
        // A new fragment is built for each search; the query itself is kept in this.query.
        val fragment =CategoryFragment.newInstance(4)

        try {
            supportFragmentManager.beginTransaction().replace(R.id.container, fragment).commit()
        } catch (Ex: Exception) {

        }

    }

    private fun updateSuggestions() {
        if (recentSearches == null) {
            recentSearches = ArrayList()
        }
        val strData = recentSearches!!.toTypedArray()

        binding.searchView.setSuggestions(strData)
    }


    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_search, menu)
        MenuIconTinter.tintMenuIcons(menu, ContextCompat.getColor(this, R.color.colorMenu))
        val item = menu.findItem(R.id.action_search)
        // Attaching the toolbar item lets tapping the search icon reopen the search view.
        binding.searchView.setMenuItem(item)
        return true
    }

    override fun onBackPressed() {
        // While the search view is open, back closes it instead of leaving.
        if (binding.searchView.isSearchOpen()) {
            binding.searchView.closeSearch()
        } else {
            super.onBackPressed()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // result of the voice search started by the search view
        if (requestCode == MaterialSearchView.REQUEST_VOICE && resultCode == Activity.RESULT_OK) {
            val matches = data?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
            if (matches != null && matches.size > 0) {
                // Only the first recognition result is used; it fills the box without submitting,
                // so the user confirms it.
                val searchWrd = matches[0]
                if (!TextUtils.isEmpty(searchWrd)) {
                    binding.searchView.setQuery(searchWrd, false)
                }
            }
            return
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Keeps the List<String> element type, which is otherwise lost at runtime, so Gson can read
     * the saved JSON back into a list of strings.
     */
    class SearchHistoryTypeToken : TypeToken<List<String>>()
}
