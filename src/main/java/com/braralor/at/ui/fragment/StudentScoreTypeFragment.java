/*
 * Draws a detailed score table from student rows passed in through the arguments, without making a
 * request of its own. onCreate reads the class id and the row list. onViewCreated builds the
 * header row from the first student's subjects and attaches a ScoreListAdapter over the same list.
 * The list must be non-empty when the view is created, since the headings are read from its first
 * element.
 */
package com.braralor.at.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.braralor.at.R;
import com.braralor.at.model.StudentScoreModel;
import com.braralor.at.ui.adapter.ScoreListAdapter;
import com.braralor.at.util.DensityUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @类名描述:班级成绩表  详细
 */

public class StudentScoreTypeFragment extends BaseFragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;

    @Bind(R.id.column_layout)
    LinearLayout columnLayout;
    @Bind(R.id.name_recyclerView)
    RecyclerView nameRecyclerView;
    private String classId;
    private ArrayList<StudentScoreModel.DataBean.ItemsBean> scoreList;
    private boolean hasLoadData;
    private String mParam1;
    private String mParam2;
    private List<String> mTopData = new ArrayList<>();
    public StudentScoreTypeFragment() {
    }

    /**
     * The rows travel as a parcelable list in the arguments, which the fragment keeps, so onCreate
     * can read them again when the fragment is recreated.
     */
    public static StudentScoreTypeFragment newInstance(String classId, ArrayList<StudentScoreModel.DataBean.ItemsBean> scores) {
        StudentScoreTypeFragment fragment = new StudentScoreTypeFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, classId);
        args.putParcelableArrayList(ARG_PARAM2, scores);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            classId = getArguments().getString(ARG_PARAM1);
            scoreList = getArguments().getParcelableArrayList(ARG_PARAM2);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_student_score_type, container, false);
        ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
    }

    private void initData() {
        List<StudentScoreModel.DataBean.ItemsBean.ExamSubjectScoresBean> examSubjectScores = scoreList.get(0).getExamSubjectScores();
        // A recreated view starts a fresh header row, so the headings of the last one go first.
        mTopData.clear();
        mTopData.add("姓名");
        // Subjects are read from index 1, so the first subject's name gets no heading. Both
        // branches add the same name for each later index.
        for (int i = 1; i < examSubjectScores.size(); i++) {
            if (examSubjectScores.size() >= 7 && i < 7) {
                mTopData.add(examSubjectScores.get(i).getSubjectName());
            } else {
                mTopData.add(examSubjectScores.get(i).getSubjectName());
            }
        }

        // The 操作 heading is added only for six or fewer subjects. For example, 5 subjects give 姓名,
        // four names and 操作, six cells in all, while 7 subjects give 姓名 and six names, seven
        // cells.
        if (examSubjectScores.size() <= 6) {
            mTopData.add("操作");
        }

        for (String column : mTopData) {
            TextView item = (TextView) LayoutInflater.from(activity).inflate(R.layout.item_score_column, null);
            // Each heading is a seventh of the screen width by integer division (1080 gives 154),
            // so seven headings fill the row.
            int w = DensityUtils.getScreenW() / 7;
            item.setText(column);
            columnLayout.addView(item, w, LinearLayout.LayoutParams.MATCH_PARENT);
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // The adapter gets the same list the headings were read from.
        ScoreListAdapter adapter = new ScoreListAdapter(scoreList);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
