/*
 * Binds the blocks of a goods description to goods_detail_adapter; each block is either an
 * editable text block or an image block. Text edits are written straight back into the bound
 * GoodsDetailBean through a TextWatcher, so the data list itself holds the current text. Delete
 * taps on either block are reported as child clicks.
 */
package com.telnotix.amdphone.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.telnotix.amdphone.R;
import com.telnotix.amdphone.bean.GoodsDetailBean;
import com.telnotix.amdphone.utils.GlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class GoodsDetailAdapter extends BaseQuickAdapter<GoodsDetailBean, BaseViewHolder> {
    Context context;

    public GoodsDetailAdapter(Context context, List<GoodsDetailBean> list) {
        super(R.layout.goods_detail_adapter, list);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final GoodsDetailBean item) {
        RelativeLayout txtRly = helper.getView(R.id.rly_text);
        RelativeLayout imgRly = helper.getView(R.id.rly_image);
        // Any type other than "txt" is treated as an image; a null type throws here.
        if (item.type.equals("txt")) {
            txtRly.setVisibility(View.VISIBLE);
            imgRly.setVisibility(View.GONE);

            EditText edt_txt = helper.getView(R.id.edt_txt);
            // A recycled row still carries the watcher of the item it last showed, so removing it
            // stops this setText, and later typing, from writing into the wrong bean.
            Object oldWatcher = edt_txt.getTag(R.id.edt_txt);
            if (oldWatcher instanceof TextWatcher) {
                edt_txt.removeTextChangedListener((TextWatcher) oldWatcher);
            }
            // setText runs before the new watcher is attached, so loading the text does not
            // trigger a write-back.
            edt_txt.setText(item.text);
            TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    item.text = s.toString();
                }
            };
            edt_txt.addTextChangedListener(watcher);
            // The watcher is stored as a tag keyed by the EditText's own id, so the next bind of
            // this row can find and remove it.
            edt_txt.setTag(R.id.edt_txt, watcher);
        } else {
            txtRly.setVisibility(View.GONE);
            imgRly.setVisibility(View.VISIBLE);
            ImageView img_pic = helper.getView(R.id.img_pic);
            GlideUtils.loadImage(context, item.image, img_pic);
        }

        helper.addOnClickListener(R.id.txt_goods_detail_delete)
                .addOnClickListener(R.id.txt_goods_detail_img_delete);
    }
}
