package bond.precious.runnable.subid2

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

/**
 * Class representation of information received from subscriber subId2 service.
 */
@Root(name = "Subscriber", strict = false)
class MobilitySubscriber(
        /**
         * The subscriber sub id.
         */
        @field:Element(name = "subId2", required = true)
        @param:Element(name = "subId2", required = true)
        var subId2: String,
        /**
         * The language set for this subscriber.
         */
        @field:Element(name = "eamLanguage", required = false)
        @param:Element(name = "eamLanguage", required = false)
        var eamLanguage: String? = null,
        /**
         * The subscriber account sub type.
         */
        @field:Element(name = "accountSubType", required = false)
        @param:Element(name = "accountSubType", required = false)
        var accountSubType: String? = null
)
