/*
 * Lists car models as rows, each with the model label and a front-view image, and forwards a
 * tapped row's position to the SelectModelActivity given as listener. The model list is kept by
 * reference, not copied. For each row onBindViewHolder searches the model's images for a front
 * view, then GlideUtil loads that url, or the bundled car drawable when there is none.
 */
package com.garvolia.ui.adapters;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvolia.R;
import com.garvolia.ui.activities.choosecar.SelectModelActivity;
import com.garvolia.ui.util.GlideUtil;
import com.domain.model.selectcar.ModelNameDTO;
import com.domain.model.selectcar.VmsImage;

import java.util.List;

public class PopularModelAdapter extends RecyclerView.Adapter{

    private List<ModelNameDTO> models ;
    /**
     * Both listener and context are SelectModelActivity instances: listener receives row taps and
     * context is handed to GlideUtil for image loading.
     */
    private SelectModelActivity listener;
    private SelectModelActivity context;

    public class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.model_image) ImageView modelImage;
        @BindView(R.id.model_name) TextView modelName;
        public ViewHolder(View v,final SelectModelActivity listener){
            super(v);
            ButterKnife.bind(this,v);
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition is passed as is, which is NO_POSITION (-1) when the
                    // holder is no longer in the adapter.
                    listener.onCarItemSelected(getAdapterPosition());
                }
            });
        }
    }

    public PopularModelAdapter(SelectModelActivity context,List<ModelNameDTO> models,SelectModelActivity listener){
        this.models = models;
        this.context =  context;
        this.listener = listener;


    }
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View v = inflater.inflate(R.layout.row_model_popular_item,parent,false);
        PopularModelAdapter.ViewHolder vh = new PopularModelAdapter.ViewHolder(v,this.listener);
        return vh;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
       ViewHolder viewHolder = (ViewHolder)holder;
        viewHolder.modelName.setText(models.get(position).getLabel());

        // Stays null unless a front-view image with a url is found below.
        String imgUrl = null;
        List<VmsImage> images = models.get(position).getModelImages();
        if( images!=null){
            for(VmsImage image : images){
                // Both spellings match and the first hit in list order wins; for images [side,
                // front-view, front_view] the second entry's url is used.
                if("front_view".equals(image.getImageType())||"front-view".equals(image.getImageType())){
                    imgUrl = image.getImageUrl();
                    break;
                }
            }
        }

        // isEmpty covers both no match and a matched image whose url is empty; either case falls
        // through to the bundled drawable.
        if (!TextUtils.isEmpty(imgUrl)){
            GlideUtil.loadImage(context,imgUrl,R.drawable.three_quarterview_car,viewHolder.modelImage);
        }else{
            // The same drawable serves as placeholder and image, so the row always shows the
            // default car.
            GlideUtil.loadResourceImage(context,R.drawable.three_quarterview_car,R.drawable.three_quarterview_car,viewHolder.modelImage);
        }

    }

    @Override
    public final int getItemCount() {
        // A null models list throws here, as there is no null check.
        return models.size();
    }
}
