/*
 * Adapts a list of AfterMarketProduct to a RecyclerView. onCreateViewHolder inflates one row
 * layout per cell. onBindViewHolder copies the product at a position into that holder's icon and
 * title. Each holder's click handler reads its position back and looks the product up in the same
 * list. The adapter and its holders share the list reference kept by the constructor, so the
 * list's contents at click time decide which product the listener receives.
 */
package com.garvolia.ui.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvolia.R;
import com.domain.model.creditapplication.AfterMarketProduct;

import java.util.ArrayList;

/**
 * Grid of after-market protection products on the next-steps screen: each cell shows the
 * product's icon and title, and a tap hands the product to the listener.
 */
public class AfterMarketProtectionAdapter extends RecyclerView.Adapter {

    /**
     * Told which product was tapped.
     */
    public interface AfterMarketProtectionListener {
        void onProductSelected(AfterMarketProduct product);
    }

    private Context context;
    private AfterMarketProtectionListener listener;
    private ArrayList<AfterMarketProduct> products;

    public AfterMarketProtectionAdapter(Context context, AfterMarketProtectionListener listener, ArrayList<AfterMarketProduct> products) {
        this.context = context;
        this.listener = listener;
        this.products = products;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_after_market_product, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        AfterMarketProduct product = products.get(position);
        holder.icon.setImageResource(product.getResIcon());
        holder.title.setText(product.getTitle());
    }

    @Override
    public final int getItemCount() {
        // A null list counts as empty, so the RecyclerView asks for no rows and onBindViewHolder
        // never dereferences it.
        return products == null ? 0 : products.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView icon;
        private TextView title;

        ViewHolder(View itemView) {
            super(itemView);
            icon = (ImageView) itemView.findViewById(R.id.after_market_product_icon);
            title = (TextView) itemView.findViewById(R.id.after_market_product_title);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read at click time instead of being captured at bind time,
                    // so moved rows still report the right product. NO_POSITION (-1), returned
                    // when the holder no longer maps to an adapter position, is skipped so
                    // products.get never sees it.
                    int position = getAdapterPosition();
                    if (listener != null && position != RecyclerView.NO_POSITION) {
                        listener.onProductSelected(products.get(position));
                    }
                }
            });
        }
    }
}
