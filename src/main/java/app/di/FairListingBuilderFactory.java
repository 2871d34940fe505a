/*
 * Supplies a new FairListingBuilder on each get() call, created as an inner instance bound to the
 * held DaggerAppComponent.
 */
package app.di;

public class  FairListingBuilderFactory implements javax.inject.Provider {
    public final  DaggerAppComponent component;

    public  FairListingBuilderFactory(DaggerAppComponent component) {
        this.component=component;
    }

    @Override
    public Object get() {
        return component.new FairListingBuilder();
    }
}
