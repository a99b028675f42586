/*
 * Collects free-text feedback and submits it with the signed-in user's mobile number. The submit
 * menu item sends the request under code 1 only when the text is non-empty. On success the
 * activity shows the server message and closes. Failures get a generic toast unless the error text
 * contains "status". Pressing back with unsent text asks for confirmation first.
 */
package com.ny.android.business.setting.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;

import butterknife.BindView;

import com.ny.android.business.R;
import com.ny.android.business.base.activity.BaseActivity;
import com.ny.android.business.business.SMFactory;
import com.ny.android.business.util.UserUtil;
import com.zalneto.android.core.base.resultjson.SingleStringResult;
import com.zalneto.android.core.util.GsonUtil;
import com.zalneto.android.core.util.KeyBoardUtil;
import com.zalneto.android.core.util.NullUtil;
import com.zalneto.android.core.util.SToast;

public class FeedBackActivity extends BaseActivity {
    @BindView(R.id.sf_edit) EditText sf_edit;

    @Override
    public void success(int requestCode, String result) {
        super.success(requestCode, result);
        switch (requestCode) {
            case 1:
                // Only code 1, the feedback submission, is handled. The activity closes right
                // after the message is shown.
                SingleStringResult feedbackResult = GsonUtil.from(result,SingleStringResult.class);
                SToast.showShort(context, feedbackResult.message);
                finish();
                break;
        }
    }

    @Override
    protected void failure(int requestCode, String errorMessage) {
        super.failure(requestCode, errorMessage);

        // A body with a status already gets the base class's toast; other failures, such as a
        // lost network, get a plain one.
        if (errorMessage == null || !errorMessage.contains("status")) {
            SToast.showString(context, R.string.operate_failure);
        }
    }

    /**
     * 当点击返回键时，判断内容，是否弹窗提示
     */
    @Override
    public void onBackPressed() {
        // The keyboard is hidden first, so the dialog or the default back behaviour is not covered
        // by it.
        KeyBoardUtil.closeKeybord(sf_edit,this.context);
        if (NullUtil.isNotNull(sf_edit.getText().toString())) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            // The dialog cannot be dismissed by touching outside or pressing back. The positive
            // button closes the screen and discards the text; the negative one keeps the user
            // editing.
            builder.setMessage("您还未反馈，是否放弃编辑？").setCancelable(false)
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            finish();
                        }
                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    dialog.cancel();
                }
            });
            AlertDialog alert = builder.create();
            alert.show();
        } else {
            // With no text, back behaves as usual with no prompt.
            super.onBackPressed();
        }
    }

    @Override
    public void onMenuItemClick() {
        super.onMenuItemClick();
        KeyBoardUtil.closeKeybord(sf_edit,this.context);
        // The text is sent exactly as typed, without trimming.
        if (NullUtil.isNotNull(sf_edit.getText().toString())){
            SMFactory.getSettingService().feedback(callback,1, UserUtil.getUserMobile(), sf_edit.getText().toString());
        } else {
            SToast.showString(context, R.string.feedback_no_content_hint);
        }
    }

    @Override
    public String getMenuTextStr() {
        return getString(R.string.submit);
    }

    @Override
    public String getTitleStr() {
        return getString(R.string.setting_user_feedback);
    }

    @Override
    public int getContentViewId() {
        return R.layout.setting_feedback;
    }
}
