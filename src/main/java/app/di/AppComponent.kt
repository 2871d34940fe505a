package app.di

import com.lanvonex.MyApp
import dagger.Component
import l.b.AndroidInjector

/**
 * No modules are listed, so AppModule and DataModule bindings are not part of this component.
 */
@Component(modules = arrayOf(
))

interface AppComponent: AndroidInjector<MyApp> {
}
