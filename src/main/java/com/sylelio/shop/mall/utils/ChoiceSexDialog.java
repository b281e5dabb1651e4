package com.sylelio.shop.mall.utils;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.view.View;

import com.sylelio.shop.mall.R;
import com.sylelio.shop.mall.widget.WheelView;
import com.sylelio.shop.mall.widget.adapters.ArrayWheelAdapter;

/**
 * Wheel dialog for picking one of the two sex labels. The choice is reported as the displayed
 * label text, not as an index.
 */
public class ChoiceSexDialog extends DialogFragment implements View.OnClickListener {

	public static final String EXTRA_SEX = "extra.sex";
	public static final String ARGUMENT_SEX = "argument.sex";
	private Dialog mDialog;
	private WheelView wvSex;
	private ArrayWheelAdapter<String> sexAdapter;
	private OnSexChoiceStateChangedListener mOnSexChoiceStateChangedListener;
	private String mDefaultMan;

	@NonNull
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		mDialog = new Dialog(getActivity(), R.style.transparentDialog);
		mDialog.setContentView(R.layout.dialog_choice_sex);

		Bundle bundle = getArguments();
		if (bundle != null) {
			// Without this argument the man label is preselected. With no arguments at all the
			// value stays null, and index 0 is used.
			mDefaultMan = bundle.getString(ARGUMENT_SEX, getString(R.string.man));
		}
		// A value saved before recreation overrides the argument.
		if (savedInstanceState != null) {
			mDefaultMan = savedInstanceState.getString(EXTRA_SEX, mDefaultMan);
		}
		initViews();


		return mDialog;
	}

	/**
	 * 初始化view
	 */
	private void initViews() {
		wvSex = (WheelView) mDialog.findViewById(R.id.wv_dialog_choice_sex);
		String[] gender = new String[]{getResources().getString(R.string.man), getResources().getString(R.string.woman)};
		sexAdapter = new ArrayWheelAdapter<String>(getActivity(), gender);
		sexAdapter.setItemResource(R.layout.view_date_choicer_content);
		sexAdapter.setItemTextResource(R.id.tv_view_date_choicer_content);
		wvSex.setViewAdapter(sexAdapter);
		wvSex.setCyclic(false);
		mDialog.findViewById(R.id.tv_dialog_choice_sex_choice).setOnClickListener(this);
		int index = 0;
		for (int i = 0; i < gender.length; i++) {
			if (gender[i].equals(mDefaultMan)) {
				index = i;
				break;
			}
		}
		final int finalIndex = index;
		// The selection is posted to the wheel's queue, so it is applied after the current layout
		// pass.
		wvSex.post(new Runnable() {
			@Override
			public void run() {
				wvSex.setCurrentItem(finalIndex);
			}
		});
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		super.onCancel(dialog);
		if (mOnSexChoiceStateChangedListener != null) {
			mOnSexChoiceStateChangedListener.onChoiceCancel();
		}
	}

	/**
	 * 设置性别选择状态监听器
	 *
	 * @param listener 监听器对象
	 */
	public void setChoiceStateChangedListener(OnSexChoiceStateChangedListener listener) {
		// The listener is a plain field. It is not kept when the fragment is recreated and must be
		// set again.
		this.mOnSexChoiceStateChangedListener = listener;
	}

	@Override
	public void onClick(View v) {
		// The dialog is dismissed before the listener hears of the choice.
		dismiss();
		if (mOnSexChoiceStateChangedListener != null) {
			mOnSexChoiceStateChangedListener.onSexChoiced(sexAdapter.getItemText(wvSex.getCurrentItem()).toString());
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Null if the dialog was never created; in that case nothing is saved.
		if (wvSex != null) {
			outState.putString(EXTRA_SEX, String.valueOf(sexAdapter.getItemText(wvSex.getCurrentItem())));
		}
	}

	/**
	 * 性别选择状态监听器
	 */
	public interface OnSexChoiceStateChangedListener {
		/**
		 * 用户点击取消
		 */
		void onChoiceCancel();

		/**
		 * 选择性别成功
		 *
		 * @param sex 性别
		 */
		void onSexChoiced(String sex);
	}
}
