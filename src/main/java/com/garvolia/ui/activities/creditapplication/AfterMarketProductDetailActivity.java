/*
 * Shows a detail screen for one after-market product that arrives as JSON in the launching Intent.
 * createIntent serializes the product with Gson under the "incomingProduct" key, and onCreate
 * parses it back. onCreate then fills the toolbar title, hero image and lifestyle text, and shows
 * the play button only when the product has a video id. Pressing play tries an app handler first
 * and falls back to a web page, and going back plays a slide-down exit animation.
 */
package com.garvolia.ui.activities.creditapplication;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garvolia.R;
import com.garvolia.ui.activities.AGBaseActivity;
import com.garvolia.ui.util.GlideUtil;
import com.domain.model.creditapplication.AfterMarketProduct;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.codec.ResourcesCompat;

public class AfterMarketProductDetailActivity extends AGBaseActivity {
    @BindDrawable(R.drawable.ic_close_black_24dp)
    Drawable close;
    @BindView(R.id.hero_image)
    ImageView heroImage;
    @BindView(R.id.life_style_message)
    TextView lifeStyleMessage;
    @BindView(R.id.play_button)
    ImageView playButton;
    /**
     * Parsed from the launching Intent in onCreate; the view setup and the play handler both read
     * it.
     */
    private AfterMarketProduct product;

    @Override
    protected final String getToolbarTitle() {
        // Empty here because onCreate writes the product title into the toolbar itself.
        return "";
    }

    @OnClick(R.id.play_button)
    public void onPlayPressed() {
        // The same video id feeds two Intents: a scheme-based one for an installed YouTube app,
        // and a web URL used only when nothing handles the first.
        Intent nativeIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:" + product.getYoutubeLink()));
        Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.youtube.com/watch?v=" + product.getYoutubeLink()));
        try {
            // startActivity throws ActivityNotFoundException when no activity resolves the Intent,
            // and that is what triggers the web fallback.
            startActivity(nativeIntent);
        } catch (ActivityNotFoundException e) {
            startActivity(webIntent);
        }
    }

    public static Intent createIntent(NextStepsActivity context, AfterMarketProduct product) {
        Intent intent = new Intent(context, AfterMarketProductDetailActivity.class);
        Bundle bundle = new Bundle();
        // Gson turns the product into a JSON string so it can travel as a plain String extra;
        // onCreate reads the same key back.
        bundle.putString("incomingProduct", new Gson().toJson(product));
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_after_market_modal);

        ButterKnife.bind(this);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeAsUpIndicator(close);
        }

        if (getIntent() != null) {
            Bundle extras = getIntent().getExtras();
            try {
                // The TypeToken gives Gson the target type; any parse failure is swallowed and
                // leaves product as it was.
                product = new Gson().fromJson(extras.getString("incomingProduct"),
                        new TypeToken<AfterMarketProduct>() {
                        }.getType());
            } catch (Exception ignored) {
            }
        }

        String title = product.getTitle();
        toolbarTitle.setText(title);

        if (null != super.getSupportActionBar()) {
            super.getSupportActionBar().setTitle(title);
        }

        GlideUtil.loadResourceImage(this, product.getResHero(), product.getResHero(), heroImage);
        lifeStyleMessage.setText(product.getLifeStyleDescription());

        // A null or empty video id hides the button with GONE, so it takes no layout space.
        if (!TextUtils.isEmpty(product.getYoutubeLink())) {
            playButton.setVisibility(View.VISIBLE);
        } else {
            playButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after super so the slide-down exit replaces the default finish transition.
        overridePendingTransition(R.anim.stay, R.anim.slide_down);
    }

    @Override
    public Resources getResources() {
        return ResourcesCompat.wrapResources(super.getResources());
    }
}
