/*
 * Pairs a list of NormGoodsBean goods with a long saving value; the fields start as null and 0 and
 * are read and written only through the accessors above them.
 */
package com.mitaza.shoppingguide.page.index.home.bean;

import com.mitaza.shoppingguide.model.NormGoodsBean;

import java.util.List;

public class HomePickGoods {

    public List<NormGoodsBean> getList() {
        return list;
    }

    public void setList(List<NormGoodsBean> list) {
        this.list = list;
    }

    public long getSaving() {
        return saving;
    }

    public void setSaving(long saving) {
        this.saving = saving;
    }

    private List<NormGoodsBean> list;
    private long saving;
}
