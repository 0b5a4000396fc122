/*
 * Stand-in for the PAL SDK (com.google.android.gms:play-services-pal), which the registry here does
 * not serve. It asks no ad service: each load makes a new random nonce and returns a completed
 * task.
 */
package com.google.ads.interactivemedia.pal;

import android.content.Context;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.UUID;

public final class NonceLoader {
  public NonceLoader(Context context, ConsentSettings consentSettings) {}

  /**
   * The request is ignored here; PAL's loader uses its fields.
   */
  public Task<NonceManager> loadNonceManager(NonceRequest nonceRequest) {
    return Tasks.forResult(new NonceManager(UUID.randomUUID().toString().replace("-", "")));
  }
}
