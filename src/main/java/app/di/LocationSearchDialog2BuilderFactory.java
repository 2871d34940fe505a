/*
 * Creates a new LocationSearchDialog2Builder on every get() call, tied as an inner instance to the
 * held DaggerAppComponent object.
 */
package app.di;

public class  LocationSearchDialog2BuilderFactory implements javax.inject.Provider {
    public final  DaggerAppComponent component;

    public  LocationSearchDialog2BuilderFactory(DaggerAppComponent component) {
        this.component=component;
    }

    @Override
    public Object get() {
        return component.new LocationSearchDialog2Builder();
    }
}
