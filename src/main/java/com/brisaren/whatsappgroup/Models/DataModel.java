package com.brisaren.whatsappgroup.Models;

import org.json.JSONObject;

/**
 * One row of the REST API's answer: a category (cat_id, cat_name, cat_img) or a group (cat_id,
 * grp_id, grp_title, grp_link).
 */
public class DataModel {
    private int cat_id, grp_id;
    private String cat_name, cat_img, grp_title, grp_link;

    /**
     * optInt and optString never throw on a missing key: an absent id gives 0 and an absent text
     * gives "". So a category row has grp_id 0 and a group row has cat_name "".
     */
    public DataModel(JSONObject row) {
        cat_id = row.optInt("cat_id");
        cat_name = row.optString("cat_name");
        cat_img = row.optString("cat_img");
        grp_id = row.optInt("grp_id");
        grp_title = row.optString("grp_title");
        grp_link = row.optString("grp_link");
    }

    public int getCat_id() {
        return cat_id;
    }

    public String getCat_name() {
        return cat_name;
    }

    public String getCat_img() {
        return cat_img;
    }

    public int getGrp_id() {
        return grp_id;
    }

    public String getGrp_title() {
        return grp_title;
    }

    public String getGrp_link() {
        return grp_link;
    }
}
