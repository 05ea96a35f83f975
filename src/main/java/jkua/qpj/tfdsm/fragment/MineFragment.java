/*
 * Profile tab page inflated from fragment_mine; its one click handler opens IcpActivity whenever
 * the tv_icp view is clicked.
 */
package jkua.qpj.tfdsm.fragment;

import android.view.View;

import butterknife.OnClick;

import com.lhpindou.chbuioasw.R;

import jkua.qpj.tfdsm.activity.IcpActivity;
import jkua.qpj.tfdsm.base.BaseFragment;

/**
 * 我的：备案信息入口
 */
public class MineFragment extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    /**
     * Bound to tv_icp by MineFragment_ViewBinding.
     */
    @OnClick(R.id.tv_icp)
    public void onClick(View v) {
        openActivity(IcpActivity.class);
    }
}
