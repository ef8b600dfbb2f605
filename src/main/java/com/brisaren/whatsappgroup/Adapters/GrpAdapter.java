/*
 * Shows groups in a RecyclerView, each row with a title, an icon, a favourite toggle and join and
 * share buttons. The icon URL is Glob_Clas.wha_icn_LrU, Base64-decoded, followed by the part of
 * the group link after ".com/". Favourite state lives in MySqliteDB: binding reads it to choose
 * the heart drawable, and tapping the heart inserts or deletes the record, then requests an
 * interstitial. Each database use is wrapped in open and close. Join opens the link with
 * ACTION_VIEW, and share sends the title and link as plain text through a chooser.
 */
package com.brisaren.whatsappgroup.Adapters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.brisaren.whatsappgroup.Ads_class;
import com.brisaren.whatsappgroup.Glob_Clas;
import com.brisaren.whatsappgroup.Models.DataModel;
import com.brisaren.whatsappgroup.Models.MySqliteDB;
import com.brisaren.whatsappgroup.R;
import com.squareup.picasso.Picasso;

import java.util.List;

public class GrpAdapter extends RecyclerView.Adapter<GrpAdapter.ViewHolder> {

    private List<DataModel> modelList;
    Context context;
    private MySqliteDB mySqliteDb;
    /**
     * Shared by the join and share handlers; each click builds a new Intent into it before use.
     */
    private Intent mIntent;
    private Ads_class mAdsclass;

    public GrpAdapter(List<DataModel> modelList, Context context) {
        this.modelList = modelList;
        this.context = context;
        // One helper per adapter, opened and closed around every read or write below.
        mySqliteDb = new MySqliteDB(context);
        mAdsclass = new Ads_class(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {


        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.grp_listitems, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int pos) {

        holder.tv_grp_name.setText(modelList.get(pos).getGrp_title());

        // Decoded again on every bind instead of once.
        String icon_url = new String(Base64.decode(Glob_Clas.wha_icn_LrU, Base64.DEFAULT));
        Picasso.get().load(icon_url + modelList.get(pos).getGrp_link().split(".com/")[1]).resize(100, 100).centerCrop().into(holder.img_grp);

        // Opened just for this lookup and closed right after, so no connection stays open between
        // binds.
        mySqliteDb.open();
        // A missing record shows the outline heart; an existing record shows the filled heart.
        if (!mySqliteDb.check_exist_(modelList.get(pos).getGrp_id())) {
            holder.img_fav.setImageResource(R.drawable.ic_favorite_black);
        } else if (mySqliteDb.check_exist_(modelList.get(pos).getGrp_id())) {
            holder.img_fav.setImageResource(R.drawable.ic_favorite_black_fill);
        }
        mySqliteDb.close();

        holder.img_fav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mySqliteDb.open();

                // Values are read from modelList at click time, using the pos captured when the
                // row was bound.
                int grp_id = modelList.get(pos).getGrp_id();
                String grp_title = modelList.get(pos).getGrp_title();
                String grp_link = modelList.get(pos).getGrp_link();

                // The same existence check decides the toggle: insert and fill the heart, or
                // delete and show the outline.
                if (!mySqliteDb.check_exist_(grp_id)) {
                    mySqliteDb.insert_record(grp_id, grp_title, grp_link);
                    holder.img_fav.setImageResource(R.drawable.ic_favorite_black_fill);
                    Toast.makeText(context, "Save favourite group", Toast.LENGTH_LONG).show();
                } else {
                    mySqliteDb.delete_record(grp_id);
                    holder.img_fav.setImageResource(R.drawable.ic_favorite_black);
                    Toast.makeText(context, "Removed favourite group", Toast.LENGTH_LONG).show();
                }
                mySqliteDb.close();
                // Runs after the database is closed, whether the group was added or removed.
                mAdsclass.ShowInterstitialAds();
            }
        });

        holder.btn_join_grp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passing the link as a URI lets the system choose the app that handles it.
                mIntent = new Intent(Intent.ACTION_VIEW);
                mIntent.setData(Uri.parse(modelList.get(pos).getGrp_link()));
                context.startActivity(mIntent);
            }
        });

        holder.btn_share_grp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    mIntent = new Intent(Intent.ACTION_SEND);
                    mIntent.setType("text/plain");
                    // The subject is "Join <title> Group ". The body is the recommendation line, a
                    // newline, then the link and a trailing space.
                    mIntent.putExtra(Intent.EXTRA_SUBJECT, "Join " + modelList.get(pos).getGrp_title() + " Group ");
                    String subject = "Let me recommend you " + modelList.get(pos).getGrp_title() + " Group " + "\n";
                    subject += modelList.get(pos).getGrp_link() + " ";

                    mIntent.putExtra(Intent.EXTRA_TEXT, subject);
                    // createChooser makes the user pick the sharing app each time.
                    context.startActivity(Intent.createChooser(mIntent, "Choose one"));
                } catch (Exception e) {
                }
            }
        });

    }


    @Override
    public int getItemCount() {
        return modelList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView img_fav, img_grp;
        TextView tv_grp_name;
        Button btn_join_grp,btn_share_grp;
        LinearLayout linearLayout_main;

        ViewHolder(View itemView) {
            super(itemView);
            // Overwrites the adapter-level context with this row's context.
            context = itemView.getContext();
            img_fav = itemView.findViewById(R.id.img_fav);
            img_grp = itemView.findViewById(R.id.img_grp);
            tv_grp_name = itemView.findViewById(R.id.tv_grp_name);
            btn_join_grp = itemView.findViewById(R.id.btn_join_grp);
            btn_share_grp = itemView.findViewById(R.id.btn_share_grp);
            linearLayout_main = itemView.findViewById(R.id.linearLayout_main);
        }
    }
}
