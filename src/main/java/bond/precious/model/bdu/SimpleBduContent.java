/*
 * Read-only view over a BduContent that exposes its success and failure URLs and its provider
 * list, with the list handed out through DefensiveUtil.copyList rather than as the wrapped field.
 */
package bond.precious.model.bdu;

import zenvazo.util.DefensiveUtil;

import bond.usermgmt.model.Bdu;
import bond.usermgmt.model.BduContent;

import java.util.List;

public class SimpleBduContent {
    private final BduContent bduContent;

    public SimpleBduContent(BduContent bduContent) {
        this.bduContent = bduContent;
    }

    @Override
    public String toString() {
        return "SimpleBduContent{" +
                "bduContent=" + bduContent +
                '}';
    }

    public String getSuccessUrl() {
        return bduContent.successUrl;
    }

    public String getFailureUrl() {
        return bduContent.failUrl;
    }

    public List<Bdu> getBdus() {
        return DefensiveUtil.copyList(bduContent.providers);
    }
}
