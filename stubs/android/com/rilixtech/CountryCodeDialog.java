/* Stand-in for com.rilixtech.CountryCodeDialog (CountryCodePicker by rilixtech, not served here): the
   searchable list of countries of a picker, which is the served hbb20 ccp's own dialog. Tapping a
   country selects it in the picker, closes the dialog and then calls the picker's listener. */
package com.rilixtech;

public class CountryCodeDialog {
    private final CountryCodePicker picker;

    public CountryCodeDialog(CountryCodePicker picker) {
        this.picker = picker;
    }

    public void show() {
        picker.launchCountrySelectionDialog();
    }
}
