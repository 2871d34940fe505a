// Stand-in for dagger-android-support's HasSupportFragmentInjector (the served artifact is built on the old support
// library), typed on androidx.fragment.app.Fragment: the injector for the fragments an activity or fragment hosts.
package dagger.android.support;

import androidx.fragment.app.Fragment;

import dagger.android.AndroidInjector;

public interface HasSupportFragmentInjector {

    AndroidInjector<Fragment> supportFragmentInjector();
}
