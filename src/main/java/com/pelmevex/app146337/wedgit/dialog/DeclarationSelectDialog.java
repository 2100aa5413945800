/*
 * Builds its whole view in onCreateDialog from the state given by setData and
 * setSelectedOptionalIds, so both must be called before the dialog is shown. The items appear
 * twice: as radio buttons for the single main declaration and as check boxes for the further ones,
 * each tagged with its item so the confirm button can read the choice back from the views. Confirm
 * collects the checked radio item, the checked boxes other than that item and, for mark 5 only,
 * the trimmed source text, passes them to the listener and closes.
 */
package com.pelmevex.app146337.wedgit.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.qianfanyun.base.entity.AiDeclarationItem;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The content-declaration picker: one main declaration (mark 5, a repost, takes its source) and any
 * number of further ones. The choice goes to onSelectedListener.
 */
public class DeclarationSelectDialog extends DialogFragment {

    public interface OnSelectedListener {
        void onSelected(AiDeclarationItem requiredItem, List<AiDeclarationItem> optionalItems, String repostSource);
    }

    private OnSelectedListener onSelectedListener;
    private final List<AiDeclarationItem> items = new ArrayList<>();
    private AiDeclarationItem requiredItem;
    private String repostSource = "";
    /**
     * Mark ids of the further declarations to pre-check; setSelectedOptionalIds stores a copy, so
     * later changes to the caller's set do not reach it.
     */
    private Set<Integer> selectedOptionalIds = new HashSet<>();

    public void setData(List<AiDeclarationItem> items, AiDeclarationItem requiredItem, String repostSource) {
        this.items.clear();
        this.items.addAll(items);
        this.requiredItem = requiredItem;
        this.repostSource = repostSource == null ? "" : repostSource;
    }

    public void setSelectedOptionalIds(Set<Integer> ids) {
        selectedOptionalIds = new HashSet<>(ids);
    }

    public OnSelectedListener getOnSelectedListener() {
        return onSelectedListener;
    }

    public void setOnSelectedListener(OnSelectedListener listener) {
        onSelectedListener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireContext());
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(requireContext());
        title.setText("添加自主声明");
        root.addView(title);
        final RadioGroup group = new RadioGroup(requireContext());
        final List<CheckBox> optional = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            AiDeclarationItem item = items.get(i);
            RadioButton rb = new RadioButton(requireContext());
            // RadioGroup tracks its checked child by view id, so each button needs a unique one.
            rb.setId(View.generateViewId());
            rb.setTag(item);
            rb.setText(item.getMark());
            group.addView(rb);
            // Matched by mark id, not by identity, so a requiredItem built elsewhere still
            // pre-checks its row.
            if (requiredItem != null && requiredItem.getMark_id() == item.getMark_id()) rb.setChecked(true);
        }
        root.addView(group);
        final EditText source = new EditText(requireContext());
        source.setHint("转载来源");
        source.setText(repostSource);
        root.addView(source);
        TextView more = new TextView(requireContext());
        more.setText("其他声明");
        root.addView(more);
        for (AiDeclarationItem item : items) {
            CheckBox cb = new CheckBox(requireContext());
            cb.setTag(item);
            cb.setText(item.getMark());
            cb.setChecked(selectedOptionalIds.contains(item.getMark_id()));
            optional.add(cb);
            root.addView(cb);
        }
        Button ok = new Button(requireContext());
        ok.setText("确定");
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With nothing checked the id is -1, which findViewById answers with null, so
                // required is then null.
                View checked = group.findViewById(group.getCheckedRadioButtonId());
                AiDeclarationItem required = checked == null ? null : (AiDeclarationItem) checked.getTag();
                List<AiDeclarationItem> chosen = new ArrayList<>();
                for (CheckBox cb : optional) {
                    AiDeclarationItem item = (AiDeclarationItem) cb.getTag();
                    // Compared by reference: both rows of an item share one tag object, so an item
                    // picked as main is dropped from the further ones.
                    if (cb.isChecked() && item != required) chosen.add(item);
                }
                // The source is sent only with a mark 5 main declaration; otherwise it is empty
                // even if the box has text.
                String src = required != null && required.getMark_id() == 5 ? source.getText().toString().trim() : "";
                if (onSelectedListener != null) onSelectedListener.onSelected(required, chosen, src);
                dismiss();
            }
        });
        root.addView(ok);
        ScrollView scroll = new ScrollView(requireContext());
        scroll.addView(root);
        dialog.setContentView(scroll);
        return dialog;
    }
}
