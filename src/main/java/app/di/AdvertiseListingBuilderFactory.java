/*
 * Supplies a new AdvertiseListingBuilder on each get() call, created as an inner instance bound to
 * the stored DaggerAppComponent.
 */
package app.di;

public class  AdvertiseListingBuilderFactory implements javax.inject.Provider {
    public final  DaggerAppComponent component;

    public  AdvertiseListingBuilderFactory(DaggerAppComponent component) {
        this.component=component;
    }

    @Override
    public Object get() {
        return component.new AdvertiseListingBuilder();
    }
}
