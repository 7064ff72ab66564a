/*
 * Fills a RecyclerView from a list of SectionHeader objects through the library's
 * SectionRecyclerViewAdapter. The superclass decides which positions are headers and which are
 * children. This class only inflates the two row kinds and fills them, using the context the
 * superclass keeps for the inflater.
 */
package au.com.evvilin.syrenix.core.presentation.custom;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

import au.com.evvilin.syrenix.core.data.datasource.model.Child;
import au.com.evvilin.syrenix.core.data.datasource.model.SectionHeader;
import au.com.evvilin.syrenix.databinding.RatesSectionChildBinding;
import au.com.evvilin.syrenix.databinding.RatesSectionHeaderBinding;

import com.intrusoft.sectionedrecyclerview.SectionRecyclerViewAdapter;

/**
 * A sectioned list: each SectionHeader shows its sectionText as a rates_section_header row, then
 * one rates_section_child row (name and amount) per Child.
 */
public class AdapterSectionRecycler extends SectionRecyclerViewAdapter<SectionHeader, Child, SectionViewHolder, ChildViewHolder> {

    public AdapterSectionRecycler(Context context, List<SectionHeader> sectionHeaderList) {
        super(context, sectionHeaderList);
    }

    @Override
    public SectionViewHolder onCreateSectionViewHolder(ViewGroup sectionViewGroup, int viewType) {
        // The row is inflated with attachToParent false because RecyclerView adds it itself. The
        // binding is kept only for its root, and SectionViewHolder looks its text view up again by
        // id.
        return new SectionViewHolder(RatesSectionHeaderBinding.inflate(LayoutInflater.from(context), sectionViewGroup, false).getRoot());
    }

    @Override
    public ChildViewHolder onCreateChildViewHolder(ViewGroup childViewGroup, int viewType) {
        return new ChildViewHolder(RatesSectionChildBinding.inflate(LayoutInflater.from(context), childViewGroup, false).getRoot());
    }

    @Override
    public void onBindSectionViewHolder(SectionViewHolder sectionViewHolder, int sectionPosition, SectionHeader section) {
        sectionViewHolder.name.setText(section.getSectionText());
    }

    @Override
    public void onBindChildViewHolder(ChildViewHolder childViewHolder, int sectionPosition, int childPosition, Child child) {
        childViewHolder.name.setText(child.getName());
        // Both texts are set on every bind because holders are reused across rows, so a value left
        // unset would show a previous row's text.
        childViewHolder.amount.setText(child.getAmount());
    }
}
