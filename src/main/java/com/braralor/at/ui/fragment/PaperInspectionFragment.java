/*
 * Hosts two child fragments in one container and switches between them with a pair of tab buttons.
 * Both children are built once in the constructor and reused on every switch. onCreateView binds
 * the buttons, then simulates a press on the task button so the task child shows first. Each
 * button's enabled state records which child is on screen, and onViewClicked flips both states
 * before each replace.
 */
package com.braralor.at.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.braralor.at.R;

public class PaperInspectionFragment extends BaseFragment {
    private static final String TAG = "PaperInspectionFragment";
    private ExamTaskFragment examTaskFragment;
    private ExaminationPapersFragment examinationPapersFragment;

    @Bind(R.id.btn_task)
    Button btnTask;
    @Bind(R.id.btn_jilu)
    Button btnJilu;

    public PaperInspectionFragment() {
        examTaskFragment=new ExamTaskFragment();
        examinationPapersFragment=new ExaminationPapersFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_paper_inspection, container, false);
        ButterKnife.bind(this, view);
        // Runs after binding, because the click goes through the listener the binder attached and
        // reads both button fields.
        btnTask.performClick();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.btn_jilu, R.id.btn_task})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_jilu:
                // A disabled button means its child is already shown, so pressing it again does
                // not repeat the transaction.
                if(btnJilu.isEnabled()){
                    btnJilu.setEnabled(false);
                    btnTask.setEnabled(true);
                    FragmentManager fragmentManager = getChildFragmentManager();
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    // The child fragment manager scopes the children to this fragment; replace
                    // swaps whichever child is in child_fragment, and both children use the same
                    // tag.
                    transaction.replace(R.id.child_fragment, examinationPapersFragment, TAG);
                    transaction.commit();
                }

                break;
            case R.id.btn_task:
                if(btnTask.isEnabled()){
                    btnTask.setEnabled(false);
                    btnJilu.setEnabled(true);
                    FragmentManager fragmentManager = getChildFragmentManager();
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    transaction.replace(R.id.child_fragment, examTaskFragment, TAG);
                    transaction.commit();
                }
                break;
        }
    }

}
