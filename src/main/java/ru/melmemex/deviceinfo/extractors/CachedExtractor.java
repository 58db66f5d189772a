/*
 * Wraps another extractor and snapshots its title, value and description once in the constructor,
 * so later calls return those strings without asking the delegate. Icon, key and order are
 * forwarded on every call.
 */
package ru.melmemex.deviceinfo.extractors;

public class CachedExtractor implements DataExtractor {
    private DataExtractor delegate;

    private String title;
    private String data;
    private String description;

    /**
     * Any exception from the delegate's getters propagates out of the constructor, and a null
     * value is cached as null.
     */
    public CachedExtractor(DataExtractor delegate) {
        this.delegate = delegate;
        title = delegate.getDataTitle();
        data = delegate.getData();
        description = delegate.getDescription();
    }

    @Override
    public int getIconRes() {
        return delegate.getIconRes();
    }

    @Override
    public String getDataTitle() {
        return title;
    }

    @Override
    public String getData() {
        return data;
    }

    @Override
    public String getKey() {
        return delegate.getKey();
    }

    @Override
    public Integer getOrder() {
        return delegate.getOrder();
    }

    @Override
    public String getDescription() {
        return description;
    }
}
