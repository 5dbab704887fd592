/*
 * Maps featured promo names to BrowserIntent objects that are built once in the constructor.
 * makeBrowserIntent looks the name up and returns null for any name that was not registered.
 */
package ph.com.talribex.mybusiness.custom.view.dialogs.featuredPromo;

import java.util.HashMap;
import java.util.Map;

import ph.com.talribex.mybusiness.utils.BrowserIntent;

public class FeaturedPromoBrowserIntentFactory {

    private final Map<String, BrowserIntent> browserIntentsMap;

    public FeaturedPromoBrowserIntentFactory() {
        this.browserIntentsMap = new HashMap<>();
        this.browserIntentsMap.put(FeaturedPromos.Elyxion.getFeaturedPromo(), new BrowserIntent("http://broadband.telco.example/exo.html"));
        this.browserIntentsMap.put(FeaturedPromos.BigBang.getFeaturedPromo(), new BrowserIntent("http://www.telco.example/help/homesurf"));
    }

    public BrowserIntent makeBrowserIntent(String featuredPromoName) {
        return browserIntentsMap.get(featuredPromoName);
    }
}
