/*
 * Renders a list of answer rows, choosing a layout by item type: 1 single choice, 2 multiple
 * choice, 3 fill-in blank, 4 free text, 5 true/false. Each row's listener reports the current
 * answer to the registered CallBack. Single-value rows send one option id or one text, while
 * multiple-choice and blank rows send every value in mHashMap joined by '|'. Adapter fields carry
 * selection across rebinds: iRadioAnswer holds the last chosen single or true/false option, map
 * and checkedPosition track the checked single-choice row, and mHashMap holds checked option ids
 * and blank texts.
 */
package com.quavifen.huaxin.fragment1.Adapter;

import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavifen.huaxin.R;
import com.quavifen.huaxin.fragment1.Entity.ExamEntity;
import com.quavifen.huaxin.fragment1.Entity.ExamItemEntity;
import com.orhanobut.logger.Logger;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class ExamAdapter extends BaseMultiItemQuickAdapter<ExamEntity, BaseViewHolder> {
    /**
     * Keyed by option id. A checked multiple-choice row stores its own id as the value, and a
     * blank row stores its current text. Both kinds share this map, so initCallBackAnswerList
     * joins every entry present, whichever row type added it.
     */
    private HashMap<Integer, String> mHashMap = new HashMap<>();
    /**
     * Ids of multiple-choice options whose preset checked flag has already been recorded.
     */
    private Set<Integer> mPresetRecorded = new HashSet<>();
    /**
     * Receives every answer; while it is null, answers are only logged.
     */
    private CallBack mCallBack;
    /**
     * Id of the option last chosen in a single-choice or true/false row, or -1 before any choice.
     * While it is -1, an entity's own checked flag decides the row's initial state.
     */
    private int iRadioAnswer = -1;
    /**
     * Maps an adapter position to true for the checked single-choice row. It is cleared before
     * each new check, so it holds at most one entry.
     */
    private Map<Integer, Boolean> map = new HashMap<>();
    /**
     * Adapter position of the checked single-choice row, or -1 once map becomes empty.
     */
    private int checkedPosition = -1;

    /**
     * Each ExamEntity's item type picks the layout; convert binds only these five types and leaves
     * any other type untouched.
     */
    public ExamAdapter(@Nullable List<ExamEntity> data) {
        super(data);
        addItemType(1, R.layout.item_exam_radio);
        addItemType(2, R.layout.item_exam_multiple);
        addItemType(3, R.layout.item_exam_gap);
        addItemType(4, R.layout.item_exam_subjectivity);
        addItemType(5, R.layout.item_exam_judge);
    }

    /**
     * The single-choice bind reads this to decide whether a row found in map is the checked one.
     */
    public int getCheckedPosition() {
        return checkedPosition;
    }

    /**
     * Replaces any earlier receiver; passing null stops forwarding.
     */
    public void setOnCallBack(CallBack CallBack) {
        mCallBack = CallBack;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final ExamEntity item) {
        // Every row's bean must be an ExamItemEntity, or this cast throws ClassCastException.
        final ExamItemEntity mExamItemEntity = (ExamItemEntity) item.getBean();
        switch (helper.getItemViewType()) {
            case 1://单选
                ViewHolderRadio mViewHolderRadio = new ViewHolderRadio(helper.itemView);
                mViewHolderRadio.rbAnswer.setText(mExamItemEntity.getTitle());
                // Set before the state is restored below, so a restore that changes the state also
                // runs this listener. It records the answer and fires the callback, but onBind
                // suppresses the refresh.
                mViewHolderRadio.rbAnswer.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // Example: tapping the row at position 2 sets map to {2=true} and
                        // checkedPosition to 2, then a full refresh rebinds all rows. Position 2
                        // finds itself in map and stays checked. Every other row now sees
                        // iRadioAnswer set and is unchecked, and each uncheck removes its own
                        // position from map.
                        if (isChecked) {
                            iRadioAnswer = mExamItemEntity.getId();
                            initCallBackAnswer(0, mExamItemEntity.getId() + "");
                            map.clear();
                            map.put(helper.getAdapterPosition(), isChecked);
                            checkedPosition = helper.getAdapterPosition();
                        } else {
                            map.remove(helper.getAdapterPosition());
                            if (map.size() == 0) {
                                checkedPosition = -1;
                            }
                        }
                        // Without this guard, a setChecked call made during bind would call
                        // notifyDataSetChanged from inside convert.
                        if (!onBind) {
                            notifyDataSetChanged();
                        }
                    }
                });
                // Marks the span in which setChecked calls come from binding rather than from the
                // user.
                onBind = true;
                // A row found in map is checked only if it matches checkedPosition; otherwise its
                // current state is left as it is.
                if (map != null && map.containsKey(helper.getAdapterPosition())) {
                    if (getCheckedPosition() == helper.getAdapterPosition()) {
                        mViewHolderRadio.rbAnswer.setChecked(true);
                    }
                } else {
                    // Before any choice is made, a preset checked flag wins; after one, every row
                    // not in map is unchecked.
                    if (mExamItemEntity.isChecked() && iRadioAnswer == -1) {
                        mViewHolderRadio.rbAnswer.setChecked(true);//强制选中
                    } else {
                        mViewHolderRadio.rbAnswer.setChecked(false);//取消选中
                    }
                }
                onBind = false;

                break;
            case 2://多选
                ViewHolderMultiple mViewHolderMultiple = new ViewHolderMultiple(helper.itemView);
                // The listener is removed first so the restore below is not reported as a tap for
                // a recycled row.
                mViewHolderMultiple.cbAnswer.setOnCheckedChangeListener(null);
                mViewHolderMultiple.cbAnswer.setText(mExamItemEntity.getTitle());
                // Preset checked options are recorded once, so they are part of the answer before
                // any tap.
                if (mExamItemEntity.isChecked() && mPresetRecorded.add(mExamItemEntity.getId())) {
                    mHashMap.put(mExamItemEntity.getId(), mExamItemEntity.getId() + "");
                }
                // The checked state comes only from mHashMap, so it survives recycling and matches
                // what has been reported.
                mViewHolderMultiple.cbAnswer.setChecked(mHashMap.containsKey(mExamItemEntity.getId()));
                mViewHolderMultiple.cbAnswer.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // Each toggle adds or removes this option's id, then reports all checked
                        // ids as one joined string with type 2.
                        if (isChecked) {
                            mHashMap.put(mExamItemEntity.getId(), mExamItemEntity.getId() + "");
                        } else {
                            mHashMap.remove(mExamItemEntity.getId());
                        }
                        initCallBackAnswerList(2);
                    }
                });
                break;
            case 3://填空
                ViewHolderGap mViewHolderGap = new ViewHolderGap(helper.itemView);
                // The watcher from this view's previous bind is kept in a tag under the et_answer
                // id. Removing it stops the setText below from writing into the previous item's
                // entry.
                Object oldWatcher = mViewHolderGap.etAnswer.getTag(R.id.et_answer);
                if (oldWatcher instanceof TextWatcher) {
                    mViewHolderGap.etAnswer.removeTextChangedListener((TextWatcher) oldWatcher);
                }
                // A title containing the fixed prompt phrase marks an empty blank: its stored text
                // is restored and the title becomes the hint. Any other title is put in as the
                // text itself.
                if (mExamItemEntity.getTitle().contains("请输入填空答案")) {
                    mViewHolderGap.etAnswer.setText(mHashMap.get(mExamItemEntity.getId()));
                    mViewHolderGap.etAnswer.setHint(mExamItemEntity.getTitle());
                } else {
                    mViewHolderGap.etAnswer.setText(mExamItemEntity.getTitle());
                }
                // Records the shown text at once, so this row is part of the joined answer before
                // any edit.
                mHashMap.put(mExamItemEntity.getId(), mViewHolderGap.etAnswer.getText().toString());
                TextWatcher gapWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        // Stores the trimmed text under this item's id, then reports the joined
                        // values with type 3.
                        mHashMap.remove(mExamItemEntity.getId());
                        mHashMap.put(mExamItemEntity.getId(), editable.toString().trim());
                        initCallBackAnswerList(3);
                    }
                };
                mViewHolderGap.etAnswer.addTextChangedListener(gapWatcher);
                // Saved so the next bind of this view can detach it.
                mViewHolderGap.etAnswer.setTag(R.id.et_answer, gapWatcher);
                break;
            case 4://主观题
                ViewHolderSubjectivity mViewHolderSubjectivity = new ViewHolderSubjectivity(helper.itemView);
                // The title is shown only as a hint, so the field's text stays the user's own
                // input.
                mViewHolderSubjectivity.etAnswer.setHint(mExamItemEntity.getTitle());
                mViewHolderSubjectivity.etAnswer.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        // Each edit sends the whole trimmed text with callback type 1, as one
                        // value rather than a joined list.
                        initCallBackAnswer(1, editable.toString().trim());
                    }
                });
                break;
            case 5://判断题
                ViewHolderJudge mViewHolderJudge = new ViewHolderJudge(helper.itemView);
                // Cleared so the setChecked below does not fire a listener left over from an
                // earlier bind.
                mViewHolderJudge.rbAnswer.setOnCheckedChangeListener(null);
                // The row is checked when it is the remembered choice, or when it is preset and
                // nothing has been chosen yet.
                if (iRadioAnswer == mExamItemEntity.getId()) {
                    mViewHolderJudge.rbAnswer.setChecked(true);//强制选中
                } else if (mExamItemEntity.isChecked() && iRadioAnswer == -1) {
                    mViewHolderJudge.rbAnswer.setChecked(true);//强制选中
                } else {
                    mViewHolderJudge.rbAnswer.setChecked(false);//取消选中
                }
                mViewHolderJudge.rbAnswer.setText(mExamItemEntity.getTitle());
                mViewHolderJudge.rbAnswer.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // On any state change, reports type 4 with this option's id and makes it
                        // the remembered choice.
                        initCallBackAnswer(4, mExamItemEntity.getId() + "");
                        mExamItemEntity.setiCheckedLayoutPosition(helper.getLayoutPosition());
                        iRadioAnswer = mExamItemEntity.getId();
                        // The refresh is posted to a Handler on the calling thread, so it runs
                        // after this listener returns rather than inside it. The rebind then
                        // checks only the row whose id matches iRadioAnswer.
                        new Handler().post(new Runnable() {
                            @Override
                            public void run() {
                                notifyDataSetChanged();
                            }
                        });
                    }
                });
                break;
        }
    }


    /**
     * True only while the single-choice bind restores a row's checked state.
     */
    private boolean onBind;

//回调的type类型：0-单选 1-问答 2-多选 3-填空 4-判断

    private void initCallBackAnswer(int type, String strId) {
        Logger.i("【0-单选（需要刷新列表） 1-问答（无需刷新）】" + ">>>" + "type=" + type + " 答案ID=" + strId);
        if (mCallBack != null)
            mCallBack.onAnswer(type, strId);
    }

    /**
     * The TreeMap copy orders values by ascending id, so entries {7="7", 3="3"} give "3|7". The
     * trailing separator is cut off, and an empty map gives an empty string.
     */
    private void initCallBackAnswerList(int type) {
        String strIds = "";
        Map<Integer, String> map = new TreeMap<Integer, String>(mHashMap);
        for (Map.Entry<Integer, String> entry : map.entrySet()) {
            System.out.println("排序之后:" + entry.getKey() + " 值" + entry.getValue());
            strIds += entry.getValue() + "|";
        }
        if (strIds.length() > 0) {
            strIds = strIds.substring(0, strIds.length() - 1);
        }
        Logger.i("【2-多选  3-填空】" + ">>>" + "type=" + type + " 答案ID=" + strIds);
        if (mCallBack != null)
            mCallBack.onAnswer(type, strIds);
    }


    /**
     * strId is one option id, one trimmed text, or a '|'-joined list, depending on type.
     */
    public interface CallBack {
        void onAnswer(int type, String strId);
    }


    /**
     * Each holder binds one view of its row layout through ButterKnife, and convert builds a new
     * holder on every call.
     */
    static class ViewHolderRadio {
        /**
         * Single-choice rows use rb_answer_one, while true/false rows use rb_answer.
         */
        @BindView(R.id.rb_answer_one)
        RadioButton rbAnswer;

        ViewHolderRadio(View view) {
            ButterKnife.bind(this, view);
        }
    }

    static class ViewHolderSubjectivity {
        /**
         * Uses the same id as ViewHolderGap, in a different row layout.
         */
        @BindView(R.id.et_answer)
        EditText etAnswer;

        ViewHolderSubjectivity(View view) {
            ButterKnife.bind(this, view);
        }
    }

    static class ViewHolderMultiple {
        @BindView(R.id.cb_answer)
        CheckBox cbAnswer;

        ViewHolderMultiple(View view) {
            ButterKnife.bind(this, view);
        }
    }


    static class ViewHolderGap {
        @BindView(R.id.et_answer)
        EditText etAnswer;

        ViewHolderGap(View view) {
            ButterKnife.bind(this, view);
        }
    }

    static class ViewHolderJudge {
        @BindView(R.id.rb_answer)
        RadioButton rbAnswer;

        ViewHolderJudge(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
