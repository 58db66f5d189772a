/*
 * Defines the icon, title, value, key, sort order and description that each info row needs.
 */
package ru.melmemex.deviceinfo.extractors;

public interface DataExtractor {
    int getIconRes();
    String getDataTitle();
    String getData();
    String getKey();
    Integer getOrder();
    String getDescription();
}
