/*
 * Declares the one method through which a SearchFragment receives its injected fields.
 */
package evdanix.awl.tv.search;

public interface SearchFragment_GeneratedInjector {
  void injectSearchFragment(SearchFragment searchFragment);
}
