/*
 * The selection lives in each TypesBean's select flag, not in the adapter. Binding colours a row
 * blue when its flag is set and grey otherwise. A tap sets the flag on the tapped type alone,
 * redraws every row and passes that type's typeid to the listener. A null list shows no rows.
 */
package com.pelmevex.app146337.newforum.adapter;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qianfanyun.base.business.newforum.GetDataListener;
import com.wangjing.dbhelper.model.TypesBean;

import java.util.List;

/**
 * The thread types of a board as a row of tags; a tap selects one and reports its type id.
 */
public class TypesBeanAdapter extends RecyclerView.Adapter<TypesBeanAdapter.Holder> {
    private final List<TypesBean> types;
    private final GetDataListener<Integer> listener;

    public TypesBeanAdapter(List<TypesBean> types, GetDataListener<Integer> listener) {
        this.types = types;
        this.listener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView tv = new TextView(parent.getContext());
        tv.setGravity(Gravity.CENTER);
        int pad = (int) (8 * parent.getResources().getDisplayMetrics().density);
        // Side padding 8 dp and top and bottom half that: at density 2.0, 16 px and 8 px.
        tv.setPadding(pad, pad / 2, pad, pad / 2);
        return new Holder(tv);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final TypesBean bean = types.get(position);
        holder.text.setText(bean.getTypename());
        holder.text.setTextColor(bean.isSelect() ? Color.parseColor("#0072FF") : Color.parseColor("#666666"));
        holder.text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Compares by identity, so exactly one type is selected after a tap, even if
                // several were flagged before.
                for (TypesBean t : types) t.setSelect(t == bean);
                notifyDataSetChanged();
                // A tap on the already selected type reports its id again.
                listener.getData(bean.getTypeid());
            }
        });
    }

    @Override
    public int getItemCount() {
        return types == null ? 0 : types.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView text;

        Holder(TextView itemView) {
            super(itemView);
            text = itemView;
        }
    }
}
