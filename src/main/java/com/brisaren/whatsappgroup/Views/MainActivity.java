/*
 * Launcher screen. onCreate lays out a category list above a banner ad, starts the banner, then
 * runs load on a new thread. load fetches one JSON object holding "categories" and "groups" arrays
 * and turns each element into a DataModel. Back on the UI thread, it stores the groups in the
 * shared Glob_Clas.listitems for GroupsActivity and shows the categories through a CatAdapter.
 */
package com.brisaren.whatsappgroup.Views;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.brisaren.whatsappgroup.Adapters.CatAdapter;
import com.brisaren.whatsappgroup.Ads_class;
import com.brisaren.whatsappgroup.Glob_Clas;
import com.brisaren.whatsappgroup.Models.DataModel;
import com.brisaren.whatsappgroup.R;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

/**
 * Launcher: loads categories and groups from the REST API and lists the categories above a banner.
 */
public class MainActivity extends Activity {
    private RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        AdView adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(getString(R.string.Banner_id));
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        // Height 0 with weight 1 gives the list all the height the banner leaves.
        layout.addView(recyclerView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        layout.addView(adView);
        setContentView(layout);
        new Ads_class(this, adView).ShowBannerAds();
        // The network call must stay off the main thread, where Android throws
        // NetworkOnMainThreadException.
        new Thread(this::load).start();
    }

    /**
     * getJSONObject throws JSONException for an element that is not an object, which aborts the
     * whole load.
     */
    private static List<DataModel> rows(JSONArray array) throws JSONException {
        List<DataModel> rows = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            rows.add(new DataModel(array.getJSONObject(i)));
        }
        return rows;
    }

    private void load() {
        List<DataModel> categories, groups;
        // The API address is kept Base64-encoded and decoded into a URL here; try-with-resources
        // closes the stream.
        try (InputStream in = new URL(new String(Base64.decode(Glob_Clas.LrU, Base64.DEFAULT))).openStream()) {
            // The "\\A" delimiter makes next() return the whole body as one token; an empty body
            // throws NoSuchElementException, which is caught below like any other failure.
            JSONObject answer = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
            categories = rows(answer.getJSONArray("categories"));
            groups = rows(answer.getJSONArray("groups"));
        } catch (Exception e) {
            runOnUiThread(() -> Toast.makeText(this, "Could not load the groups", Toast.LENGTH_LONG).show());
            return;
        }
        // The shared list and the view are changed only on the UI thread; clearing first keeps a
        // repeated load from duplicating groups.
        runOnUiThread(() -> {
            Glob_Clas.listitems.clear();
            Glob_Clas.listitems.addAll(groups);
            recyclerView.setAdapter(new CatAdapter(categories, this));
        });
    }
}
