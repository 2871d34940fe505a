/*
 * Runs Dagger injection for activities and their fragments without each class calling it. inject,
 * called per activity, first injects the activity itself through the Application's injector, if
 * the activity asks for injection. It then registers FragmentInjector on the activity's fragment
 * manager. From that point, each fragment that implements Injectable and is created there is
 * injected by the nearest provider found by walking up the fragment tree. Missing providers or
 * null injectors end in a RuntimeException or IllegalArgumentException rather than a silent skip.
 */
package app.injection

import android.app.Activity
import android.os.Bundle
import android.util.Log
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.di.AppComponent
import dagger.android.AndroidInjector
import dagger.android.HasActivityInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.HasSupportFragmentInjector

object ActivityInjection {

    /**
     * Nothing here assigns or reads this field; reading it before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var appComponent: AppComponent

    fun inject(activity: Activity) {
        // Only activities that implement HasSupportFragmentInjector are injected themselves; every
        // FragmentActivity still gets fragment injection below.
        if (activity is HasSupportFragmentInjector) {
            val application = activity.getApplication()
            // If the Application implements both interfaces, HasAndroidInjector wins because it is
            // tested first.
            if (application is HasAndroidInjector) {
                val androidInjector = application.androidInjector()
                    ?: throw RuntimeException(
                        String.format(
                            "%s.androidInjector() returned null",
                            application.javaClass
                        )
                    )
                androidInjector.inject(activity)
            } else if (application is HasActivityInjector) {
                val androidInjector = application.activityInjector()
                    ?: throw RuntimeException(
                        java.lang.String.format(
                            "%s.activityInjector() returned null",
                            application.javaClass
                        )
                    )

                androidInjector.inject(activity)
            } else {
                // With neither interface on the Application, the throw happens inside
                // onActivityCreated and stops the activity's creation.
                throw RuntimeException(
                    String.format(
                        "%s does not implement %s or %s",
                        application.javaClass.canonicalName,
                        HasAndroidInjector::class.java.canonicalName,
                        HasActivityInjector::class.java.canonicalName
                    )
                )
            }
        }
        // Passing true registers the callbacks recursively, so child fragments at any depth are
        // handled too, not just this manager's direct fragments.
        if (activity is FragmentActivity) {
            activity.supportFragmentManager
                ?.registerFragmentLifecycleCallbacks(FragmentInjector(), true)
        }
    }

    /**
     * Injects fragments as they are created; fragments that do not implement Injectable pass
     * through untouched.
     */
    private class FragmentInjector : FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentCreated(fm: FragmentManager, f: Fragment, savedInstanceState: Bundle?) {
            if (f is Injectable) {
                // Walk up the parent fragments looking for one that provides an injector; otherwise
                // fall back to the Activity and then to the Application.

                var hasAndroidInjector: Any? = null
                // The loop starts at f but moves to the parent before any check, so f's own
                // injector is never used. For fragment C inside B inside A, where only A provides
                // an injector, it checks B and then A, and picks A.
                var parentFragment: Fragment? = f
                while (parentFragment != null) {
                    parentFragment = parentFragment.parentFragment
                    // At the top of the fragment tree the search falls back to the host Activity,
                    // then to its Application.
                    if (parentFragment == null) {
                        // Notably, we don't check for getContext() as that may contain a non-Activity.
                        val activity: Activity = f.requireActivity()
                        if (activity is HasAndroidInjector || activity is HasSupportFragmentInjector) {
                            hasAndroidInjector = activity
                        } else {
                            // Finally, check if the application implements either HasAndroidInjector or
                            // HasSupportFragmentInjector.
                            val applicationObj = activity.application
                            if (applicationObj is HasAndroidInjector || applicationObj is HasSupportFragmentInjector) {
                                hasAndroidInjector = applicationObj
                            } else {
                                // If neither the Activity nor the Application provide an injector, throw an exception.
                                throw IllegalArgumentException(
                                    String.format(
                                        "No injector was found for %s",
                                        f.javaClass.canonicalName
                                    )
                                )
                            }
                        }
                        break
                    }
                    // Use a parent fragment if it implements HasAndroidInjector or HasSupportFragmentInjector.
                    if (parentFragment is HasAndroidInjector || parentFragment  is HasSupportFragmentInjector) {
                        hasAndroidInjector = parentFragment
                        break
                    }
                }

                // The loop sets this before each break or else throws, so the assertion cannot
                // fail here.
                var hasAndroidInjector_ = hasAndroidInjector!!
                val androidInjector: AndroidInjector<in Fragment>
                // HasAndroidInjector is preferred when a provider implements both interfaces.
                if (hasAndroidInjector_ is HasAndroidInjector) {
                    androidInjector = hasAndroidInjector_.androidInjector()
                        ?: throw RuntimeException(
                            String.format(
                                "%s.androidInjector() returned null",
                                hasAndroidInjector_.javaClass
                            )
                        )
                } else if (hasAndroidInjector_ is HasSupportFragmentInjector) {
                    androidInjector = hasAndroidInjector_.supportFragmentInjector()
                        ?: throw RuntimeException(
                            String.format(
                                "%s.supportFragmentInjector() returned null",
                                hasAndroidInjector_.javaClass
                            )
                        )
                } else {
                    throw RuntimeException(
                        String.format(
                            "%s does not implement %s or %s",
                            hasAndroidInjector_.javaClass.canonicalName,
                            HasAndroidInjector::class.java.canonicalName,
                            HasSupportFragmentInjector::class.java.canonicalName
                        )
                    )
                }

                // The message appears only when the "dagger.android.support" log tag is enabled at
                // DEBUG level.
                if (Log.isLoggable("dagger.android.support", Log.DEBUG)) {
                    Log.d(
                        "dagger.android.support",
                        String.format(
                            "An injector for %s was found in %s",
                            f.javaClass.canonicalName,
                            hasAndroidInjector_.javaClass.canonicalName
                        )
                    )
                }

                androidInjector.inject(f)
            }
        }
    }

}
