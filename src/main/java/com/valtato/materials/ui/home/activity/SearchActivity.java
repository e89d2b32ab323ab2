/*
 * Runs a search screen with a saved-history panel. initData loads past terms from a SeachDbDao
 * into strings, shows them as tags in tabLayout2, and wires the text box's search key, text
 * watcher and tag clicks. Submitting by the keyboard search key or by rl_right stores a new
 * non-blank term in the database and puts it at the front of strings. It then asks the handler to
 * trim the list and rebuild the tags, and opens SearchListActivity with the box text.
 * search_delete wipes both the database history and strings.
 */
package com.valtato.materials.ui.home.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import cn.droidlover.xdroidmvp.router.Router;

import com.valtato.materials.R;
import com.valtato.materials.base.BaseActivity;
import com.valtato.materials.db.SeachDbDao;
import com.valtato.materials.ui.home.presenter.SearchPresenter;
import com.valtato.materials.util.SoftKeyBoardListener;
import com.valtato.materials.util.XEditTextUtil;
import com.valtato.materials.widget.flowlayout.FlowLayout;
import com.valtato.materials.widget.flowlayout.TagAdapter;
import com.valtato.materials.widget.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity<SearchPresenter> {
    @BindView(R.id.rl_left)
    RelativeLayout rl_left;
    @BindView(R.id.edit)
    XEditTextUtil head_search;
    @BindView(R.id.tabLayout)
    TagFlowLayout tabLayout;
    @BindView(R.id.tabLayout2)
    TagFlowLayout tabLayout2;
    @BindView(R.id.search_ll)
    LinearLayout search_ll;
    @BindView(R.id.rl_right)
    LinearLayout rl_right;
    @BindView(R.id.search_delete)
    ImageView search_delete;
    String aa;
    private LayoutInflater mInflater;
    private SeachDbDao mSeachDbDao;
    private TextView tv;
    /**
     * Saved search terms in display order, with new terms added at index 0 so the newest comes
     * first; handleMessage keeps it to at most 10 entries.
     */
    private List<String> strings;

    @Override
    public void initData(Bundle savedInstanceState) {

        // Focus is requested in touch mode so the box is ready for typing as soon as the screen
        // opens.
        head_search.setFocusable(true);

        head_search.setFocusableInTouchMode(true);

        head_search.requestFocus();

        mInflater = LayoutInflater.from(this);
        mSeachDbDao = new SeachDbDao(this);

        if (strings == null) {
            strings = new ArrayList<>();
        }
        // queryData with an empty string replaces the list created just above. The history panel
        // is made visible only when this returns at least one term; otherwise it keeps the
        // visibility the layout gives it.
        strings = mSeachDbDao.queryData("");
        if (strings.size() > 0) {
            search_ll.setVisibility(View.VISIBLE);
        }

        tabLayout2.setAdapter(new TagAdapter<String>(strings) {
            @Override
            public View getView(FlowLayout parent, int position, String o) {
                tv = (TextView) mInflater.inflate(R.layout.home_searche_tv, tabLayout2, false);
                tv.setText(o);
                return tv;
            }
        });

        head_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                switch (actionId) {
                    case EditorInfo.IME_ACTION_SEARCH:
                        SoftKeyBoardListener.hideKeyboard(head_search);
                        // A blank term, or one the DAO already has, is not stored or added to
                        // strings, so this path never lists a duplicate. The search below is still
                        // launched either way. For input "  shoe " the stored and listed term is
                        // "shoe".
                        if (head_search.getText().toString().trim().length() != 0 && !mSeachDbDao.hasData(head_search.getText().toString().trim())) {
                            mSeachDbDao.insertData(head_search.getText().toString().trim());
                            String s = head_search.getText().toString().trim();
                            strings.add(0, s);
                            // A what-1 message with zero delay rebuilds the tags on a later pass
                            // of the main loop rather than inside this listener.
                            handler.sendEmptyMessageDelayed(1, 0);
                        }
                        SearchListActivity.toSearchListActivity(context, head_search.getTextEx().toString(), 0);
                        // Returning true consumes the search action. Any other action returns
                        // false, so the editor's default handling still runs.
                        return true;
                    default:
                        break;
                }
                return false;
            }
        });

        head_search.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the box, whether by typing or by setText, brings the history panel
                // back.
                if (s.length() == 0) {
                    search_ll.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1,
                                          int i2) {
                temp = charSequence;
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Moves the cursor to the end after every change, including text set from a tag
                // click.
                head_search.setSelection((editable.length()));
                // temp holds the text from before this change, so the panel is also shown on the
                // first edit made to an empty box.
                if (temp.length() == 0) {
                    search_ll.setVisibility(View.VISIBLE);
                }
            }
        });

        tabLayout2.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // A tag fills the box with its term but does not search; the user still has to
                // press search or rl_right.
                head_search.setText(strings.get(position).toString());
                head_search.setSelection(head_search.getText().length());
                return true;
            }
        });
    }


    @OnClick({R.id.rl_left, R.id.rl_right, R.id.search_delete})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.rl_left:
                finish();
                break;
            case R.id.rl_right:
                // Same store-then-search steps as the keyboard search key, with the trimmed term
                // also kept in aa.
                if (head_search.getText().toString().trim().length() != 0 && !mSeachDbDao.hasData(head_search.getText().toString().trim())) {
                    mSeachDbDao.insertData(head_search.getText().toString().trim());
                    aa = head_search.getText().toString().trim();
                    strings.add(0, aa);
                    handler.sendEmptyMessageDelayed(1, 0);
                }
                SearchListActivity.toSearchListActivity(context, head_search.getTextEx().toString(), 0);
                break;
            case R.id.search_delete:
                mSeachDbDao.deleteData();
                if (strings.size() > 0) {
                    strings.clear();
                }
                // The rebuild message is sent after strings is emptied, so the tags are redrawn
                // with no entries.
                handler.sendEmptyMessageDelayed(1, 0);
                // setText("") fires the watcher, which makes search_ll visible. Hiding it on the
                // next line must come after this call, or the panel would reappear.
                head_search.setText("");
                search_ll.setVisibility(View.GONE);
                break;
        }
    }

    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {//查询记录， 动态显示
                // Keeps only the first 10 terms. With 12 entries the loop removes indices 11 and
                // 10, leaving 0 to 9. At exactly 10 nothing is removed, but del10 on the DAO is
                // still called.
                if (strings.size() >= 10) {
                    int size = strings.size();
                    for (int i = size - 1; i >= 10; i--) {
                        strings.remove(i);
                    }
                    mSeachDbDao.del10();
                }
                // A new adapter is set each time so the tags are redrawn from the current contents
                // of strings.
                tabLayout2.setAdapter(new TagAdapter<String>(strings) {
                    @Override
                    public View getView(FlowLayout parent, int position, String o) {
                        tv = (TextView) mInflater.inflate(R.layout.home_searche_tv, tabLayout2, false);
                        tv.setText(o);
                        return tv;
                    }
                });
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Starts this screen from the given activity through the Router helper.
     */
    public static void toSearchActivity(Activity activity) {
        Router.newIntent(activity).to(SearchActivity.class).launch();
    }

    @Override
    public SearchPresenter newP() {
        return new SearchPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.search_activity;
    }

}
