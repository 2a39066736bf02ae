/* Stand-in for com.rilixtech.CountryUtils (CountryCodePicker by rilixtech, not served here). */
package com.rilixtech;

public class CountryUtils {
    /** The drawable of the country's flag (one of the served hbb20 ccp's flags). */
    public static int getFlagDrawableResId(Country country) {
        return country.country.getFlagID();
    }
}
