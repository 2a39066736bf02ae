package com.y.theone.helper;

import com.hbb20.CCPCountry;

/**
 * Dialling codes by ISO 3166 alpha-2 country code, from the country picker's country list.
 */
public class Iso2Phone {

    /**
     * Returns the dialling code with a plus ("IN" gives "+91"), or null for an unknown code.
     */
    public static String getPhone(String code) {
        for (CCPCountry country : CCPCountry.getLibraryMasterCountriesEnglish()) {
            if (country.getNameCode().equalsIgnoreCase(code)) {
                return "+" + country.getPhoneCode();
            }
        }
        return null;
    }
}
