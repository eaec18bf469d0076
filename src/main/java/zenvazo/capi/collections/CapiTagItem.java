package zenvazo.capi.collections;

import zenvazo.capi.AbstractCapiItem;

/**
 * Collection content tag class.
 *
 */
public class CapiTagItem extends AbstractCapiItem {

}
