package lt.solderel.android.coffeeinn.fragments.findUs;

/**
 * Single method through which Hilt injects a FindUsFragment instance.
 */
public interface FindUsFragment_GeneratedInjector {
  void injectFindUsFragment(FindUsFragment findUsFragment);
}
