// Stand-in for com.intrusoft.sectionedrecyclerview.Section (library not served by any registry here).
// Written from its caller core/data/datasource/model/SectionHeader.kt, a Kotlin data class that
// implements Section<Child> with `override fun getChildItems(): List<Child>?`.
package com.intrusoft.sectionedrecyclerview;

import java.util.List;

public interface Section<C> {

    /** The rows shown under this section's header; null is shown as no rows. */
    List<C> getChildItems();
}
