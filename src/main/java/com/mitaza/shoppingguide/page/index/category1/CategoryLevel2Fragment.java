/*
 * Builds a category page entirely in code: a ScrollView around a vertical LinearLayout, plus a
 * three-column GridLayout. Titles and banners go into the layout in list order, while every
 * sub-class cell collects in the grid, which is appended last. onCreateView needs the data that
 * newInstance stores directly in a field. Every row, whatever its type, gets a click listener that
 * hands that row's jump to IntentUtil.jump.
 */
package com.mitaza.shoppingguide.page.index.category1;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1231417.R;
import com.mitaza.shoppingguide.page.index.category.bean.CategoryLevel2;
import com.mitaza.shoppingguide.page.index.category1.bean.CategoryLevel2Base;
import com.mitaza.shoppingguide.util.common.DimenUtil;
import com.mitaza.shoppingguide.util.intent.IntentUtil;

/**
 * A top category's page: its title row (item_type 4), its banner (2) and its sub-classes (1),
 * each sub-class with its name and icon; a tap on a row follows its jump.
 */
public class CategoryLevel2Fragment extends Fragment {
    /**
     * These are compared with getItem_type(). Any value other than 1 or 2 falls into the title
     * branch, so TYPE_TITLE itself is never tested.
     */
    static final int TYPE_SUB_CLASS = 1;
    static final int TYPE_BANNER = 2;
    static final int TYPE_TITLE = 4;

    private CategoryLevel2Base data;

    public static CategoryLevel2Fragment newInstance(CategoryLevel2Base data) {
        CategoryLevel2Fragment fragment = new CategoryLevel2Fragment();
        fragment.data = data;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ScrollView scroll = new ScrollView(getContext());
        LinearLayout page = new LinearLayout(getContext());
        page.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(page);
        GridLayout subClasses = new GridLayout(getContext());
        // Sub-class cells flow into rows of three, so seven sub-classes give rows of 3, 3 and 1.
        subClasses.setColumnCount(3);
        int padding = DimenUtil.dpToPx(8);
        // Titles and banners land in the page as they come, but the grid is added only after the
        // loop. With rows title, sub, sub, banner, the banner therefore appears above both
        // sub-classes.
        for (final CategoryLevel2 item : data.getCategoryLevel2()) {
            View row;
            if (item.getItem_type() == TYPE_SUB_CLASS) {
                LinearLayout cell = new LinearLayout(getContext());
                cell.setOrientation(LinearLayout.VERTICAL);
                cell.setGravity(Gravity.CENTER);
                ImageView icon = new ImageView(getContext());
                // Every icon shows the ph_image drawable in a 48dp square, and the banner below
                // uses the same drawable.
                icon.setImageResource(R.drawable.ph_image);
                cell.addView(icon, DimenUtil.dpToPx(48), DimenUtil.dpToPx(48));
                cell.addView(text(item.getTitle()));
                cell.setPadding(padding, padding, padding, padding);
                subClasses.addView(cell);
                row = cell;
            } else if (item.getItem_type() == TYPE_BANNER) {
                ImageView banner = new ImageView(getContext());
                banner.setImageResource(R.drawable.ph_image);
                banner.setScaleType(ImageView.ScaleType.FIT_XY);
                // The banner has no visible text, so the title becomes its content description for
                // accessibility.
                banner.setContentDescription(item.getTitle());
                page.addView(banner, LinearLayout.LayoutParams.MATCH_PARENT, DimenUtil.dpToPx(80));
                row = banner;
            } else {
                TextView title = text(item.getTitle());
                title.setPadding(padding, padding, padding, padding);
                page.addView(title);
                row = title;
            }
            // item is final so each lambda captures its own row, and each tap opens that row's
            // jump type and value.
            row.setOnClickListener(v -> IntentUtil.jump(getActivity(), item.getJump_type(), item.getJump_value()));
        }
        page.addView(subClasses);
        return scroll;
    }

    /**
     * Creates a TextView in the page's text colour. Padding is left to the caller, which only the
     * title branch adds.
     */
    private TextView text(String text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextColor(Color.parseColor("#FF333333"));
        return view;
    }
}
