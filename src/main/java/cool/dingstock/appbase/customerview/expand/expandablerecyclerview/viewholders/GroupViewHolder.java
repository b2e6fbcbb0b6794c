package cool.dingstock.appbase.customerview.expand.expandablerecyclerview.viewholders;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cool.dingstock.appbase.customerview.expand.expandablerecyclerview.listeners.OnGroupClickListener;

/**
 * Holder of a group row: a tap on the row reports the row's position to the adapter (which opens
 * or closes the group); expand and collapse let the row show its state.
 */
public class GroupViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private OnGroupClickListener listener;

    public GroupViewHolder(@NonNull View itemView) {
        super(itemView);
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (listener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
            listener.onGroupClick(getAdapterPosition());
        }
    }

    public void setOnGroupClickListener(OnGroupClickListener listener) {
        this.listener = listener;
    }

    /** The group is open now. */
    public void expand() {
    }

    /** The group is closed now. */
    public void collapse() {
    }
}
