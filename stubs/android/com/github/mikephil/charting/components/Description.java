/* Stand-in for com.github.mikephil.charting.components.Description (MPAndroidChart 3.x, not served here):
   the chart's description; this stand-in chart draws none. */
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
