/*
 * Application class that lets Hilt generate the app's dependency container.
 */
package tv.solridor.player

import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp
class ScreensaverApp : Hilt_ScreensaverApp()
