/*
 * Binds a list of CNPinyin-wrapped Contact entries to rows that show the name and a "+"-prefixed
 * code. The list is kept by reference, so the caller must notify the adapter after changing it.
 * Row taps go to one optional ClickListener.
 */
package com.zaldezo.app.addressview.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldezo.app.R;
import com.zaldezo.app.addressview.cn.CNPinyin;
import com.zaldezo.app.addressview.search.Contact;

import java.util.List;

/** Country rows (name and "+code"); a tap hands the row view to the ClickListener. */
public class ContactAdapter extends RecyclerView.Adapter<ContactAdapter.Holder> {
    private final List<CNPinyin<Contact>> list;
    /**
     * Optional; taps before it is set, or after it is set to null, are ignored.
     */
    private ClickListener clickListener;

    public ContactAdapter(List<CNPinyin<Contact>> list) {
        this.list = list;
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /** The index letter of the row at position, for the sticky headers. */
    public char getFirstChar(int position) {
        return list.get(position).getFirstChar();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_contact, parent, false);
        // The listener is attached once per created view, not per bind, and receives only the
        // view, so it must work out the row itself.
        view.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.click(v);
            }
        });
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        Contact contact = list.get(position).data;
        holder.tvName.setText(contact.name);
        // The code is shown with a "+" prefix, e.g. 44 becomes +44.
        holder.tvCode.setText("+" + contact.code);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView tvName;
        final TextView tvCode;

        Holder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            tvCode = itemView.findViewById(R.id.tv_code);
        }
    }

    public interface ClickListener {
        void click(View v);
    }
}
