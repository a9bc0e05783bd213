/*
 * Shows the employee list as numbered rows of name, position and phone in employee_manage_adapter.
 */
package com.telnotix.amdphone.adapter;

import android.content.Context;

import com.telnotix.amdphone.R;
import com.telnotix.amdphone.bean.EmployeeManageBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

public class EmployeeManageAdapter extends BaseQuickAdapter<EmployeeManageBean, BaseViewHolder> {

	Context context;

	public EmployeeManageAdapter(Context context, ArrayList<EmployeeManageBean> employeeManageBeans) {
		super(R.layout.employee_manage_adapter, employeeManageBeans);
		this.context = context;
	}

	@Override
	protected void convert(BaseViewHolder helper, EmployeeManageBean item) {
		// The number is the adapter position plus one, so the first row reads 1; any header view
		// added to the adapter counts toward the position and shifts the numbers.
		helper.setText(R.id.txt_id,""+(helper.getAdapterPosition()+1));
		helper.setText(R.id.txt_name,item.name);
		helper.setText(R.id.txt_position,item.positionName);
		helper.setText(R.id.txt_phone,item.phone);
	}

}
