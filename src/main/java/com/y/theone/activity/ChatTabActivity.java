/*
 * Hosts three chat pages in a tabbed pager and refreshes a page's data each time its tab is
 * chosen. init builds the adapter, links the tab strip to the pager, and sets the icons. It also
 * adds a tab listener that swaps the active icons and calls the adapter's refreshFragment, and it
 * creates a connectivity receiver. onResume registers that receiver and onPause unregisters it, so
 * the no-internet icon updates only while the screen is in the foreground. The adapter remembers
 * the live fragment at each position so that refreshes reach the instance on screen.
 */
package com.y.theone.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.y.theone.R;
import com.y.theone.fragment.BarzakhFragment;
import com.y.theone.fragment.ChatFragment;
import com.y.theone.fragment.LikeFragment;
import com.y.theone.helper.CustomViewPager;
import com.y.theone.utilities.Functions;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

public class ChatTabActivity extends AppCompatActivity {
    /**
     * Indexed by tab position. Entry 0 is the active dialog icon because the first tab starts
     * selected, and the selection listener, added later, is not called for that initial state.
     */
    private int[] tabIcons = {
            R.drawable.chat_dialog_active,
            R.drawable.chat_like,
            R.drawable.chat_barzakh
    };
    @BindView(R.id.viewpager)
    CustomViewPager viewpager;
    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivMyProfile)
    ImageView ivMyProfile;
    @BindView(R.id.clBackProfile)
    ConstraintLayout clBackProfile;
    @BindView(R.id.ivNoInternet)
    ImageView ivNoInternet;
    /**
     * Static reference to the most recently created instance, set in init() and cleared in
     * onDestroy.
     */
    public static Activity mContext;
    /**
     * Created in init, which runs from onCreate before the first onResume. Registration in
     * onResume is paired with unregistration in onPause.
     */
    BroadcastReceiver broadcastReceiver;
    private ViewPagerAdapter adapter;
    private Timer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Functions.adjustFontScale(this, getResources().getConfiguration());
        setContentView(R.layout.activity_chat_tab);
        ButterKnife.bind(this);
        init();
    }

    @Override
    protected void onDestroy() {
        // Clears the static reference only if it still points here, so destroying an older
        // instance does not wipe a newer instance's reference.
        if (mContext == this)
            mContext = null;
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (broadcastReceiver != null)
            unregisterReceiver(broadcastReceiver);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (broadcastReceiver != null) {
            IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
            registerReceiver(broadcastReceiver, filter);
        }
    }

    /**
     * The page count and titles come from the addFrag lists. getItem builds a fresh fragment for
     * each position, and instantiateItem keeps the page, new or restored, in the typed field that
     * refreshFragment uses.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();
        private ChatFragment chatFragment;
        private LikeFragment likeFragment;
        private BarzakhFragment barzakhFragment;

        public ViewPagerAdapter(FragmentManager supportFragmentManager) {
            super(supportFragmentManager);

        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    // getItem is reached through super.instantiateItem only when the fragment
                    // manager holds no fragment for this position yet. The new instance is also
                    // recorded in the typed field.
                    chatFragment = new ChatFragment();
                    return chatFragment;
                case 1:
                    likeFragment = new LikeFragment();
                    return likeFragment;
                case 2:
                    barzakhFragment = new BarzakhFragment();
                    return barzakhFragment;
                default:
                    // Never reached with the three addFrag calls in init, because getCount limits
                    // positions to 0 through 2.
                    return null;
            }
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // super returns the fragment the fragment manager already holds for this position,
            // such as one restored after recreation, or else calls getItem. Storing that result
            // keeps the typed fields pointing at the displayed page rather than at a discarded new
            // instance.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            switch (position) {
                case 0:
                    chatFragment = (ChatFragment) fragment;
                    break;
                case 1:
                    likeFragment = (LikeFragment) fragment;
                    break;
                case 2:
                    barzakhFragment = (BarzakhFragment) fragment;
                    break;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        public void addFrag(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }

        /**
         * refreshFragment(pos) needs page pos to have been instantiated first, because the typed
         * field is set in instantiateItem.
         */
        public void refreshFragment(int pos) {
            switch (pos) {
                case 0:
                    chatFragment.refreshApi();
                    break;
                case 1:
                    likeFragment.refreshData();
                    break;
                case 2:
                    // The handler is bound to the calling thread's looper, which is the main
                    // thread when called from the tab listener, and it runs the Barzakh refresh
                    // one second later.
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            barzakhFragment.refershData();
                        }
                    }, 1000);
                    break;
            }
        }

    }

    private void init() {
        mContext = this;
        ivMyProfile.setImageResource(R.drawable.chat_icon);
        tvTitle.setText(getResources().getString(R.string.message));
        adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFrag(new ChatFragment(), "Dialogs");
        adapter.addFrag(new LikeFragment(), "New Likes");
        adapter.addFrag(new BarzakhFragment(), "Barzakh");
        viewpager.setAdapter(adapter);
        viewpager.setOffscreenPageLimit(0);
        // setupWithViewPager creates the tabs from the adapter's titles, so icons can be set only
        // after this call. getTabAt for positions 0 to 2 relies on the three addFrag calls.
        tabs.setupWithViewPager(viewpager);
        viewpager.disableScroll(true);
        tabs.getTabAt(0).setIcon(tabIcons[0]);
        tabs.getTabAt(1).setIcon(tabIcons[1]);
        tabs.getTabAt(2).setIcon(tabIcons[2]);
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                Log.d("checkFragmentCall", "onTabSelected: " + tab.getText());
                // Each branch gives the chosen tab its active icon, resets the other two tabs to
                // inactive icons, and then refreshes that page. Example: selecting tab 1 shows
                // chat_like_active, chat_dialog and chat_barzakh, then calls
                // likeFragment.refreshData.
                switch (tab.getPosition()) {
                    case 0:
                        tab.setIcon(R.drawable.chat_dialog_active);
                        tabs.getTabAt(1).setIcon(R.drawable.chat_like);
                        tabs.getTabAt(2).setIcon(R.drawable.chat_barzakh);
                        adapter.refreshFragment(tab.getPosition());
                        break;
                    case 1:
                        tab.setIcon(R.drawable.chat_like_active);
                        tabs.getTabAt(0).setIcon(R.drawable.chat_dialog);
                        tabs.getTabAt(2).setIcon(R.drawable.chat_barzakh);
                        adapter.refreshFragment(tab.getPosition());
                        break;
                    case 2:
                        tab.setIcon(R.drawable.chat_barzakh_active);
                        tabs.getTabAt(0).setIcon(R.drawable.chat_dialog);
                        tabs.getTabAt(1).setIcon(R.drawable.chat_like);
                        adapter.refreshFragment(tab.getPosition());
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(final Context context, final Intent intent) {
                // Only broadcasts that carry extras trigger a connectivity check.
                Bundle extras = intent.getExtras();
                if (extras != null) {
                    // A receiver registered without a handler gets onReceive on the main thread,
                    // so this handler posts there and the delayed runnable can change ivNoInternet
                    // directly. The check runs one second after the broadcast.
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (Functions.internetConnectionAvailable(1000)) {
                                ivNoInternet.setVisibility(View.GONE);
                            } else {
                                ivNoInternet.setVisibility(View.VISIBLE);
                            }
                        }
                    }, 1000);
                }
            }
        };
    }

    @OnClick(R.id.clBackProfile)
    public void backClick() {
        finish();
    }
}
