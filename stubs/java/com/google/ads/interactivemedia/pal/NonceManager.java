/*
 * Stand-in for the PAL SDK (com.google.android.gms:play-services-pal), which the registry here does
 * not serve: holds the nonce of one load.
 */
package com.google.ads.interactivemedia.pal;

/**
 * Returns the nonce string it was constructed with, unchanged.
 */
public final class NonceManager {
  private final String nonce;

  NonceManager(String nonce) {
    this.nonce = nonce;
  }

  public String getNonce() {
    return nonce;
  }
}
