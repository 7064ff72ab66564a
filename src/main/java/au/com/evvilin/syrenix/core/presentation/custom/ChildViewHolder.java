/*
 * Holds the name and amount text views of one rates-section child row, found once when the holder
 * is built; the fields are package-private so code in this package can set them directly.
 */
package au.com.evvilin.syrenix.core.presentation.custom;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import au.com.evvilin.syrenix.R;

public class ChildViewHolder extends RecyclerView.ViewHolder {


    TextView name , amount;
    public ChildViewHolder(@NonNull View itemView) {
        super(itemView);
        name = itemView.findViewById(R.id.rates_section_child_name);
        amount = itemView.findViewById(R.id.rates_section_child_amount);

    }
}
