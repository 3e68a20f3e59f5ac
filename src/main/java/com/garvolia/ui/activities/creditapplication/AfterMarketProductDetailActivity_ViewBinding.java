/*
 * Binds the product detail activity's views and close drawable in the constructor and clears them
 * in unbind, chaining to the base binding for both steps. The play button's view is kept in a
 * field so its click listener can be removed during teardown.
 */
package com.garvolia.ui.activities.creditapplication;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvolia.R;
import com.garvolia.ui.activities.AGBaseActivity_ViewBinding;

public class AfterMarketProductDetailActivity_ViewBinding extends AGBaseActivity_ViewBinding {
    private AfterMarketProductDetailActivity target;
    private View playButtonView;

    public AfterMarketProductDetailActivity_ViewBinding(final AfterMarketProductDetailActivity target, View source) {
        super(target, source);
        this.target = target;

        target.heroImage = Utils.findRequiredViewAsType(source, R.id.hero_image, "field 'heroImage'", ImageView.class);
        target.lifeStyleMessage = Utils.findRequiredViewAsType(source, R.id.life_style_message, "field 'lifeStyleMessage'", TextView.class);
        // One lookup serves both the playButton field and the onPlayPressed click handler.
        View view = Utils.findRequiredView(source, R.id.play_button, "field 'playButton' and method 'onPlayPressed'");
        target.playButton = Utils.castView(view, R.id.play_button, "field 'playButton'", ImageView.class);
        playButtonView = view;
        // The listener reaches onPlayPressed through the captured final target.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPlayPressed();
            }
        });

        Context context = source.getContext();
        // The close icon is loaded from the source view's context once, at bind time.
        target.close = ContextCompat.getDrawable(context, R.drawable.ic_close_black_24dp);
    }

    @Override
    public void unbind() {
        AfterMarketProductDetailActivity target = this.target;
        if (target == null) {
            // A second unbind fails fast because the first one nulled target.
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;
        target.heroImage = null;
        target.lifeStyleMessage = null;
        target.playButton = null;

        playButtonView.setOnClickListener(null);
        playButtonView = null;

        // The base binding is cleared last, after this class has released its own fields.
        super.unbind();
    }
}
