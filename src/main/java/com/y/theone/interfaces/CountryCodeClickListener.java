package com.y.theone.interfaces;

/**
 * It is listener for the country code.
 */

public interface CountryCodeClickListener {

    /**
     * Two callbacks let one listener tell dialling-code picks apart from nationality picks.
     */
    void onCountryCodeClick(String tel, String value, int i);
    void onNationalityCountryCodeClick(String value, String id, int i);
}
