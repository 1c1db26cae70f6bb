package ishu.mygofinder;

/**
 * onAdLoaded shows the interstitial through finder. The other two overrides do nothing.
 */
class GoFinderAdListener extends com.google.android.gms.ads.AdListener
    {
        final GoFinder finder;
        
        GoFinderAdListener(GoFinder finder)
        {
            super();
            this.finder=finder;
        }
        
        @Override
        public void onAdLoaded()
        {
            finder.showInterstitialAd();
        }

        @Override
        public void a() {
        }


        @Override
        public void onAdFailedToLoad(int i) {
        }

}
