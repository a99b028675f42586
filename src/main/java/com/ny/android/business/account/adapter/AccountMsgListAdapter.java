/*
 * Renders account messages in a RecyclerView list. Each row shows the title, a time or date from
 * createDate, a fixed speaker icon and a sender line. getContentViewId supplies the row layout,
 * and getHolder wraps each row in an AccountMsgHolder that setView then fills.
 */
package com.ny.android.business.account.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ny.android.business.R;
import com.ny.android.business.account.entity.AccountMsgEntity;
import com.ny.android.business.base.holder.RecyclerViewHolder;
import com.zalneto.android.core.base.adapter.BaseRecyclerAdapter;
import com.zalneto.android.core.util.DateUtil;
import com.zalneto.android.core.util.NullUtil;

import java.util.Date;

public class AccountMsgListAdapter extends BaseRecyclerAdapter<AccountMsgEntity> {


	public AccountMsgListAdapter(Context context) {
		super(context);
	}

	@Override
	protected int getContentViewId() {
		return R.layout.account_msg_list_item;
	}

	@Override
	protected RecyclerViewHolder getHolder(View view) {
		return new AccountMsgHolder(view);
	}

	@Override
	protected void setView(com.zalneto.android.core.base.holder.RecyclerViewHolder viewHolder, int position, AccountMsgEntity entity) {
		AccountMsgHolder msgHolder = (AccountMsgHolder) viewHolder;
		msgHolder.msg_content.setText(entity.title);
		//判断是否是当天，是则显示时间，否则显示日期
		if(DateUtil.getFormat(new Date(),"yyyy-MM-dd").equals(DateUtil.getFormat(DateUtil.getParse(entity.createDate, "yyyy-MM-dd HH:mm:ss"), "yyyy-MM-dd"))){
			// Today is judged by year, month and day; createDate must be in yyyy-MM-dd HH:mm:ss
			// form.
			msgHolder.msg_time.setText(DateUtil.getFormat(DateUtil.getParse(entity.createDate, "yyyy-MM-dd HH:mm:ss"), "HH:mm"));
		}else {
			// Messages from other days show only month and day in MM-dd form.
			msgHolder.msg_time.setText(DateUtil.getFormat(DateUtil.getParse(entity.createDate, "yyyy-MM-dd HH:mm:ss"), "MM-dd"));
		}
		msgHolder.msg_img.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.amli_speaker));
		// Both views are reset to visible on every bind, because a reused holder may have hidden
		// them for an earlier row.
		msgHolder.msg_line.setVisibility(View.VISIBLE);
		msgHolder.msg_from.setVisibility(View.VISIBLE);
		//纯数字时按手机号处理，中间4位用*号隐藏
		try{
			// The parsed value is thrown away; this only tests whether displayText is a number,
			// and a null text also throws NumberFormatException.
			Long.parseLong(entity.displayText);
			StringBuilder phone_num = new StringBuilder(entity.displayText);
			// The fourth to seventh characters become ****, so 12345678901 shows as 123****8901.
			// replace clamps its end index, so "12345" becomes "123****", and text shorter than 3
			// characters is shown unchanged.
			msgHolder.msg_from.setText(phone_num.length() >= 3 ? phone_num.replace(3, 7, "****") : phone_num);
		}catch (NumberFormatException nfe){
			// Non-numeric text is shown as it is; when NullUtil reports it missing, the sender and
			// its divider are hidden instead.
			if(NullUtil.isNotNull(entity.displayText)){
				msgHolder.msg_from.setText(entity.displayText);
			}else{
				msgHolder.msg_from.setVisibility(View.GONE);
				msgHolder.msg_line.setVisibility(View.GONE);
			}
			nfe.printStackTrace();
		}
	}

	/**
	 * These field names must match the ones that
	 * AccountMsgListAdapter$AccountMsgHolder_ViewBinding assigns.
	 */
	class AccountMsgHolder extends RecyclerViewHolder {
		@BindView(R.id.msg_img)
		ImageView msg_img;
		@BindView(R.id.msg_content)
		TextView msg_content;
		@BindView(R.id.msg_time)
		TextView msg_time;
		@BindView(R.id.msg_line)
		View msg_line;
		@BindView(R.id.msg_from)
		TextView msg_from;

		AccountMsgHolder(View view) {
			super(view);
		}
	}


}
