package bannerloader

import bannerview.BannerHolder
import bannerview.BannerListener

/** The app's handler of one AdMob banner load. */
class BannerLoadHandler(val holder: BannerHolder, val listener: BannerListener)
