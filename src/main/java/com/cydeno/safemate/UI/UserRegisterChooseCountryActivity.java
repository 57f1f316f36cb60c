/*
 * Country picker that lists every name from CountryManager and narrows the list as the user types
 * in the search box. It returns the chosen country's CountryManager index to the caller as result
 * code 1. A position-to-index map bridges the shown list and the manager's full list, because
 * filtering renumbers the rows.
 */
package com.cydeno.safemate.UI;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.SimpleAdapter;

import com.cydeno.safemate.Base.BaseUI;
import com.cydeno.safemate.Model.CountryManager;
import com.cydeno.safemate.R;

import java.util.ArrayList;
import java.util.HashMap;

public class UserRegisterChooseCountryActivity extends BaseUI implements View.OnClickListener {

    private CountryManager countrymanager;
    private ImageButton backbtn;
    private SearchView countrysearchview;
    private ListView countrylistview;
    private ArrayList<String> countriesnamelist;
    private ArrayList<HashMap<String,Object>> countrieslist;
    /**
     * Maps a row position in the current ListView to the country's index in CountryManager, so a
     * tap on a filtered row still returns the right country.
     */
    private HashMap<Integer,Integer>countriesmap;//保存列表索引和CountryManager中的实际索引对应关系

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_register_choose_country);
        initCountries();
        initView();
    }
    // onClick 函数----基本点击触发器
    // onClick function----basic click trigger
    @Override
    public void onClick(View v) {
        if(v.getId()==R.id.user_register_choose_country_back)
            finish();
    }
    // initCountries----初始化国家数据、国家名称
    // initCountries----initial country data and country names
    private  void   initCountries(){
        // The name list is loaded once here, and initView and searchItem both read it, so it must
        // be ready before initView runs.
        countrymanager=new CountryManager(this);
        countriesnamelist=countrymanager.getCountriesName();
    }
    // initView ----界面初始化函数
    // initView ---- interface initialization function
    private  void initView(){
        backbtn=(ImageButton) findViewById(R.id.user_register_choose_country_back);
        if(backbtn!=null)
            backbtn.setOnClickListener(this);
        countrysearchview=(SearchView) findViewById(R.id.user_register_choose_country_search_view);
        if(countrysearchview!=null)
            countrysearchview.setOnQueryTextListener(querytextlistener);
        countrylistview=(ListView)findViewById(R.id.user_register_choose_country_list_view);

        countrieslist = new ArrayList<HashMap<String, Object>>();
        countriesmap= new HashMap<Integer, Integer>();
        // With no filter, row i shows country i, so the map starts as identity: 0→0, 1→1 and so
        // on.
        int mapkey=0;//列表索引
        for (int i = 0; i < countriesnamelist.size(); i++)
        {
            //HashMap<key,value>：把一条内容的各个属性封装到一个HashMap中
            HashMap<String, Object> map = new HashMap<String, Object>();
            map.put("ItemName", countriesnamelist.get(i));
            countrieslist.add(map);//加入列表
            countriesmap.put(mapkey++,i);
        }

        SimpleAdapter simpleAdapter=new SimpleAdapter(this,countrieslist,
                R.layout.user_register_choose_country_listview_item,new String[]{"ItemName"},new int[]{R.id.listview_areaname});
        countrylistview.setAdapter(simpleAdapter);
        countrylistview.setOnItemClickListener(choosecountryitemlistener);
    }
    // choosecountryitemlistener----国家列表选择监听器
    // choosecountryitemlistener----country list selection listener
    private AdapterView.OnItemClickListener choosecountryitemlistener =new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Intent intent=new Intent();
            // Translates the tapped row back through the map. For example, after searching "ch" in
            // [Austria, Chad, Chile], tapping row 1 returns index 2 (Chile).
            intent.putExtra("user_register_choose_country_area",countriesmap.get(position));
            // Result code 1 is the value the registration screen accepts for request 101.
            setResult(1,intent);
            finish();
        }
    };
    // querytextlistener----国家文字搜索监听器
    // querytextlistener---- country text search listener
    private SearchView.OnQueryTextListener querytextlistener=new SearchView.OnQueryTextListener() {
        @Override
        public boolean onQueryTextSubmit(String s) {
            return false;
        }
        //文本变化直接模糊搜索关键字，然后进行列表显示
        @Override
        public boolean onQueryTextChange(String s) {
            ArrayList<HashMap<String, Object>> searchlist=searchItem(s);
            updateLayout(searchlist);
            return false;
        }
    };
    // searchItem----根据输入内容模糊搜索国家名称
    // searchItem----fuzzy search for country names based on input content
    private ArrayList<HashMap<String, Object>> searchItem(String constraint) {
        int mapkey=0;//列表索引
        ArrayList<HashMap<String, Object>> searchlist = new ArrayList<HashMap<String, Object>>();
        //遍历原始数据找到constraint关键字相关
        for (int i = 0; i < countriesnamelist.size(); i++) {
            if (countriesnamelist.get(i).toLowerCase().indexOf(//转成小写比较
                    constraint.toLowerCase()) != -1) {//如果存在
                HashMap<String, Object> map = new HashMap<String, Object>();//创建filterlist项目
                map.put("ItemName", countriesnamelist.get(i));
                searchlist.add(map);//加入列表
                // Rows are numbered from 0 in match order, so the k-th match's position points to
                // its real index. This overwrites only the first k keys of the shared map.
                countriesmap.put(mapkey++,i);
            }
        }
        return searchlist;
    }
    // updateLayout----更新布局，用模糊搜索列表替换原始列表
    // updateLayout----update layout, replace the original list with fuzzy search list
    private void updateLayout(ArrayList<HashMap<String, Object>> searchlist){
        // Swaps in a new adapter over the filtered rows. It must follow searchItem so the rows and
        // the map agree.
        SimpleAdapter simpleAdapter=new SimpleAdapter(this,searchlist,
                R.layout.user_register_choose_country_listview_item,new String[]{"ItemName"},new int[]{R.id.listview_areaname});
        countrylistview.setAdapter(simpleAdapter);
    }
}
