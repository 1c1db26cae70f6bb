package ishu.mygofinder;

/**
 * d shows the interstitial through finder. The other two overrides do nothing.
 */
class GoFinderAdListener extends com.google.android.gms.ads.a_2
    {
        final GoFinder finder;
        
        GoFinderAdListener(GoFinder finder)
        {
            super();
            this.finder=finder;
        }
        
        @Override
        public void d()
        {
            finder.showInterstitialAd();
        }

        @Override
        public void a() {
        }


        @Override
        public void a(int i) {
        }

}
