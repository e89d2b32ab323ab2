/*
 * Builds a city picker from the string array city_list: a full list indexed by LetterListView, a
 * filtered list fed by the search box, and a shortcut row for the last chosen city read from the
 * records table. Every pick goes through choose, which stores the name in the table and asks the
 * presenter for getDistrict. The public getDistrict then returns the name to the caller and closes
 * the screen. initData must run first, because it opens the database helper and fills allCities,
 * which search, the letter index and both list clicks all read.
 */
package com.valtato.materials.ui.city.activity;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valtato.materials.R;
import com.valtato.materials.base.BaseActivity;
import com.valtato.materials.baseBean.NullBean;
import com.valtato.materials.db.CitySQLiteOpenHelper;
import com.valtato.materials.ui.city.presenter.CityPresenter;
import com.valtato.materials.ui.city.view.LetterListView;
import com.valtato.materials.util.XEditTextUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择城市: all cities grouped by initial letter with an A-Z index, a search box, and the city
 * chosen last (kept in citys.db). The chosen city is sent to the server, then handed back to the
 * caller as result code 2 with the extra "result".
 */
public class CityActivity extends BaseActivity<CityPresenter> {

    LinearLayout mToolbar;
    XEditTextUtil searchContentEt;
    ListView totalCityLv;
    LetterListView lettersLv;
    ListView searchCityLv;
    TextView noSearchDataTv;
    TextView tv_right;
    RelativeLayout rl_left;
    TextView city_name;
    LinearLayout city_ll;

    public static final int RESULT_CODE = 2;

    /**
     * Filled once in initData and never changed afterwards; positions in totalCityLv map straight
     * onto it, so the click and letter handlers index it directly.
     */
    private List<City> allCities = new ArrayList<>();
    /**
     * Backs searchAdapter and is refilled in place by search, so the adapter keeps the same list
     * object and only needs notifyDataSetChanged.
     */
    private List<City> searchCities = new ArrayList<>();
    private CityAdapter searchAdapter;
    private CitySQLiteOpenHelper helper;

    @Override
    public int getLayoutId() {
        return R.layout.city_activity;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        helper = new CitySQLiteOpenHelper(this);
        // Each entry is "letter|name", already in letter order.
        for (String item : getResources().getStringArray(R.array.city_list)) {
            // The bar is escaped because split takes a regular expression; an entry without a bar
            // leaves one element, and parts[1] then throws ArrayIndexOutOfBoundsException.
            String[] parts = item.split("\\|");
            allCities.add(new City(parts[0], parts[1]));
        }
        totalCityLv.setAdapter(new CityAdapter(context, allCities, true));
        totalCityLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                choose(allCities.get(position).name);
            }
        });
        searchAdapter = new CityAdapter(context, searchCities, false);
        searchCityLv.setAdapter(searchAdapter);
        searchCityLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                choose(searchCities.get(position).name);
            }
        });
        lettersLv.setOnTouchingLetterChangedListener(new LetterListView.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // Jumps to the first city whose letter equals the touched one; if no city is filed
                // under that letter, the loop ends without moving the list.
                for (int i = 0; i < allCities.size(); i++) {
                    if (allCities.get(i).letter.equals(s)) {
                        totalCityLv.setSelection(i);
                        break;
                    }
                }
            }
        });
        searchContentEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit, so the shown list follows each typed or deleted character;
                // trimming makes a box holding only spaces count as empty.
                search(s.toString().trim());
            }
        });
        rl_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the box fires afterTextChanged with empty text, which brings back the
                // full list and the index.
                searchContentEt.setTextEx("");
            }
        });

        final String lastCity = queryLastCity();
        // With no stored record the shortcut row is hidden and gets no click listener.
        if (lastCity == null) {
            city_ll.setVisibility(View.GONE);
        } else {
            city_name.setText(lastCity);
            city_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    choose(lastCity);
                }
            });
        }
        // Sets the starting views: full list and index shown, search list and empty hint hidden.
        search("");
    }

    private void search(String text) {
        // Empty text only switches the views back; searchCities keeps its last matches until the
        // next non-empty search.
        if (text.length() == 0) {
            totalCityLv.setVisibility(View.VISIBLE);
            lettersLv.setVisibility(View.VISIBLE);
            searchCityLv.setVisibility(View.GONE);
            noSearchDataTv.setVisibility(View.GONE);
            return;
        }
        searchCities.clear();
        for (City city : allCities) {
            // A city matches when its name contains the text (case-sensitive) or the text is its
            // whole letter ignoring case, so typing "b" lists every city filed under B.
            if (city.name.contains(text) || city.letter.equalsIgnoreCase(text)) {
                searchCities.add(city);
            }
        }
        searchAdapter.notifyDataSetChanged();
        totalCityLv.setVisibility(View.GONE);
        lettersLv.setVisibility(View.GONE);
        // Exactly one of the search list and the no-data hint is visible: with zero matches the
        // hint shows.
        searchCityLv.setVisibility(searchCities.size() > 0 ? View.VISIBLE : View.GONE);
        noSearchDataTv.setVisibility(searchCities.size() > 0 ? View.GONE : View.VISIBLE);
    }

    private void choose(String city) {
        // Saved before the server request, so the city becomes the last record even if the request
        // never returns.
        saveCity(city);
        getP().getDistrict(city);
    }

    /**
     * The bean is ignored; only the city name goes back, under key "result" with RESULT_CODE.
     */
    public void getDistrict(NullBean bean, String city) {
        Intent intent = new Intent();
        intent.putExtra("result", city);
        setResult(RESULT_CODE, intent);
        finish();
    }

    /**
     * Keeps the city as the latest record (an older record of the same city is dropped).
     */
    private void saveCity(String city) {
        SQLiteDatabase db = helper.getWritableDatabase();
        // Deleting first keeps at most one row per name; queryLastCity then reads whichever row
        // has the highest id.
        db.execSQL("delete from records where name = ?", new Object[]{city});
        db.execSQL("insert into records(name) values(?)", new Object[]{city});
        db.close();
    }

    private String queryLastCity() {
        SQLiteDatabase db = helper.getReadableDatabase();
        Cursor cursor = db.rawQuery("select name from records order by id desc limit 1", null);
        // An empty table gives no row, so null is returned and initData hides the shortcut row.
        String name = cursor.moveToFirst() ? cursor.getString(0) : null;
        cursor.close();
        db.close();
        return name;
    }

    @Override
    public CityPresenter newP() {
        return new CityPresenter();
    }

    private static class City {
        String letter;
        String name;

        City(String letter, String name) {
            this.letter = letter;
            this.name = name;
        }
    }

    /**
     * The city rows; with showLetter the first city of each letter shows the letter above it.
     */
    private static class CityAdapter extends BaseAdapter {
        private Context context;
        private List<City> list;
        private boolean showLetter;

        CityAdapter(Context context, List<City> list, boolean showLetter) {
            this.context = context;
            this.list = list;
            this.showLetter = showLetter;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.city_list_item, parent, false);
            }
            TextView letter = (TextView) convertView.findViewById(R.id.letter);
            TextView name = (TextView) convertView.findViewById(R.id.name);
            City city = list.get(position);
            // The letter header shows on the first row and wherever the letter differs from the
            // row above: for two A cities followed by a B city, rows 0 and 2 show their letter.
            // Both branches set visibility because a recycled row may still carry the previous
            // row's state.
            if (showLetter && (position == 0 || !list.get(position - 1).letter.equals(city.letter))) {
                letter.setVisibility(View.VISIBLE);
                letter.setText(city.letter);
            } else {
                letter.setVisibility(View.GONE);
            }
            name.setText(city.name);
            return convertView;
        }
    }
}
