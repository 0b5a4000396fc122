package tv.solridor.player

import android.app.Application
import dagger.hilt.android.HiltAndroidApp

/**
 * Hilt generates its application-level component from this class, so injection elsewhere depends
 * on it.
 */
@HiltAndroidApp
class ScreensaverApp : Application()
