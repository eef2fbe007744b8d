/*
 * Provides two shared CounterType instances, named for fixed and reflowable page counting.
 */
package app.reader.settings2;

import reader.text.CounterType;

public final class PageCounterType extends CounterType {
    public static final PageCounterType FIXED_PAGE_COUNTER = new PageCounterType();
    public static final PageCounterType REFLOW_PAGE_COUNTER = new PageCounterType();
}
