package au.com.evvilin.syrenix.core.presentation.custom;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import au.com.evvilin.syrenix.R;

public class SectionViewHolder extends RecyclerView.ViewHolder {


    TextView name;
    /**
     * The header text is looked up once per holder, so a recycled header reuses it. It is null if
     * the header layout lacks its id.
     */
    public SectionViewHolder(@NonNull View itemView) {
        super(itemView);
        name = itemView.findViewById(R.id.rates_section_header);

    }
}
