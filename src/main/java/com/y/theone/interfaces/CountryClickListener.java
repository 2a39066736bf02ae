package com.y.theone.interfaces;

/**
 * It is listener for the country.
 */

public interface CountryClickListener {
     /**
      * Delivers the chosen country's name and its code together in one callback.
      */
     void onCountryClick(String name, String code);
}
