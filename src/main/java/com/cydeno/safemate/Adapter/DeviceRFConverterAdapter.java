/*
 * Feeds an Android list view with one row per entry of a list of string-keyed maps, each row
 * showing the entry's "r_name" text and an icon picked from its integer "brand" code. The adapter
 * methods give the list view the list's size, items and positions, and getView inflates or reuses
 * a row, caching its two child views in a ViewHolder stored as the row's tag. setImage then maps
 * the brand code to an image resource. The table it uses is chosen by the project number given to
 * the constructor, so the same code can give a different icon under different project values. The
 * list and the project number are both set only in the constructor, and no setter is shown.
 */
package com.cydeno.safemate.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cydeno.safemate.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * List adapter whose rows are built from maps rather than typed objects, so the keys "r_name" and
 * "brand" are the whole contract between this class and whoever fills the list. Each call to
 * getView reads the map at the requested position fresh, so the row always shows the map's current
 * values at the time it is drawn.
 */
public class DeviceRFConverterAdapter extends BaseAdapter {

    private Context context;
    /**
     * Built once from the constructor's context and reused for every row that getView has to
     * create; rows that the list view recycles skip inflation entirely.
     */
    private LayoutInflater inflater;
    /**
     * Selects which brand-to-icon table setImage applies. Only 8, 9, 10, 11, 12, 13, 15, 16 and 17
     * get named branches; every other int, including 0 and negatives, falls to the final else
     * table. Because it is set only in the constructor, switching project means building a new
     * adapter.
     */
    private int deviceProject;

    /**
     * Backing data for every adapter method. Each map must hold a String under "r_name" and an
     * Integer under "brand", or getView fails on the cast or the unboxing. The field keeps the
     * caller's list reference as passed, so later edits to that list are seen by getCount and
     * getView.
     */
    private ArrayList<HashMap<String, Object>> remotemaplist;

    /**
     * Stores the data list and project number and prepares the inflater; nothing is drawn here,
     * since rows are only built when the list view calls getView.
     */
    public DeviceRFConverterAdapter(Context context, ArrayList<HashMap<String, Object>> remotemaplist, int project) {
        this.context = context;
        this.remotemaplist = remotemaplist;
        // Taking the inflater from the passed context means row layouts are inflated with that
        // context's theme and resources.
        inflater = LayoutInflater.from(context);
        this.deviceProject = project;
    }

    /**
     * The list view asks for exactly this many rows, so positions passed to getItem and getView
     * range from 0 to size minus 1; an empty list yields 0 and getView is never called.
     */
    @Override
    public int getCount() {
        return remotemaplist.size();
    }

    /**
     * Returns the whole map for the row, typed as Object; callers must cast it back to HashMap to
     * read "r_name" or "brand".
     */
    @Override
    public Object getItem(int position) {
        return remotemaplist.get(position);
    }

    /**
     * The id is just the row position, so after an insertion or removal the same id can refer to a
     * different entry; ids do not follow an entry as it moves.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Returns the row view for one position, creating it only when the list view offers no view to
     * recycle. Both the text and the icon are written on every call, fresh rows and recycled ones
     * alike, so values left from the entry a recycled row showed before are replaced.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Works on a local copy so the method has one variable that holds either the recycled view
        // or the freshly inflated one by the time the data is bound.
        View localConvertView = convertView;
        ViewHolder holder = null;
        // A null convertView means the list view has no spare row, so a new row is inflated and
        // its child views looked up once; later reuses skip both the inflation and the
        // findViewById searches.
        if (localConvertView == null) {
            holder = new ViewHolder();
            // Every row uses the same layout, which must contain the image view and text view
            // whose ids are looked up next.
            localConvertView = inflater.inflate(R.layout.remote_controller_manage_listview_item_new, null);
            holder.imageView = (ImageView) localConvertView.findViewById(R.id.iv_remote_controller);
            holder.textView = (TextView) localConvertView.findViewById(R.id.listview_remotenametxt);
            // Storing the holder as the tag is what lets the else branch below find the two child
            // views of a recycled row without searching for them again.
            localConvertView.setTag(holder);
        } else {
            // A recycled row was created by the branch above, so its tag is expected to be a
            // ViewHolder; a row from any other source would fail this cast.
            holder = (ViewHolder) localConvertView.getTag();
        }
        // The value under "r_name" is cast to String, so any other stored type throws
        // ClassCastException; a missing key gives null, which setText accepts.
        holder.textView.setText((String) remotemaplist.get(position).get("r_name"));
        // The "brand" value is cast to Integer and then unboxed to int for setImage, so it must be
        // present and of type Integer. For example, an entry with brand 2 under project 8 gets a
        // different icon from the same entry under project 9, because the two tables disagree at
        // code 2.
        setImage(holder.imageView, (Integer) remotemaplist.get(position).get("brand"));
        return localConvertView;
    }

    /**
     * Chooses one of five switch tables by deviceProject, then sets the image resource matching
     * the brand code inside that table. The tables grow from 22 codes (project 8) and 42 codes
     * (final else) to 61 codes (10 and 17), 64 codes (9, 11, 12, 13, 15) and 65 codes (16).
     * Outside project 8, the four wider tables agree with each other wherever they share a code.
     */
    private void setImage(ImageView iv, int brand) {
        // Project 8 uses its own compact numbering, codes 0 to 21, which reuses drawables that the
        // wider tables list under other codes. Only code 0 matches the other tables. For example,
        // code 2 here shows the drawable that code 1 shows in every other table, and code 9 shows
        // the one listed under 42.
        if (deviceProject == 8) {
            switch (brand) {
                case 0: {
                    iv.setImageResource(R.drawable.remote_0_custom);
                }
                break;
                // Code 1 here sets the drawable that the wider tables list under code 18, which
                // shows how this table's numbering differs from theirs.
                case 1: {
                    iv.setImageResource(R.drawable.remote_18_yet);
                }
                break;
                case 2: {
                    iv.setImageResource(R.drawable.remote_1_beninca);
                }
                break;
                case 3: {
                    iv.setImageResource(R.drawable.remote_2_doorhan);
                }
                break;
                case 4: {
                    iv.setImageResource(R.drawable.remote_5_nice_flor);
                }
                break;
                case 5: {
                    iv.setImageResource(R.drawable.remote_21_nice_smlio);
                }
                break;
                case 6: {
                    iv.setImageResource(R.drawable.remote_16_hiland);
                }
                break;
                case 7: {
                    iv.setImageResource(R.drawable.remote_17_faac);
                }
                break;
                case 8: {
                    iv.setImageResource(R.drawable.remote_19_bft);
                }
                break;
                // Codes 9 to 14 set the six drawables that the wider tables list under codes 42 to
                // 47, in the same order.
                case 9: {
                    iv.setImageResource(R.drawable.remote_zt);
                }
                break;
                case 10: {
                    iv.setImageResource(R.drawable.remote_splt);
                }
                break;
                case 11: {
                    iv.setImageResource(R.drawable.remote_rm);
                }
                break;
                case 12: {
                    iv.setImageResource(R.drawable.remote_xsd);
                }
                break;
                case 13: {
                    iv.setImageResource(R.drawable.remote_mr);
                }
                break;
                case 14: {
                    iv.setImageResource(R.drawable.remote_kp);
                }
                break;
                // Codes 15 to 17 set the drawables that the 9-group and 10/17 tables list under 56
                // to 58.
                case 15: {
                    iv.setImageResource(R.drawable.remote_ossd);
                }
                break;
                case 16: {
                    iv.setImageResource(R.drawable.remote_omk);
                }
                break;
                case 17: {
                    iv.setImageResource(R.drawable.remote_ak);
                }
                break;
                // Codes 18 to 21 set the drawables that the other tables list under 25 to 28. For
                // example, code 20 here shows the same icon as code 27 under project 9.
                case 18:{
                    iv.setImageResource(R.drawable.remote_25_hs1527);
                }
                break;
                case 19:{
                    iv.setImageResource(R.drawable.remote_26_ht6p20d);
                }
                break;
                case 20:{
                    iv.setImageResource(R.drawable.remote_27_smc5326);
                }
                break;
                case 21:{
                    iv.setImageResource(R.drawable.remote_28_pt2262);
                }
                break;
                default:
                    break;
            }
        } else if (deviceProject == 9 || deviceProject == 13 || deviceProject == 12|| deviceProject == 11||deviceProject == 15) {
            switch (brand) {
                // In this table the number in each drawable's name matches its case code for codes
                // 0 to 41; from 42 onward the drawable names carry no code number.
                case 0: {
                    iv.setImageResource(R.drawable.remote_0_custom);
                }
                break;
                case 1: {
                    iv.setImageResource(R.drawable.remote_1_beninca);
                }
                break;
                case 2: {
                    iv.setImageResource(R.drawable.remote_2_doorhan);
                }
                break;
                case 3: {
                    iv.setImageResource(R.drawable.remote_3_key);
                }
                break;
                case 4: {
                    iv.setImageResource(R.drawable.remote_4_gbd);
                }
                break;
                case 5: {
                    iv.setImageResource(R.drawable.remote_5_nice_flor);
                }
                break;
                case 6: {
                    iv.setImageResource(R.drawable.remote_6_dea);
                }
                break;
                case 7: {
                    iv.setImageResource(R.drawable.remote_7_peccinin);
                }
                break;
                case 8: {
                    iv.setImageResource(R.drawable.remote_8_fadini);
                }
                break;
                case 9: {
                    iv.setImageResource(R.drawable.remote_9_equo);
                }
                break;
                case 10: {
                    iv.setImageResource(R.drawable.remote_10_sommer);
                }
                break;
                case 11: {
                    iv.setImageResource(R.drawable.remote_11_horman_ecostar);
                }
                break;
                case 12: {
                    iv.setImageResource(R.drawable.remote_12_v2);
                }
                break;
                case 13: {
                    iv.setImageResource(R.drawable.remote_13_ata);
                }
                break;
                case 14: {
                    iv.setImageResource(R.drawable.remote_14_motorline);
                }
                break;
                case 15: {
                    iv.setImageResource(R.drawable.remote_15_centurion);
                }
                break;
                case 16: {
                    iv.setImageResource(R.drawable.remote_16_hiland);
                }
                break;
                case 17: {
                    iv.setImageResource(R.drawable.remote_17_faac);
                }
                break;
                case 18: {
                    iv.setImageResource(R.drawable.remote_18_yet);
                }
                break;
                case 19: {
                    iv.setImageResource(R.drawable.remote_19_bft);
                }
                break;
                case 20: {
                    iv.setImageResource(R.drawable.remote_20_alutech_at_4);
                }
                break;
                case 21: {
                    iv.setImageResource(R.drawable.remote_21_nice_smlio);
                }
                break;
                // Codes 22 to 24 get three separate drawables, so the three codes stay visually
                // distinct in the list.
                case 22:{
                    iv.setImageResource(R.drawable.remote_22_came_top_na);
                }
                break;
                case 23:{
                    iv.setImageResource(R.drawable.remote_23_came_top_ee);
                }
                break;
                case 24:{
                    iv.setImageResource(R.drawable.remote_24_came_top_ev);
                }
                break;
                case 25:{
                    iv.setImageResource(R.drawable.remote_25_hs1527);
                }
                break;
                case 26:{
                    iv.setImageResource(R.drawable.remote_26_ht6p20d);
                }
                break;
                case 27:{
                    iv.setImageResource(R.drawable.remote_27_smc5326);
                }
                break;
                case 28:{
                    iv.setImageResource(R.drawable.remote_28_pt2262);
                }
                break;
                case 29:{
                    iv.setImageResource(R.drawable.remote_29_austdoor);
                }
                break;
                case 30:{
                    iv.setImageResource(R.drawable.remote_30_f9);
                }
                break;
                case 31:{
                    iv.setImageResource(R.drawable.remote_31_6225);
                }
                break;
                case 32:{
                    iv.setImageResource(R.drawable.remote_32_ys_1895r);
                }
                break;
                case 33:{
                    iv.setImageResource(R.drawable.remote_33_yh_1a2);
                }
                break;
                case 34:{
                    iv.setImageResource(R.drawable.remote_34_yh_1b2);
                }
                break;
                case 35:{
                    iv.setImageResource(R.drawable.remote_35_hy_26llc);
                }
                break;
                case 36:{
                    iv.setImageResource(R.drawable.remote_36_js_n23aa);
                }
                break;
                case 37:{
                    iv.setImageResource(R.drawable.remote_37_sj2010);
                }
                break;
                case 38:{
                    iv.setImageResource(R.drawable.remote_38_hd_08_js_909b);
                }
                break;
                case 39:{
                    iv.setImageResource(R.drawable.remote_39_yh_js979_a2);
                }
                break;
                case 40:{
                    iv.setImageResource(R.drawable.remote_40_hs_js_979_aa);
                }
                break;
                case 41:{
                    iv.setImageResource(R.drawable.remote_41_ty_js979_aa);
                }
                break;
                // Codes 42 to 47 reuse the drawables that project 8 lists under codes 9 to 14.
                case 42:{
                    iv.setImageResource(R.drawable.remote_zt);
                }
                break;
                case 43:{
                    iv.setImageResource(R.drawable.remote_splt);
                }
                break;
                case 44:{
                    iv.setImageResource(R.drawable.remote_rm);
                }
                break;
                case 45:{
                    iv.setImageResource(R.drawable.remote_xsd);
                }
                break;
                case 46:{
                    iv.setImageResource(R.drawable.remote_mr);
                }
                break;
                case 47:{
                    iv.setImageResource(R.drawable.remote_kp);
                }
                break;
                case 48:{
                    iv.setImageResource(R.drawable.remote_somfy);
                }
                break;
                case 49:{
                    iv.setImageResource(R.drawable.remote_liftmaster);
                }
                break;
                case 50:{
                    iv.setImageResource(R.drawable.remote_doorhan_pro);
                }
                break;
                case 51:{
                    iv.setImageResource(R.drawable.remote_merlin);
                }
                break;
                case 52:{
                    iv.setImageResource(R.drawable.remote_rossi);
                }
                break;
                case 53:{
                    iv.setImageResource(R.drawable.remote_beninca_wp);
                }
                break;
                case 54:{
                    iv.setImageResource(R.drawable.remote_garrison);
                }
                break;
                case 55:{
                    iv.setImageResource(R.drawable.remote_bs_t18);
                }
                break;
                // Codes 56 to 58 set the same three drawables that project 8 lists under codes 15
                // to 17.
                case 56:{
                    iv.setImageResource(R.drawable.remote_ossd);
                }
                break;
                case 57:{
                    iv.setImageResource(R.drawable.remote_omk);
                }
                break;
                case 58:{
                    iv.setImageResource(R.drawable.remote_ak);
                }
                break;
                case 59:{
                    iv.setImageResource(R.drawable.remote_dy);
                }
                break;
                // Code 60 is where the tables part ways: this table and project 16 set the
                // drawable named autozon, while the 10/17 table sets a different drawable for the
                // same code.
                case 60:{
                    iv.setImageResource(R.drawable.autozon);
                }
                break;
                // Codes 61 to 63 take their images from the mipmap resources rather than
                // drawables; setImageResource accepts either, since both are plain resource ids.
                case 61:{
                    iv.setImageResource(R.mipmap.icon_6p20b);
                }
                break;
                case 62:{
                    iv.setImageResource(R.mipmap.icon_pt2240);
                }
                break;
                case 63:{
                    iv.setImageResource(R.mipmap.icon_sc128);
                }
                break;
                // Unknown codes show the code-0 drawable, so an out-of-range value still gets an
                // icon rather than keeping the image from a recycled row. For example, brand 64
                // here ends up with the same icon as brand 0.
                default:
                    iv.setImageResource(R.drawable.remote_0_custom);
                    break;
            }
        } else if (deviceProject == 10 ||deviceProject == 17) {
            switch (brand) {
                // Codes 0 to 59 of this table repeat the 9-group table drawable for drawable, so a
                // change to one of those codes has to be made in every table that lists it.
                case 0: {
                    iv.setImageResource(R.drawable.remote_0_custom);
                }
                break;
                case 1: {
                    iv.setImageResource(R.drawable.remote_1_beninca);
                }
                break;
                case 2: {
                    iv.setImageResource(R.drawable.remote_2_doorhan);
                }
                break;
                case 3: {
                    iv.setImageResource(R.drawable.remote_3_key);
                }
                break;
                case 4: {
                    iv.setImageResource(R.drawable.remote_4_gbd);
                }
                break;
                case 5: {
                    iv.setImageResource(R.drawable.remote_5_nice_flor);
                }
                break;
                case 6: {
                    iv.setImageResource(R.drawable.remote_6_dea);
                }
                break;
                case 7: {
                    iv.setImageResource(R.drawable.remote_7_peccinin);
                }
                break;
                case 8: {
                    iv.setImageResource(R.drawable.remote_8_fadini);
                }
                break;
                case 9: {
                    iv.setImageResource(R.drawable.remote_9_equo);
                }
                break;
                case 10: {
                    iv.setImageResource(R.drawable.remote_10_sommer);
                }
                break;
                case 11: {
                    iv.setImageResource(R.drawable.remote_11_horman_ecostar);
                }
                break;
                case 12: {
                    iv.setImageResource(R.drawable.remote_12_v2);
                }
                break;
                case 13: {
                    iv.setImageResource(R.drawable.remote_13_ata);
                }
                break;
                case 14: {
                    iv.setImageResource(R.drawable.remote_14_motorline);
                }
                break;
                case 15: {
                    iv.setImageResource(R.drawable.remote_15_centurion);
                }
                break;
                case 16: {
                    iv.setImageResource(R.drawable.remote_16_hiland);
                }
                break;
                case 17: {
                    iv.setImageResource(R.drawable.remote_17_faac);
                }
                break;
                case 18: {
                    iv.setImageResource(R.drawable.remote_18_yet);
                }
                break;
                case 19: {
                    iv.setImageResource(R.drawable.remote_19_bft);
                }
                break;
                case 20: {
                    iv.setImageResource(R.drawable.remote_20_alutech_at_4);
                }
                break;
                case 21: {
                    iv.setImageResource(R.drawable.remote_21_nice_smlio);
                }
                break;
                case 22:{
                    iv.setImageResource(R.drawable.remote_22_came_top_na);
                }
                break;
                case 23:{
                    iv.setImageResource(R.drawable.remote_23_came_top_ee);
                }
                break;
                case 24:{
                    iv.setImageResource(R.drawable.remote_24_came_top_ev);
                }
                break;
                case 25:{
                    iv.setImageResource(R.drawable.remote_25_hs1527);
                }
                break;
                case 26:{
                    iv.setImageResource(R.drawable.remote_26_ht6p20d);
                }
                break;
                case 27:{
                    iv.setImageResource(R.drawable.remote_27_smc5326);
                }
                break;
                case 28:{
                    iv.setImageResource(R.drawable.remote_28_pt2262);
                }
                break;
                case 29:{
                    iv.setImageResource(R.drawable.remote_29_austdoor);
                }
                break;
                case 30:{
                    iv.setImageResource(R.drawable.remote_30_f9);
                }
                break;
                case 31:{
                    iv.setImageResource(R.drawable.remote_31_6225);
                }
                break;
                case 32:{
                    iv.setImageResource(R.drawable.remote_32_ys_1895r);
                }
                break;
                case 33:{
                    iv.setImageResource(R.drawable.remote_33_yh_1a2);
                }
                break;
                case 34:{
                    iv.setImageResource(R.drawable.remote_34_yh_1b2);
                }
                break;
                case 35:{
                    iv.setImageResource(R.drawable.remote_35_hy_26llc);
                }
                break;
                case 36:{
                    iv.setImageResource(R.drawable.remote_36_js_n23aa);
                }
                break;
                case 37:{
                    iv.setImageResource(R.drawable.remote_37_sj2010);
                }
                break;
                case 38:{
                    iv.setImageResource(R.drawable.remote_38_hd_08_js_909b);
                }
                break;
                case 39:{
                    iv.setImageResource(R.drawable.remote_39_yh_js979_a2);
                }
                break;
                case 40:{
                    iv.setImageResource(R.drawable.remote_40_hs_js_979_aa);
                }
                break;
                case 41:{
                    iv.setImageResource(R.drawable.remote_41_ty_js979_aa);
                }
                break;
                case 42:{
                    iv.setImageResource(R.drawable.remote_zt);
                }
                break;
                case 43:{
                    iv.setImageResource(R.drawable.remote_splt);
                }
                break;
                case 44:{
                    iv.setImageResource(R.drawable.remote_rm);
                }
                break;
                case 45:{
                    iv.setImageResource(R.drawable.remote_xsd);
                }
                break;
                case 46:{
                    iv.setImageResource(R.drawable.remote_mr);
                }
                break;
                case 47:{
                    iv.setImageResource(R.drawable.remote_kp);
                }
                break;
                case 48:{
                    iv.setImageResource(R.drawable.remote_somfy);
                }
                break;
                case 49:{
                    iv.setImageResource(R.drawable.remote_liftmaster);
                }
                break;
                case 50:{
                    iv.setImageResource(R.drawable.remote_doorhan_pro);
                }
                break;
                case 51:{
                    iv.setImageResource(R.drawable.remote_merlin);
                }
                break;
                case 52:{
                    iv.setImageResource(R.drawable.remote_rossi);
                }
                break;
                case 53:{
                    iv.setImageResource(R.drawable.remote_beninca_wp);
                }
                break;
                case 54:{
                    iv.setImageResource(R.drawable.remote_garrison);
                }
                break;
                case 55:{
                    iv.setImageResource(R.drawable.remote_bs_t18);
                }
                break;
                case 56:{
                    iv.setImageResource(R.drawable.remote_ossd);
                }
                break;
                case 57:{
                    iv.setImageResource(R.drawable.remote_omk);
                }
                break;
                case 58:{
                    iv.setImageResource(R.drawable.remote_ak);
                }
                break;
                case 59:{
                    iv.setImageResource(R.drawable.remote_dy);
                }
                break;
                // Code 60 sets a different drawable here than in the 9-group and project-16
                // tables, so the same saved brand value 60 looks different depending on the
                // project number.
                case 60:{
                    iv.setImageResource(R.drawable.remote_rt01);
                }
                break;
                // Any code above 60, such as 61, lands here and shows the code-0 drawable.
                default:
                    iv.setImageResource(R.drawable.remote_0_custom);
                    break;
            }

        } else if (deviceProject == 16) {
            switch (brand) {
                // Codes 0 to 63 here set exactly the same resources as the 9-group table,
                // including the mipmap icons for 61 to 63.
                case 0: {
                    iv.setImageResource(R.drawable.remote_0_custom);
                }
                break;
                case 1: {
                    iv.setImageResource(R.drawable.remote_1_beninca);
                }
                break;
                case 2: {
                    iv.setImageResource(R.drawable.remote_2_doorhan);
                }
                break;
                case 3: {
                    iv.setImageResource(R.drawable.remote_3_key);
                }
                break;
                case 4: {
                    iv.setImageResource(R.drawable.remote_4_gbd);
                }
                break;
                case 5: {
                    iv.setImageResource(R.drawable.remote_5_nice_flor);
                }
                break;
                case 6: {
                    iv.setImageResource(R.drawable.remote_6_dea);
                }
                break;
                case 7: {
                    iv.setImageResource(R.drawable.remote_7_peccinin);
                }
                break;
                case 8: {
                    iv.setImageResource(R.drawable.remote_8_fadini);
                }
                break;
                case 9: {
                    iv.setImageResource(R.drawable.remote_9_equo);
                }
                break;
                case 10: {
                    iv.setImageResource(R.drawable.remote_10_sommer);
                }
                break;
                case 11: {
                    iv.setImageResource(R.drawable.remote_11_horman_ecostar);
                }
                break;
                case 12: {
                    iv.setImageResource(R.drawable.remote_12_v2);
                }
                break;
                case 13: {
                    iv.setImageResource(R.drawable.remote_13_ata);
                }
                break;
                case 14: {
                    iv.setImageResource(R.drawable.remote_14_motorline);
                }
                break;
                case 15: {
                    iv.setImageResource(R.drawable.remote_15_centurion);
                }
                break;
                case 16: {
                    iv.setImageResource(R.drawable.remote_16_hiland);
                }
                break;
                case 17: {
                    iv.setImageResource(R.drawable.remote_17_faac);
                }
                break;
                case 18: {
                    iv.setImageResource(R.drawable.remote_18_yet);
                }
                break;
                case 19: {
                    iv.setImageResource(R.drawable.remote_19_bft);
                }
                break;
                case 20: {
                    iv.setImageResource(R.drawable.remote_20_alutech_at_4);
                }
                break;
                case 21: {
                    iv.setImageResource(R.drawable.remote_21_nice_smlio);
                }
                break;
                case 22:{
                    iv.setImageResource(R.drawable.remote_22_came_top_na);
                }
                break;
                case 23:{
                    iv.setImageResource(R.drawable.remote_23_came_top_ee);
                }
                break;
                case 24:{
                    iv.setImageResource(R.drawable.remote_24_came_top_ev);
                }
                break;
                case 25:{
                    iv.setImageResource(R.drawable.remote_25_hs1527);
                }
                break;
                case 26:{
                    iv.setImageResource(R.drawable.remote_26_ht6p20d);
                }
                break;
                case 27:{
                    iv.setImageResource(R.drawable.remote_27_smc5326);
                }
                break;
                case 28:{
                    iv.setImageResource(R.drawable.remote_28_pt2262);
                }
                break;
                case 29:{
                    iv.setImageResource(R.drawable.remote_29_austdoor);
                }
                break;
                case 30:{
                    iv.setImageResource(R.drawable.remote_30_f9);
                }
                break;
                case 31:{
                    iv.setImageResource(R.drawable.remote_31_6225);
                }
                break;
                case 32:{
                    iv.setImageResource(R.drawable.remote_32_ys_1895r);
                }
                break;
                case 33:{
                    iv.setImageResource(R.drawable.remote_33_yh_1a2);
                }
                break;
                case 34:{
                    iv.setImageResource(R.drawable.remote_34_yh_1b2);
                }
                break;
                case 35:{
                    iv.setImageResource(R.drawable.remote_35_hy_26llc);
                }
                break;
                case 36:{
                    iv.setImageResource(R.drawable.remote_36_js_n23aa);
                }
                break;
                case 37:{
                    iv.setImageResource(R.drawable.remote_37_sj2010);
                }
                break;
                case 38:{
                    iv.setImageResource(R.drawable.remote_38_hd_08_js_909b);
                }
                break;
                case 39:{
                    iv.setImageResource(R.drawable.remote_39_yh_js979_a2);
                }
                break;
                case 40:{
                    iv.setImageResource(R.drawable.remote_40_hs_js_979_aa);
                }
                break;
                case 41:{
                    iv.setImageResource(R.drawable.remote_41_ty_js979_aa);
                }
                break;
                case 42:{
                    iv.setImageResource(R.drawable.remote_zt);
                }
                break;
                case 43:{
                    iv.setImageResource(R.drawable.remote_splt);
                }
                break;
                case 44:{
                    iv.setImageResource(R.drawable.remote_rm);
                }
                break;
                case 45:{
                    iv.setImageResource(R.drawable.remote_xsd);
                }
                break;
                case 46:{
                    iv.setImageResource(R.drawable.remote_mr);
                }
                break;
                case 47:{
                    iv.setImageResource(R.drawable.remote_kp);
                }
                break;
                case 48:{
                    iv.setImageResource(R.drawable.remote_somfy);
                }
                break;
                case 49:{
                    iv.setImageResource(R.drawable.remote_liftmaster);
                }
                break;
                case 50:{
                    iv.setImageResource(R.drawable.remote_doorhan_pro);
                }
                break;
                case 51:{
                    iv.setImageResource(R.drawable.remote_merlin);
                }
                break;
                case 52:{
                    iv.setImageResource(R.drawable.remote_rossi);
                }
                break;
                case 53:{
                    iv.setImageResource(R.drawable.remote_beninca_wp);
                }
                break;
                case 54:{
                    iv.setImageResource(R.drawable.remote_garrison);
                }
                break;
                case 55:{
                    iv.setImageResource(R.drawable.remote_bs_t18);
                }
                break;
                case 56:{
                    iv.setImageResource(R.drawable.remote_ossd);
                }
                break;
                case 57:{
                    iv.setImageResource(R.drawable.remote_omk);
                }
                break;
                case 58:{
                    iv.setImageResource(R.drawable.remote_ak);
                }
                break;
                case 59:{
                    iv.setImageResource(R.drawable.remote_dy);
                }
                break;
                case 60:{
                    iv.setImageResource(R.drawable.autozon);
                }
                break;
                case 61:{
                    iv.setImageResource(R.mipmap.icon_6p20b);
                }
                break;
                case 62:{
                    iv.setImageResource(R.mipmap.icon_pt2240);
                }
                break;
                case 63:{
                    iv.setImageResource(R.mipmap.icon_sc128);
                }
                break;
                // Code 65 appears only in this table; under any other project value it falls to
                // that table's default instead. Under project 8 that default leaves the image as
                // it was.
                case 65:{
                    iv.setImageResource(R.drawable.remote_65_faac);
                }
                break;
                // Catches 64, anything above 65 and negative values, all of which show the code-0
                // drawable.
                default:
                    iv.setImageResource(R.drawable.remote_0_custom);
                    break;
            }
        } else {
            switch (brand) {
                // For example, with a project value of 0 and brand 41 the row shows the last
                // listed drawable, while brand 42, which the 9-group table maps to its own icon,
                // falls to the default here.
                case 0: {
                    iv.setImageResource(R.drawable.remote_0_custom);
                }
                break;
                case 1: {
                    iv.setImageResource(R.drawable.remote_1_beninca);
                }
                break;
                case 2: {
                    iv.setImageResource(R.drawable.remote_2_doorhan);
                }
                break;
                case 3: {
                    iv.setImageResource(R.drawable.remote_3_key);
                }
                break;
                case 4: {
                    iv.setImageResource(R.drawable.remote_4_gbd);
                }
                break;
                case 5: {
                    iv.setImageResource(R.drawable.remote_5_nice_flor);
                }
                break;
                case 6: {
                    iv.setImageResource(R.drawable.remote_6_dea);
                }
                break;
                case 7: {
                    iv.setImageResource(R.drawable.remote_7_peccinin);
                }
                break;
                case 8: {
                    iv.setImageResource(R.drawable.remote_8_fadini);
                }
                break;
                case 9: {
                    iv.setImageResource(R.drawable.remote_9_equo);
                }
                break;
                case 10: {
                    iv.setImageResource(R.drawable.remote_10_sommer);
                }
                break;
                case 11: {
                    iv.setImageResource(R.drawable.remote_11_horman_ecostar);
                }
                break;
                case 12: {
                    iv.setImageResource(R.drawable.remote_12_v2);
                }
                break;
                case 13: {
                    iv.setImageResource(R.drawable.remote_13_ata);
                }
                break;
                case 14: {
                    iv.setImageResource(R.drawable.remote_14_motorline);
                }
                break;
                case 15: {
                    iv.setImageResource(R.drawable.remote_15_centurion);
                }
                break;
                case 16: {
                    iv.setImageResource(R.drawable.remote_16_hiland);
                }
                break;
                case 17: {
                    iv.setImageResource(R.drawable.remote_17_faac);
                }
                break;
                case 18: {
                    iv.setImageResource(R.drawable.remote_18_yet);
                }
                break;
                case 19: {
                    iv.setImageResource(R.drawable.remote_19_bft);
                }
                break;
                case 20: {
                    iv.setImageResource(R.drawable.remote_20_alutech_at_4);
                }
                break;
                case 21: {
                    iv.setImageResource(R.drawable.remote_21_nice_smlio);
                }
                break;
                case 22:{
                    iv.setImageResource(R.drawable.remote_22_came_top_na);
                }
                break;
                case 23:{
                    iv.setImageResource(R.drawable.remote_23_came_top_ee);
                }
                break;
                case 24:{
                    iv.setImageResource(R.drawable.remote_24_came_top_ev);
                }
                break;
                // Codes 25 to 28 set the same four drawables that project 8 lists under 18 to 21.
                case 25:{
                    iv.setImageResource(R.drawable.remote_25_hs1527);
                }
                break;
                case 26:{
                    iv.setImageResource(R.drawable.remote_26_ht6p20d);
                }
                break;
                case 27:{
                    iv.setImageResource(R.drawable.remote_27_smc5326);
                }
                break;
                case 28:{
                    iv.setImageResource(R.drawable.remote_28_pt2262);
                }
                break;
                case 29:{
                    iv.setImageResource(R.drawable.remote_29_austdoor);
                }
                break;
                case 30:{
                    iv.setImageResource(R.drawable.remote_30_f9);
                }
                break;
                case 31:{
                    iv.setImageResource(R.drawable.remote_31_6225);
                }
                break;
                case 32:{
                    iv.setImageResource(R.drawable.remote_32_ys_1895r);
                }
                break;
                case 33:{
                    iv.setImageResource(R.drawable.remote_33_yh_1a2);
                }
                break;
                case 34:{
                    iv.setImageResource(R.drawable.remote_34_yh_1b2);
                }
                break;
                case 35:{
                    iv.setImageResource(R.drawable.remote_35_hy_26llc);
                }
                break;
                case 36:{
                    iv.setImageResource(R.drawable.remote_36_js_n23aa);
                }
                break;
                case 37:{
                    iv.setImageResource(R.drawable.remote_37_sj2010);
                }
                break;
                case 38:{
                    iv.setImageResource(R.drawable.remote_38_hd_08_js_909b);
                }
                break;
                case 39:{
                    iv.setImageResource(R.drawable.remote_39_yh_js979_a2);
                }
                break;
                case 40:{
                    iv.setImageResource(R.drawable.remote_40_hs_js_979_aa);
                }
                break;
                case 41:{
                    iv.setImageResource(R.drawable.remote_41_ty_js979_aa);
                }
                break;
                // Codes 42 and above, and negative codes, show the code-0 drawable here, so data
                // saved under a wider table still gets an icon under this project value.
                default:
                    iv.setImageResource(R.drawable.remote_0_custom);
                    break;
            }
        }
    }


    /**
     * Holds the two child views of one inflated row so that getView can bind data without
     * searching the row again. It is declared as a non-static inner class, so each holder also
     * keeps a reference to the adapter instance that created it.
     */
    public class ViewHolder {
        /**
         * Set once when the row is inflated; receives the entry's "r_name" text on every bind.
         */
        TextView textView;
        /**
         * Set once when the row is inflated; its image is set by setImage on every bind.
         */
        ImageView imageView;
    }

}
