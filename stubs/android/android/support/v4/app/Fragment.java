package android.support.v4.app;

/**
 * Stand-in for the old support library's Fragment, which is not served: Glide 3.7 names it in an
 * overload of Glide.with, and javac needs the class to choose among the overloads. The app never
 * uses it.
 */
public class Fragment {
}
