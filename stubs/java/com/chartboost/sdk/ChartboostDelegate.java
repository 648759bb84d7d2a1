// Stand-in for the Chartboost SDK's ChartboostDelegate: an empty callback interface.
package com.chartboost.sdk;

public interface ChartboostDelegate {
}
