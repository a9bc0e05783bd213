/*
 * Fetches the category types offered when adding a third-party goods item and hands the parsed
 * list to its view. getCatTypeInfo posts the storeId under TAG_TYPE, and the reply is handled in
 * loadSuccess or loadFailure under that same tag. The view gets status 1 with the list on success,
 * or status 2 with null on failure.
 */
package com.telnotix.amdphone.viewmodel.goods;

import android.content.Context;

import com.telnotix.amdphone.base.BaseVM;
import com.telnotix.amdphone.base.HostConst;
import com.telnotix.amdphone.base.SupperBean;
import com.telnotix.amdphone.bean.goods.ThirdGoodsType;
import com.telnotix.amdphone.viewbase.goods.AddGoodsThirdView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class AddGoodsThirdVM extends BaseVM {
    AddGoodsThirdView view;
    public static final int TAG_TYPE = 2;

    public AddGoodsThirdVM(AddGoodsThirdView view) {
        this.view = view;
    }

    @Override
    public void loadSuccess(String json, int tag) {
        switch (tag) {
            case TAG_TYPE:
                TypeToken<SupperBean<List<ThirdGoodsType>>> typeDara = new TypeToken<SupperBean<List<ThirdGoodsType>>>() {
                };
                SupperBean<List<ThirdGoodsType>> supper = fromJson(new Gson(), json, typeDara.getType());
                // A nonzero code makes no call to the view, so in that case the view hears neither
                // success nor failure.
                if (supper.getCode() == 0){
                    view.getTypeResult(1, supper.getData());
                }
                break;
        }
    }

    @Override
    public void loadFailure(String msg, int tag) {
        switch (tag) {
            case TAG_TYPE:
                view.getTypeResult(2, null);
                break;
        }
    }

    public void getCatTypeInfo(String storeId, String token) {
        httpMap.clear();
        httpMap.put("storeId", storeId);
        // The view is cast to Context, so it must be an Android Context such as an Activity or
        // this throws ClassCastException.
        postHttp((Context) view, false, HostConst.GOODS_THIRD_TYPE, TAG_TYPE, token);
    }
}
