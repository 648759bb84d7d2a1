// Stand-in for the Crittercism SDK's CrittercismConfig: keeps the two settings, which Crittercism logs at initialize.
package com.crittercism.app;

public class CrittercismConfig {
    boolean ndkCrashReportingEnabled;
    boolean versionCodeToBeIncludedInVersionString;

    public void setNdkCrashReportingEnabled(boolean enabled) {
        ndkCrashReportingEnabled = enabled;
    }

    public void setVersionCodeToBeIncludedInVersionString(boolean included) {
        versionCodeToBeIncludedInVersionString = included;
    }
}
