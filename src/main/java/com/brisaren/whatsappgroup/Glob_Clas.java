/*
 * Holds app-wide static state: a shared DataModel list, the service and image URL strings, and
 * parallel string and integer lists for categories and groups.
 */
package com.brisaren.whatsappgroup;

import com.brisaren.whatsappgroup.Models.DataModel;

import java.util.ArrayList;
import java.util.List;

public class Glob_Clas {

    public static List<DataModel> listitems = new ArrayList<>();

    public static String LrU = "aHR0cDovL2Nhc29sYWNlLmNvbS93aGF0c2FwcF9ncm91cC93aGF0c2FwcF9yZXN0YXBpLnBocA==";
    /**
     * CatAdapter appends each category's image name and ".png" to this base.
     */
    public static String LrU_img = "http://apps.example/whatsapp_group/images/";
    /**
     * Stored encoded; GrpAdapter decodes it with Base64 before use and appends a path taken from
     * each group link.
     */
    public static String wha_icn_LrU = "aHR0cHM6Ly9jaGF0LndoYXRzYXBwLmNvbS9pbnZpdGUvaWNvbi8=";

    public static ArrayList<String> cat_name_List = new ArrayList<>();
    public static ArrayList<String> cat_img_List = new ArrayList<>();
    public static ArrayList<Integer> cat_int_List = new ArrayList<>();

    public static ArrayList<String> grp_data_List = new ArrayList<>();
    public static ArrayList<Integer> grp_int_List = new ArrayList<>();
}
