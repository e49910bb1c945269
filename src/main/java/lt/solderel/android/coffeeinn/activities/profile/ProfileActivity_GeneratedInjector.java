/*
 * Dagger component hook for member injection into a ProfileActivity instance.
 */
package lt.solderel.android.coffeeinn.activities.profile;

public interface ProfileActivity_GeneratedInjector {
  void injectProfileActivity(ProfileActivity profileActivity);
}
