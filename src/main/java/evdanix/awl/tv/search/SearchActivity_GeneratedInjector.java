/*
 * Declares the one method through which a SearchActivity receives its injected fields.
 */
package evdanix.awl.tv.search;

public interface SearchActivity_GeneratedInjector {
  void injectSearchActivity(SearchActivity searchActivity);
}
