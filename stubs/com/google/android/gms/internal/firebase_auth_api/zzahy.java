// Stand-in for the sign-in library's TOTP enrollment response.
package com.google.android.gms.internal.firebase_auth_api;

/** The answer to starting a TOTP enrollment. */
public class zzahy extends zzahs {
    private final String sessionInfo, hashAlgorithm, secretKey;
    private final int intervalSeconds, codeLength;
    private final long deadline;

    public zzahy(String sessionInfo, int intervalSeconds, int codeLength, long deadline, String hashAlgorithm, String secretKey) {
        this.sessionInfo = sessionInfo;
        this.intervalSeconds = intervalSeconds;
        this.codeLength = codeLength;
        this.deadline = deadline;
        this.hashAlgorithm = hashAlgorithm;
        this.secretKey = secretKey;
    }

    public String zza() {
        return sessionInfo;
    }

    public int zzb() {
        return intervalSeconds;
    }

    public int zzc() {
        return codeLength;
    }

    public long zzd() {
        return deadline;
    }

    public String zze() {
        return hashAlgorithm;
    }

    public String zzf() {
        return secretKey;
    }
}
