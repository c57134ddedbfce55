/*
 * Screen for one category: it reads the category from the launching intent, titles the toolbar
 * with the category's title or else its name, and shows a CategoryFragment chosen by the
 * category's type.
 */
package com.solbelia.whatsapp.status.video.app.activity.b;

import android.os.Bundle;

import com.solbelia.whatsapp.status.video.app.R;
import com.solbelia.whatsapp.status.video.app.model.category.Datum;

import unnamed.AppBaseActivity;
import unnamed.ActivityCategoryBinding;
import unnamed.CategoryFragment;
import android.databinding.DataBindingUtil;

public final class CategoryActivity extends AppBaseActivity {
    private Datum category;

    public ActivityCategoryBinding binding;

    public final Datum getCategory() {
        return category;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_category);

        // The category arrives as the Parcelable extra "data".
        this.category = this.getIntent().getParcelableExtra("data");

        // Without a category there is nothing to show, so the screen closes before the toolbar or
        // fragment is set up.
        if (category == null) {
            finish();
            return;
        }

        if (category != null && category.getName() == null)
            finish();

        try {
            if (category.getTitle() != null) {
                setupToolbar(this.binding.toolbar, category.getTitle());
            } else {
                setupToolbar(this.binding.toolbar, category.getName());
            }
        } catch (Exception e) {
            finish();
        }

        // Type 0 gives the fragment the argument 5 and any other type gives 6; for example, type 2
        // gives 6.
        android.support.v4.app.Fragment fr = CategoryFragment.Companion.newInstance(this.category.getType() == 0 ? 5 : 6);
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fr).commit();
    }
}
