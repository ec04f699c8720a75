// Replacement for the company server (not here): ads. Used by the tests and the start command.
package backend;

import static backend.Call.arg;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Ad business ids (J_AD_*); each ad's picture is on the file server under its adID. */
class AdApi {

    static void register(BackendServer s) {
        s.bid("J_AD_0001", AdApi::adList);
    }

    /** J_AD_0001 [adId: the ad position] → List<AdBean> of that position, in showOrder. */
    static Object adList(Call c, List<String> p) {
        List<Store.Ad> ads = new ArrayList<>();
        for (Store.Ad ad : c.store.ads) if (ad.slot.equals(arg(p, 0))) ads.add(ad);
        ads.sort(Comparator.comparingInt(ad -> Integer.parseInt(ad.showOrder)));
        List<Map<String, String>> list = new ArrayList<>();
        for (Store.Ad ad : ads) {
            Map<String, String> m = new LinkedHashMap<>();
            m.put("adID", ad.adID);
            m.put("title", ad.title);
            m.put("subTitle", ad.subTitle);
            m.put("adLinkUrl", ad.adLinkUrl);
            m.put("adLinkType", ad.adLinkType);
            m.put("showOrder", ad.showOrder);
            m.put("modifyTime", ad.modifyTime);
            list.add(m);
        }
        return list;
    }
}
