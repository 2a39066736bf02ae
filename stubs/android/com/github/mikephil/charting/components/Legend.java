/* Stand-in for com.github.mikephil.charting.components.Legend (MPAndroidChart 3.x, not served here): the
   key of data set labels; this stand-in chart draws none. */
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
