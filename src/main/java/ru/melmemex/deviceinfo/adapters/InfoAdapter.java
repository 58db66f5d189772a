/*
 * Binds a list of DataExtractor objects to RecyclerView rows inflated from device_info_row, one
 * row per extractor in list order. Each row shows the extractor's icon, title, value and
 * description. Tapping the row or its arrow animates the description open or closed, and the set
 * of expanded positions restores that state when a holder is reused. The copy button hands the
 * extractor and its position to an optional OnRowClickListener, which binding reads at bind time.
 */
package ru.melmemex.deviceinfo.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import ru.melmemex.deviceinfo.R;
import ru.melmemex.deviceinfo.extractors.DataExtractor;
import ru.melmemex.deviceinfo.utils.AnimationUtils;

public class InfoAdapter extends RecyclerView.Adapter<InfoAdapter.ViewHolder> {
    private Context context;
    private List<DataExtractor> extractors;
    private OnRowClickListener rowClickListener;
    /**
     * Adapter positions whose description is open. The toggle listener updates this set, and
     * onBindViewHolder reads it so a recycled holder does not keep another row's expanded state.
     */
    private Set<Integer> expandedPositions;

    public InfoAdapter(List<DataExtractor> extractors, Context context) {
        this.extractors = extractors;
        this.context = context;
        this.expandedPositions = new HashSet<>();
    }

    /**
     * Only rows bound after this call get the copy handler, because the button listener is
     * attached in onBindViewHolder.
     */
    public void setRowClickListener(final OnRowClickListener listener) {
        this.rowClickListener = listener;
    }

    public interface OnRowClickListener {
        void onRowClick(DataExtractor extractor, int position);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.device_info_row, parent, false);

        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // Every getter runs again on each bind, so any work an extractor does in getData repeats
        // whenever its row is rebound.
        final DataExtractor extractor = extractors.get(position);

        holder.icIv.setImageResource(extractor.getIconRes());
        holder.headerTv.setText(extractor.getDataTitle());
        holder.valueTv.setText(extractor.getData());
        holder.descriptionTv.setText(extractor.getDescription());
        // The state is applied here without animation. A rotation of 180 degrees means expanded
        // and 0 means collapsed, which match the end states of the click animations.
        boolean expanded = expandedPositions.contains(position);
        holder.descContainer.setVisibility(expanded ? View.VISIBLE : View.GONE);
        holder.expandIv.setRotation(expanded ? 180.0f : 0.0f);

        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The current visibility, not the set, decides which way to toggle, so the set
                // follows what the user sees. The same listener serves both the arrow and the
                // whole row.
                if (holder.descContainer.getVisibility() == View.VISIBLE) {
                    expandedPositions.remove(position);
                    AnimationUtils.collapse(holder.descContainer);
                    holder.expandIv.animate().rotation(0.0f).start();
                }
                else {
                    expandedPositions.add(position);
                    AnimationUtils.expand(holder.descContainer);
                    holder.expandIv.animate().rotation(180.0f).start();
                }
            }
        };

        holder.expandIv.setOnClickListener(listener);
        holder.rowContainer.setOnClickListener(listener);
        // The else branch clears any listener a recycled holder still carries from an earlier
        // bind.
        if (rowClickListener != null)
            holder.copyBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rowClickListener.onRowClick(extractor, position);
                }
            });
        else
            holder.copyBtn.setOnClickListener(null);
    }

    @Override
    public int getItemCount() {
        return extractors.size();
    }

    /**
     * Looks up the row's child views once per inflated layout, so binding does not repeat
     * findViewById.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout rowContainer;
        public ImageView icIv;
        public TextView headerTv;
        public TextView valueTv;
        public ImageView expandIv;
        public LinearLayout descContainer;
        public TextView descriptionTv;
        public Button copyBtn;

        public ViewHolder(View itemView) {
            super(itemView);

            rowContainer = itemView.findViewById(R.id.row_container);
            icIv = itemView.findViewById(R.id.icon_iv);
            headerTv = itemView.findViewById(R.id.header_tv);
            valueTv = itemView.findViewById(R.id.value_tv);
            descriptionTv = itemView.findViewById(R.id.description_tv);
            expandIv = itemView.findViewById(R.id.expand_iv);
            descContainer = itemView.findViewById(R.id.desc_container);
            copyBtn = itemView.findViewById(R.id.copy_btn);
        }
    }
}
