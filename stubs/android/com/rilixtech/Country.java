/* Stand-in for com.rilixtech.Country (CountryCodePicker by rilixtech, not served here): a country as the
   served hbb20 ccp knows it (name, ISO name code, phone code, flag). */
package com.rilixtech;

import com.hbb20.CCPCountry;

public class Country {
    final CCPCountry country;

    Country(CCPCountry country) {
        this.country = country;
    }
}
