/*
 * Drives the goods-category screen against the test server and checks both what it shows and what
 * the server stores. openCategories reaches the screen from the goods list. tree flattens the
 * adapter data into strings such as 饮料(2)[果汁], which awaitTree compares to an expected list, and
 * cat reads back the server's stored category records. rowView and fillWindow operate a top-level
 * or first-child row and the add/edit popup. confirmDelete must follow a delete tap so that its
 * dialog exists. The two tests cover adding, moving and renaming by edit, deleting, and the
 * refused deletion of a category that still holds goods.
 */
package com.telnotix.amdphone.goods1;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.telnotix.amdphone.R;
import com.telnotix.amdphone.activity.GoodsManageActivity;
import com.telnotix.amdphone.activity.GoodsTypeManageActivity;
import com.telnotix.amdphone.adapter.GoodsTypeManageAdapter;
import com.telnotix.amdphone.bean.GoodsWindowTypeBean;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Goods categories (GoodsManageActivity lly_goods_type_manage -> GoodsTypeManageActivity). */
public class GoodsCategoryTest extends WorkbenchTest {

    private static GoodsTypeManageActivity openCategories() {
        GoodsManageActivity goods = GoodsManageTest.openGoods(home());
        click(goods, R.id.lly_goods_type_manage);
        GoodsTypeManageActivity types = follow(goods, GoodsTypeManageActivity.class);
        // Waits for at least one row, because the list is filled after the screen opens and an
        // expected-tree check on an empty list would only wait longer.
        await(() -> !tree(types).isEmpty());
        return types;
    }

    /** The listed categories as "name(count)[children]". */
    private static List<String> tree(GoodsTypeManageActivity types) {
        List<String> rows = new ArrayList<>();
        RecyclerView list = types.findViewById(R.id.recycler_goods_type_manage);
        // Each top-level category becomes one string: its name, its goods count in parentheses,
        // then each child's name in brackets. For example, 饮料 with 2 goods and child 果汁 gives
        // 饮料(2)[果汁]. Children's own counts are left out.
        for (GoodsWindowTypeBean cat : ((GoodsTypeManageAdapter) list.getAdapter()).getData()) {
            StringBuilder row = new StringBuilder(cat.catName + "(" + cat.countGoods + ")");
            for (GoodsWindowTypeBean child : cat.resGoodsCatVos) {
                row.append('[').append(child.catName).append(']');
            }
            rows.add(row.toString());
        }
        return rows;
    }

    private static void awaitTree(GoodsTypeManageActivity types, String... expected) {
        // Compares the whole ordered list, so an extra, missing or reordered row keeps the wait
        // going instead of passing.
        await(() -> tree(types).equals(Arrays.asList(expected)));
    }

    /** A view of a category row, or of its first subcategory's row. */
    private static View rowView(GoodsTypeManageActivity types, int position, boolean child, int id) {
        View row = GoodsManageTest.row(types.findViewById(R.id.recycler_goods_type_manage), position);
        if (child) {
            // Descends into that row's nested child list and takes its position-0 row, so only the
            // first subcategory of a row is reachable here.
            row = GoodsManageTest.row(row.findViewById(R.id.recycler_goods_type_item), 0);
        }
        return row.findViewById(id);
    }

    /** In the add/edit window: picks a parent (a row of the top-level list), names it and confirms. */
    private static void fillWindow(int parentRow, String name) {
        View window = GoodsManageTest.popup();
        // Opens the parent picker first; parentRow follows the top-level list order, so 0 is the
        // first category shown.
        click(window.findViewById(R.id.tv_type_goods_type));
        click(GoodsManageTest.row(window.findViewById(R.id.recycler_goods_type_select), parentRow));
        ((EditText) window.findViewById(R.id.edt_type_goods_name)).setText(name);
        click(window.findViewById(R.id.tv_sure));
    }

    private static void confirmDelete() {
        // Runs pending main-looper work so the confirmation dialog is showing before its sure
        // button is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
    }

    private JsonObject cat(String name) {
        // A linear scan by name over the server's category list; it returns null when nothing
        // matches, which the add-and-delete test checks after deleting.
        for (JsonElement e : server.list("goodsCats")) {
            if (name.equals(e.getAsJsonObject().get("catName").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    @Test
    public void addRenameMoveAndDelete() {
        GoodsTypeManageActivity types = openCategories();
        awaitTree(types, "饮料(2)", "零食(1)");

        click(types, R.id.lly_goods_type_bottom);
        assertEquals("添加分类", ((TextView) GoodsManageTest.popup().findViewById(R.id.tv_title)).getText().toString());
        // Row 0 of the parent picker is 饮料, so the new child is stored with parentId g1.
        fillWindow(0, "果汁");
        awaitTree(types, "饮料(2)[果汁]", "零食(1)");
        assertEquals("g1", cat("果汁").get("parentId").getAsString());

        click(rowView(types, 0, true, R.id.img_type_manage_update));
        // The edit window opens preloaded with the child's current parent name.
        assertEquals("饮料", ((TextView) GoodsManageTest.popup().findViewById(R.id.tv_type_goods_type)).getText().toString());
        // Choosing row 1 moves the child under 零食 and renames it in the same save, so both the
        // tree and the stored parentId (g2) change.
        fillWindow(1, "鲜果汁");
        awaitTree(types, "饮料(2)", "零食(1)[鲜果汁]");
        assertEquals("g2", cat("鲜果汁").get("parentId").getAsString());

        // Position 1 is now 零食, whose first child is the category just moved.
        click(rowView(types, 1, true, R.id.img_type_manage_delete));
        confirmDelete();
        awaitTree(types, "饮料(2)", "零食(1)");
        assertEquals(null, cat("鲜果汁"));
    }

    @Test
    public void deletingACategoryWithGoodsIsRefused() {
        GoodsTypeManageActivity types = openCategories();
        click(rowView(types, 0, false, R.id.img_type_manage_delete));
        confirmDelete();
        // The refusal arrives as a toast; afterwards the tree and the stored record must both be
        // unchanged.
        await(() -> "该分类下还有商品，不能删除".equals(ShadowToast.getTextOfLatestToast()));
        awaitTree(types, "饮料(2)", "零食(1)");
        assertEquals("饮料", cat("饮料").get("catName").getAsString());
    }
}
