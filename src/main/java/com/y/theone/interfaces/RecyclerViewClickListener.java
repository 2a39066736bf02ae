/*
 * Callbacks that report a chosen marital status, language, gender row, profession or sport, mostly
 * with its id and sometimes a list position.
 */
package com.y.theone.interfaces;

import android.view.View;

public interface RecyclerViewClickListener
{
    void meritalClick(String maritalStatus,boolean isLongClick);

    void languageClick(String language,int postion,String id);


    void recyclerViewListClicked(View v, int position, String gender, String id);
    void professionListClick(String profession,String id);
    void sportClick(String sport,String id);


}
