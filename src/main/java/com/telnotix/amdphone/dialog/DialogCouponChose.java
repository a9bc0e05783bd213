/*
 * Presents a paged coupon list with per-row and select-all toggles and hands the chosen coupons
 * back to the caller. bindView builds the adapter with a header row, creates ActionCouponChoseVM
 * and requests page 1; each page returns through loadList and is passed to RvUtils.LoadData, and
 * reaching the end raises pageIndex and asks for the next page. Selection lives on each item's
 * chosed flag and, as decimal data positions, in choseItems. OK turns those positions back into
 * items and passes them with pos to icallBack.
 */
package com.telnotix.amdphone.dialog;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telnotix.amdphone.R;
import com.telnotix.amdphone.adapter.action.ActionCouponChoseAdapter;
import com.telnotix.amdphone.base.BaseActivity;
import com.telnotix.amdphone.base.PageSupperBean;
import com.telnotix.amdphone.bean.action.ActionCouponList;
import com.telnotix.amdphone.interf.ICallBack2;
import com.telnotix.amdphone.utils.LogUtils;
import com.telnotix.amdphone.utils.RvUtils;
import com.telnotix.amdphone.viewbase.action.ActionCouponChoseView;
import com.telnotix.amdphone.viewmodel.action.ActionCouponChoseVM;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class DialogCouponChose extends DialogBase implements View.OnClickListener, ActionCouponChoseView {
    ActionCouponChoseAdapter adapter;
    ICallBack2<List<ActionCouponList>, Integer> icallBack;
    LinearLayoutManager linearLayout;
    public void setChoseCoupon(List<ActionCouponList> choseCoupon) {
        this.choseCoupon = choseCoupon;
    }

    List<ActionCouponList> choseCoupon;
    public ICallBack2<List<ActionCouponList>, Integer> getIcallBack() {
        return icallBack;
    }

    public void setIcallBack(ICallBack2<List<ActionCouponList>, Integer> icallBack) {
        this.icallBack = icallBack;
    }

    /**
     * Page to request next; it starts at 1 and only grows, once per load-more.
     */
    int pageIndex = 1;

    ActionCouponChoseVM actionCouponChoseView;
    public DialogCouponChose(Context context) {
        super(context);
    }
    /**
     * Passed back unchanged with the chosen list in the OK callback; set through setPos.
     */
    int pos;

    public void setPos(int pos) {
        this.pos = pos;
    }

    @Override
    public int getLayoutResourceID() {
        return R.layout.dialog_rv;
    }

    @Override
    public void bindView(View v) {
        // The view model must exist before onReGetData at the end of this method, which calls
        // loadData on it.
        actionCouponChoseView = new ActionCouponChoseVM(this,cnt);
        v.findViewById(R.id.btn_cancel).setOnClickListener(this);
        v.findViewById(R.id.btn_ok).setOnClickListener(this);
        RecyclerView rv = (RecyclerView) v.findViewById(R.id.rv);
        List<ActionCouponList> list = new ArrayList<>();
        adapter = new ActionCouponChoseAdapter(list);
        // The header takes adapter row 0, so data position p sits at adapter row p + 1.
        adapter.setHeaderView(getHeader(v.getContext()));
        linearLayout = new LinearLayoutManager(cnt);
        rv.setLayoutManager(linearLayout);
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The listener's position is used as a data index into getItem and is stored as
                // such in choseItems.
                ActionCouponList item = DialogCouponChose.this.adapter.getItem(position);
                LogUtils.log("", "pos:" + position);
                choseItem(item, position);
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page number is raised before the fetch, so the first load-more asks for page
                // 2.
                pageIndex++;
                onReGetData();
            }
        }, rv);
        onReGetData();
    }

    /**
     * Select-all state, flipped by the header and read again in loadList for each later page.
     */
    boolean choseAll = false;
    /**
     * Positions are stored as decimal strings such as "3", so contains and remove match by value.
     */
    List<String> choseItems = new ArrayList<>();

    private void choseItem(ActionCouponList item, int pos) {
        item.chosed = !item.chosed;
        String posItem = "" + pos;
        if (!item.chosed) {
            if (choseItems.contains(posItem)) {
                choseItems.remove(posItem);
            }
        } else {
            choseItems.add(posItem);
        }
        // For example, tapping data position 2 refreshes adapter row 3, one past it because of the
        // header.
        adapter.notifyItemChanged(pos + 1);
    }

    private void onReGetData() {
        // cnt must be a BaseActivity, or this cast throws; the ids and token are read from it on
        // every page request.
        BaseActivity aty = (BaseActivity)cnt;
        String supplierId = aty.getSupplierId();
        String storeId =aty.getStoreId();
        String token = aty.getToken();
        actionCouponChoseView.loadData(supplierId,storeId,pageIndex,token);
    }

    private View getHeader(Context cnt) {
        View v = LayoutInflater.from(cnt).inflate(R.layout.item_action_coupon_chose_all, null);
        btn_choseAll = (ImageView) v.findViewById(R.id.btn_chose);
        txt_chose = (TextView) v.findViewById(R.id.txt_chose);

        // Header clicks go to onClick, which toggles select-all only when the clicked view's id is
        // R.id.rl_chose_all.
        v.setClickable(true);
        v.setOnClickListener(this);
        return v;
    }

    ImageView btn_choseAll;
    TextView txt_chose;

    private void choseAllChanged(boolean chose) {
        // Every loaded item is updated, but only rows on screen are redrawn below; off-screen rows
        // show the new flag when they bind again.
        int length = adapter.getData().size();
        for (int i = 0; i < length; i++) {
            ActionCouponList item = adapter.getItem(i);
            String posItem = "" + i;
            item.chosed = chose;
            if (chose) {
                if (!choseItems.contains(posItem)) {
                    choseItems.add(posItem);
                }
            } else {
                if (choseItems.contains(posItem)) {
                    choseItems.remove(posItem);
                }
            }
        }
        // These are adapter rows, header included; with rows 0 to 5 visible, six rows starting at
        // 0 are refreshed.
        int fristPos = linearLayout.findFirstVisibleItemPosition();
        int lastPos = linearLayout.findLastVisibleItemPosition();
        adapter.notifyItemRangeChanged(fristPos, lastPos - fristPos + 1);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                dismiss();
                break;
            case R.id.btn_ok:
                if (icallBack != null) {
                    List<ActionCouponList> list = new ArrayList<>();
                    int length = choseItems.size();
                    for (int index = 0; index < length; index++) {
                        String item = choseItems.get(index);
                        // Each stored string is parsed back to a data position, and positions
                        // beyond the loaded data are skipped.
                        int pos = Integer.parseInt(item);
                        if (adapter.getData().size() > pos) {
                            ActionCouponList d = adapter.getData().get(pos);
                            list.add(d);
                        }
                    }
                    // The list follows choseItems order, which is the order items were selected in
                    // rather than list order.
                    icallBack.callback(list,this.pos);
                }
                dismiss();
                break;
            case R.id.rl_chose_all:
                choseAll = !choseAll;
                // The header text and check icon follow the new choseAll value before the items
                // are updated.
                if (!choseAll) {
                    txt_chose.setText("全选");
                    btn_choseAll.setImageResource(R.mipmap.btn_check_false);
                } else {
                    txt_chose.setText("取消全选");
                    btn_choseAll.setImageResource(R.mipmap.btn_check_true);
                }
                choseAllChanged(choseAll);
                break;
        }
    }

    @Override
    public void loadList(int status, PageSupperBean<List<ActionCouponList>> resp) {
        switch (status) {
            // Only status 1 is acted on; any other status leaves the list unchanged.
            case 1:
                // While select-all is on, the new page's items are marked and their positions,
                // following the rows already loaded, are recorded before RvUtils.LoadData takes the page.
                if (choseAll) {
                    int length = resp.getData().size();
                    int offset = adapter.getData().size();
                    for (int i = 0; i < length; i++) {
                        ActionCouponList d = resp.getData().get(i);
                        d.chosed = true;
                        // For example, with 10 rows loaded and a page of 5, positions "10" to "14"
                        // are recorded.
                        String posItem = "" + (offset + i);
                        if (!choseItems.contains(posItem)) {
                            choseItems.add(posItem);
                        }
                    }
                }

                RvUtils.LoadData(adapter, resp, pageIndex);
                break;
        }

    }

}
