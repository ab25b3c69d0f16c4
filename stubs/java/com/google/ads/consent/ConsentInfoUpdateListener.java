// Stand-in for the Consent SDK's ConsentInfoUpdateListener.
package com.google.ads.consent;

public interface ConsentInfoUpdateListener {
    /** onConsentInfoUpdated. */
    void a(ConsentStatus consentStatus);

    /** onFailedToUpdateConsentInfo. */
    void a(String reason);
}
