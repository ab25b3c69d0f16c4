// Stand-in for the Consent SDK's ConsentStatus, which no registry serves as a jar.
package com.google.ads.consent;

public enum ConsentStatus {
    UNKNOWN,
    NON_PERSONALIZED,
    PERSONALIZED
}
