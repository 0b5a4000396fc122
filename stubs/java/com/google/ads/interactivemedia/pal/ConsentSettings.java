/*
 * Stand-in for the PAL SDK (com.google.android.gms:play-services-pal), which the registry here does
 * not serve: the consent settings handed to NonceLoader.
 */
package com.google.ads.interactivemedia.pal;

public final class ConsentSettings {
  private ConsentSettings() {}

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * The flag is ignored here, unlike PAL's builder.
     */
    public Builder allowStorage(boolean allowStorage) {
      return this;
    }

    public ConsentSettings build() {
      return new ConsentSettings();
    }
  }
}
