/*
 * Shows a user's identity-verification details. When the base page asks for data, it shows a
 * progress circle and sends one request through MineRequest, and handleResponseMessage picks up
 * the reply by the GET_PERSON_VERIFY_SHOW_URL code. A successful reply fills the name, card
 * number, address and expiry text views and an image grid, and republishes the signed-in user with
 * isauth set to 0. A failed reply shows a toast built from the response. Tapping a grid image
 * opens the whole image list in a new page at that image's index.
 */
package com.sylelio.shop.mall.ui.activities;

import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alnelin.common.managements.user.UserManager;
import com.alnelin.common.utils.Response;
import com.alnelin.loginandresgiter.bean.SimpleUser;
import com.sylelio.shop.mall.R;
import com.sylelio.shop.mall.adapter.CommentAdapter;
import com.sylelio.shop.mall.adapter.GridImgsAdapter;
import com.sylelio.shop.mall.beans.UserDetailsInfo;
import com.sylelio.shop.mall.common.EnoughHeightGridView;
import com.sylelio.shop.mall.consts.CodeTable;
import com.sylelio.shop.mall.request.MineRequest;
import com.sylelio.shop.mall.ui.activities.base.TitleActivity;

import java.util.List;

/**
 * 实名认证信息展示页面
 * <p>
 */
public class PersonVerifiedShowActivity extends TitleActivity implements GridImgsAdapter.ImageClickedListener {

    /**
     * Request code passed to GetPersonVrifyInfo and matched against msg.what when the reply
     * arrives; other what values fall through the switch untouched.
     */
    private static final int GET_PERSON_VERIFY_SHOW_URL = 1;
    MineRequest mineRequest;
    @Bind(R.id.et_name)
    TextView et_name;
    @Bind(R.id.et_idcard_number)
    TextView et_idcard_number;
    @Bind(R.id.et_idcard_address)
    TextView et_address;
    @Bind(R.id.et_idcard_time)
    TextView et_idcard_time;
    @Bind(R.id.ev_comment)
    EnoughHeightGridView ev_comment;
    /**
     * Image URLs from the last successful reply; onImageClicked reads it, so it is set before the
     * grid can be tapped.
     */
    private List<String> list;

    @Override
    protected int getContentView() {
        return R.layout.activity_person_veried_show;
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        setTitle(getString(R.string.Verified));
    }

    @Override
    protected void onViewInitialized() {
        // shouldLoadData sends its request through this object, so it has to exist before data
        // loading starts.
        mineRequest = new MineRequest(getHandler());
    }

    @Override
    protected void shouldLoadData() {
        super.shouldLoadData();
        showProgressCircle();
        mineRequest.GetPersonVrifyInfo(GET_PERSON_VERIFY_SHOW_URL);
    }

    @Override
    public void restoreInstanceOnCreateBefore(@NonNull Bundle savedInstance) {

    }

    @Override
    public void restoreInstanceOnCreateAfter(@NonNull Bundle savedInstance) {

    }

    @Override
    protected void handleResponseMessage(Message msg, Response response) {
        super.handleResponseMessage(msg, response);
        switch (msg.what) {
            case GET_PERSON_VERIFY_SHOW_URL:
                // The progress circle is dismissed on both success and failure, so it does not
                // stay up after the reply.
                dismissProgressCircle();
                if (response.isSuccessful) {
                    SetDataToPage((UserDetailsInfo) response.obj);
                    /**
                     * 判断是否已经登陆
                     */
                    SimpleUser user = (SimpleUser) UserManager.getInstance().getCurrentUser();
                    if (UserManager.getInstance().isSigned()) {
                        // The current user is cloned before isauth is changed, and only the clone
                        // is passed to notifyUserChanged.
                        user = (SimpleUser) user.clone();
                        user.setIsauth(0);
                        UserManager.getInstance().notifyUserChanged(user);
                    }
                } else {
                    showToast(CodeTable.getInstance().getCodeDescription(response));
                }
                break;
        }
    }

    /**
     * 设置数据
     *
     * @param obj 实体对象
     */
    private void SetDataToPage(UserDetailsInfo obj) {
        et_name.setText(obj.getName());
        et_idcard_number.setText(obj.getCard());
        et_address.setText(obj.getAuthority());
        et_idcard_time.setText(obj.getExpiredate());
        list = obj.getImglist();
        // A null or empty image list clears the grid's adapter, so images from an earlier fill are
        // not left showing.
        if (list != null && !list.isEmpty()) {
            // The adapter is built over the same list kept in the field, with 0 as its second
            // argument, and this activity is registered as its click listener.
            CommentAdapter.CommentImgsAdapter imgsAdapter = new CommentAdapter.CommentImgsAdapter(list, 0, mActivity, ev_comment);
            ev_comment.setFocusable(false);
            ev_comment.setFocusableInTouchMode(false);
            ev_comment.setAdapter(imgsAdapter);
            imgsAdapter.setOnImgViewClickedListener(this);
        } else {
            ev_comment.setAdapter(null);
        }

    }

    @Override
    public void onImageClicked(int parentPosition, int position, View view) {
        showHTTPURLImgOnNewActivity(list, position);
    }
}
