/*
 * Carries a provider id, an auth instance and a kind for building a sign-in; the constructor
 * stores them unchanged.
 */
package support;

import com.google.firebase.auth.FirebaseAuth;

/** Builds a sign-in with a provider. */
public final class ProviderBuilder {
    public final String providerId;
    public final FirebaseAuth auth;
    public final int kind;

    public ProviderBuilder(String providerId, FirebaseAuth auth, int kind) {
        this.providerId = providerId;
        this.auth = auth;
        this.kind = kind;
    }
}
