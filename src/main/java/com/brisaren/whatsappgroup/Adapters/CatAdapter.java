/*
 * Displays categories in a RecyclerView, each row showing the category name and an image that
 * Picasso fetches from Glob_Clas.LrU_img plus the item's image name and ".png". Tapping a row
 * opens GroupsActivity with the category id and name as extras, then asks Ads_class to show an
 * interstitial. The adapter reads modelList directly, so it shows whatever that list holds when it
 * binds.
 */
package com.brisaren.whatsappgroup.Adapters;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brisaren.whatsappgroup.Ads_class;
import com.brisaren.whatsappgroup.Glob_Clas;
import com.brisaren.whatsappgroup.Models.DataModel;
import com.brisaren.whatsappgroup.R;
import com.brisaren.whatsappgroup.Views.GroupsActivity;
import com.squareup.picasso.Picasso;

import java.util.List;

public class CatAdapter extends RecyclerView.Adapter<CatAdapter.ViewHolder> {
    private List<DataModel> modelList;
    /**
     * Package-private because each ViewHolder replaces it with its row's context, so click
     * handlers start activities from that context and not from the one passed to the constructor.
     */
    Context context;
    private Ads_class mAdsclass;
    public CatAdapter(List<DataModel> modelList, Context context) {
        this.modelList = modelList;
        this.context = context;
        // Creating Ads_class starts loading an interstitial immediately, so one may be ready by
        // the first tap.
        mAdsclass= new Ads_class(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cat_listitems,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        holder.tv_cat.setText(modelList.get(position).getCat_name());
        // For example, an image name of "sports" gives LrU_img + "sports.png".
        final String cat_img = Glob_Clas.LrU_img +
                modelList.get(position).getCat_img() + ".png";
        Picasso.get().load(cat_img).into(holder.img_cat);

        holder.layout_list_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, GroupsActivity.class);
                // The final position is captured at bind time; GroupsActivity gets the category id
                // under "pos" and the name under "title".
                intent.putExtra("pos", modelList.get(position).getCat_id());
                intent.putExtra("title",modelList.get(position).getCat_name());
                context.startActivity(intent);
                // The ad request runs after startActivity. If no ad is loaded yet, Ads_class
                // starts a fresh load instead of showing one.
                mAdsclass.ShowInterstitialAds();


            }
        });
    }


    @Override
    public int getItemCount() {
        return modelList.size();
    }
    class  ViewHolder extends RecyclerView.ViewHolder{

        ImageView img_cat;
        TextView tv_cat;
        LinearLayout layout_list_item;
        ViewHolder(View itemView) {
            super(itemView);
            context = itemView.getContext();
            img_cat = itemView.findViewById(R.id.img_cat);
            tv_cat = itemView.findViewById(R.id.tv_cat);
            layout_list_item = itemView.findViewById(R.id.layout_list_item);
        }
    }
}
