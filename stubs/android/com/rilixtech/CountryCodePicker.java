/* Stand-in for com.rilixtech.CountryCodePicker (by rilixtech, not served here), built on the served
   com.hbb20.CountryCodePicker (ccp 2.5.1): the view shows the selected country's flag, name code and
   phone code, takes hbb20's app:ccp_* attributes in layouts, and opens the country dialog when tapped
   while clickable. A country picked in the dialog (also one opened by CountryCodeDialog) becomes the
   selection, then the OnCountryChangeListener set at that moment is called. */
package com.rilixtech;

import android.content.Context;
import android.util.AttributeSet;

import com.hbb20.CCPCountry;

public class CountryCodePicker extends com.hbb20.CountryCodePicker {
    private OnCountryChangeListener listener;

    /** Extends hbb20's listener only so that setOnCountryChangeListener(null) has one best match. */
    public interface OnCountryChangeListener extends com.hbb20.CountryCodePicker.OnCountryChangeListener {
        void onCountrySelected(Country selectedCountry);

        @Override
        default void onCountrySelected() {
        }
    }

    public CountryCodePicker(Context context) {
        super(context);
    }

    public CountryCodePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountryCodePicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnCountryChangeListener(OnCountryChangeListener listener) {
        this.listener = listener;
    }

    public void setHidePhoneCode(boolean hide) {
        setShowPhoneCode(!hide);
    }

    @Override
    public void setClickable(boolean clickable) {
        super.setClickable(clickable);
        setCcpClickable(clickable);
    }

    @Override
    protected void onUserTappedCountry(CCPCountry country) {
        super.onUserTappedCountry(country);
        if (listener != null) {
            listener.onCountrySelected(new Country(country));
        }
    }
}
