package bannerrequest

import bannerview.BannerHolder
import bannerview.BannerListener

/** The app's handler of one AdMob banner request. */
class BannerRequestHandler(val holder: BannerHolder, val listener: BannerListener)
