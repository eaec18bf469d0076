/*
 * Callback that AppDefinedPagination calls with a PaginationData result or with an error.
 */
package bond.precious.model.pagination;

import bond.precious.callback.PreciousCallback;

public interface PaginationCallback extends PreciousCallback<PaginationData> {
}
