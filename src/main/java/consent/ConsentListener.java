/*
 * AppSettings.requestConsent calls this after storing the answer, so the answer can already be
 * read from AppSettings.consentGiven.
 */
package consent;

/**
 * Called once the user has answered the consent question.
 */
public interface ConsentListener {
    void onConsentFinished();
}
