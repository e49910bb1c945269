/*
 * Hilt entry point installed in the fragment component. Hilt calls its single method to inject a
 * FindUsFragment's fields.
 */
package lt.solderel.android.coffeeinn.fragments.findUs;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface FindUsFragment_GeneratedInjector {
  void injectFindUsFragment(FindUsFragment findUsFragment);
}
