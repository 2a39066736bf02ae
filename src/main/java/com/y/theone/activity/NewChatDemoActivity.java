/*
 * Hosts three bottom navigation tabs, each swapping a different fragment into the frameMain
 * container: chat at position 0, like at 1 and barzakh at 2. init builds the tabs, styles the bar
 * and shows the chat fragment straight away. Only then does it install the tab listener, so the
 * initial selection does not pass through that listener. Every tab tap, including a tap on the tab
 * already shown, commits a fresh fragment instance.
 */
package com.y.theone.activity;

import android.graphics.Color;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationItem;
import com.y.theone.R;
import com.y.theone.fragment.BarzakhFragment;
import com.y.theone.fragment.ChatFragment;
import com.y.theone.fragment.LikeFragment;

public class NewChatDemoActivity extends AppCompatActivity {

    @BindView(R.id.bottom_navigation)
    AHBottomNavigation bottom_navigation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_chat_demo);
        ButterKnife.bind(this);

        init();
    }

    private void init() {

        // The order of adding items sets positions 0, 1 and 2, which the tab listener switches on;
        // titles are hidden below, so only the drawable identifies each tab.
        AHBottomNavigationItem item1 = new AHBottomNavigationItem("tab 1", R.drawable.chat, R.color.color_tab_1);
        AHBottomNavigationItem item2 = new AHBottomNavigationItem("tab 2", R.drawable.right_tick, R.color.color_tab_4);
        AHBottomNavigationItem item3 = new AHBottomNavigationItem("tab 3", R.drawable.bold, R.color.color_tab_2);

        bottom_navigation.addItem(item1);
        bottom_navigation.addItem(item2);
        bottom_navigation.addItem(item3);
        //Set Default bg..

        bottom_navigation.setDefaultBackgroundColor(Color.parseColor("#FEFEFE"));
        bottom_navigation.setAccentColor(Color.parseColor("#252B69"));
        bottom_navigation.setInactiveColor(Color.parseColor("#747474"));
        // Force tint applies the accent and inactive colors to the icons themselves.
        bottom_navigation.setForceTint(true);
        bottom_navigation.setNotificationBackgroundColor(Color.parseColor("#F63D2B"));
        //Set Hide titles..
        bottom_navigation.setTitleState(AHBottomNavigation.TitleState.ALWAYS_HIDE);

        // The chat fragment is placed directly here because setCurrentItem(0) below runs before
        // any listener exists and so triggers no fragment change.
        FragmentManager fragmentManager1 = getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager1.beginTransaction();
        ChatFragment maintav = new ChatFragment();
        ft.replace(R.id.frameMain, maintav);
        ft.commit();

        bottom_navigation.setCurrentItem(0);

        bottom_navigation.setOnTabSelectedListener(new AHBottomNavigation.OnTabSelectedListener() {
            @Override
            public boolean onTabSelected(int position, boolean wasSelected) {
                FragmentTransaction ft;
                FragmentManager fragmentManager;
                fragmentManager = getSupportFragmentManager();
                ft = fragmentManager.beginTransaction();

                // The colors are reset on each selection to the same values set in init.
                bottom_navigation.setAccentColor(Color.parseColor("#252B69"));
                bottom_navigation.setInactiveColor(Color.parseColor("#747474"));

                // A position outside 0 to 2 commits nothing, and the transaction begun above is
                // left unused.
                if (position == 0)
                {
                    ChatFragment maintav = new ChatFragment();
                    ft.replace(R.id.frameMain, maintav);
                    ft.commit();
                }
                else if (position == 1)
                {
                    LikeFragment maintav = new LikeFragment();
                    ft.replace(R.id.frameMain, maintav);
                    ft.commit();
                }
                else if (position == 2)
                {
                    BarzakhFragment maintav = new BarzakhFragment();
                    ft.replace(R.id.frameMain, maintav);
                    ft.commit();
                }
                // Returning true tells the bar to accept the selection and update its highlighted
                // tab.
                return true;
            }
        });

        bottom_navigation.setOnNavigationPositionListener(new AHBottomNavigation.OnNavigationPositionListener() {
            @Override
            public void onPositionChange(int y) {

            }
        });
    }
}
