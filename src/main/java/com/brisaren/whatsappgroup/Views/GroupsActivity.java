/*
 * Shows one category's groups. It filters the shared Glob_Clas.listitems, which MainActivity's
 * load fills, down to rows whose cat_id equals the "pos" extra, then hands them to a GrpAdapter in
 * a list that fills the screen. If it opens before load has filled listitems, the list is empty.
 */
package com.brisaren.whatsappgroup.Views;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.brisaren.whatsappgroup.Adapters.GrpAdapter;
import com.brisaren.whatsappgroup.Glob_Clas;
import com.brisaren.whatsappgroup.Models.DataModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the groups of the category whose id comes under "pos", titled with the "title" extra.
 */
public class GroupsActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("title"));
        // Defaults to 0 when the extra is absent, and then rows with cat_id 0 match, including
        // rows whose JSON had no cat_id, since optInt returns 0.
        int cat_id = getIntent().getIntExtra("pos", 0);
        List<DataModel> groups = new ArrayList<>();
        // A linear scan in the order the API sent the rows, so the groups keep that order.
        for (DataModel model : Glob_Clas.listitems) {
            if (model.getCat_id() == cat_id) {
                groups.add(model);
            }
        }
        RecyclerView recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new GrpAdapter(groups, this));
        setContentView(recyclerView);
    }
}
