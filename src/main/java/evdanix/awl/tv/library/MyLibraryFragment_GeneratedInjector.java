/*
 * Declares one entry method that takes a MyLibraryFragment to be injected.
 */
package evdanix.awl.tv.library;

public interface MyLibraryFragment_GeneratedInjector {
  void injectMyLibraryFragment(MyLibraryFragment myLibraryFragment);
}
