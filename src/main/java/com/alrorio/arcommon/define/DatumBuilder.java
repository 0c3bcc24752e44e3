/*
 * Returns a fresh two-item list for choosing a picture source: take a photo, then choose from the
 * phone album, each carrying its R.id constant as the item id.
 */
package com.alrorio.arcommon.define;

import com.alrorio.arcommon.R;
import com.alrorio.arcommon.entity.LabelItem;

import java.util.ArrayList;
import java.util.List;

public class DatumBuilder {

    public static List<LabelItem> getPictureItems() {
        List<LabelItem> items = new ArrayList<>();
        LabelItem item1 = new LabelItem();
        item1.setLabel("拍照");
        item1.setId(R.id.take_photo);

        LabelItem item2 = new LabelItem();
        item2.setLabel("从手机相册选择");
        item2.setId(R.id.select_pic);
        items.add(item1);
        items.add(item2);

        return items;
    }
}
