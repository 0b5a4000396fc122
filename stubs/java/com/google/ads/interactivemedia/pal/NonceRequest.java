/*
 * Stand-in for the PAL SDK (com.google.android.gms:play-services-pal), which the registry here does
 * not serve: the player description that a nonce is requested for.
 */
package com.google.ads.interactivemedia.pal;

/**
 * The builder setters here ignore their arguments and build returns an empty request, unlike PAL,
 * whose builder keeps each value.
 */
public final class NonceRequest {
  private NonceRequest() {}

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    public Builder descriptionURL(String descriptionUrl) {
      return this;
    }

    public Builder playerType(String playerType) {
      return this;
    }

    public Builder playerVersion(String playerVersion) {
      return this;
    }

    public Builder videoPlayerHeight(int videoPlayerHeight) {
      return this;
    }

    public Builder videoPlayerWidth(int videoPlayerWidth) {
      return this;
    }

    public Builder willAdAutoPlay(boolean willAdAutoPlay) {
      return this;
    }

    public Builder willAdPlayMuted(boolean willAdPlayMuted) {
      return this;
    }

    public NonceRequest build() {
      return new NonceRequest();
    }
  }
}
