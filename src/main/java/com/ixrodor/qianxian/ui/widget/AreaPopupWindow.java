/*
 * A popup with three linked NumberPickers for province, city and district, filled from a nested
 * area list. The constructor stores the starting indexes and then calls setData, which fills each
 * picker and registers value listeners. Changing the province reloads both lower pickers, and
 * changing the city reloads the district picker, each reset to index 0. The three position fields
 * track the selection. The caller's click listener on the confirm button reads them back through
 * the getters.
 */
package com.ixrodor.qianxian.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixrodor.qianxian.R;
import com.ixrodor.qianxian.features.personal.AreaAdapter;
import com.ixrodor.qianxian.features.personal.model.ApplyAreaResponse;
import com.ixrodor.qianxian.util.ListUtils;
import com.ixrodor.qianxian.util.Logger;

import java.lang.reflect.Field;
import java.util.List;

@SuppressLint("ViewConstructor")
public class AreaPopupWindow extends PopupWindow {

    public NumberPicker provinceNumberPicker = null;
    public NumberPicker cityNumberPicker = null;
    public NumberPicker areaNumberPicker = null;
    private AreaAdapter provinceAdapter = null;
    private AreaAdapter cityAdapter = null;
    private AreaAdapter countyAdapter = null;
    /**
     * These index into areaList, the chosen province's cities and the chosen city's districts.
     * They start from the constructor arguments and then follow the picker listeners.
     */
    private int provincePosition = 0;
    private int cityPosition = 0;
    private int areaPosition = 0;
    private View mMenuView;
    private TextView btnSure;

    private List<ApplyAreaResponse.DataBean.AreaInfoBean> areaList;
    private Context context;

    /**
     * areaList must be non-empty. The three positions must be valid indexes into it, its cities
     * and their districts. The array getters index the lists directly, so an out-of-range index
     * throws during construction.
     */
    public AreaPopupWindow(Context context, View.OnClickListener itemsOnClick, List<ApplyAreaResponse.DataBean.AreaInfoBean>
            areaList, int provincePosition, int cityPosition, int areaPosition) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.areapopupwindow, null);
        this.context = context;
        this.areaList = areaList;

        // 设置弹窗属性
        this.setContentView(mMenuView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        this.setAnimationStyle(R.style.popwin_anim_style);

        this.setTouchable(true);
        this.setOutsideTouchable(true);
        this.setFocusable(true);
        // The positions are assigned before setData because setData reads them to pick the initial
        // city and district arrays and the starting values.
        this.provincePosition = provincePosition;
        this.cityPosition = cityPosition;
        this.areaPosition = areaPosition;
        setData();
        initListener(itemsOnClick);

    }

    private void setData() {
        provinceNumberPicker = (NumberPicker) mMenuView.findViewById(R.id.dp_province);
        cityNumberPicker = (NumberPicker) mMenuView.findViewById(R.id.dp_city);
        areaNumberPicker = (NumberPicker) mMenuView.findViewById(R.id.dp_county);
        btnSure = (TextView) mMenuView.findViewById(R.id.area_btnSure);

        final String[] provinceArray = getProvinceArray();
        // Picker values are 0-based array indexes: 34 provinces give the range 0..33. An empty
        // array gives -1, which setMaxValue rejects because it is below the minimum of 0.
        final int pMax = provinceArray.length - 1;
        provinceNumberPicker.setMinValue(0);
        provinceNumberPicker.setMaxValue(pMax);
        // Blocking descendant focus keeps the picker's inner text field from taking focus, so
        // values change only by scrolling.
        provinceNumberPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        provinceNumberPicker.setDisplayedValues(provinceArray);
        // Only the province picker turns wrapping off. The city and district pickers keep the
        // picker's default behavior.
        provinceNumberPicker.setWrapSelectorWheel(false);
        provinceNumberPicker.setValue(this.provincePosition);
        setNumberPickerDivider(provinceNumberPicker);


        String[] cityArray = getCityArray(provincePosition);
        int cMax = cityArray.length - 1;
        cityNumberPicker.setMinValue(0);
        cityNumberPicker.setMaxValue(cMax);
        cityNumberPicker.setDisplayedValues(cityArray);
        cityNumberPicker.setValue(cityPosition);
        cityNumberPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        setNumberPickerDivider(cityNumberPicker);

        String[] area = getAreaArray(provincePosition, cityPosition);
        int areaMax = area.length - 1;
        areaNumberPicker.setMinValue(0);
        areaNumberPicker.setMaxValue(areaMax);
        // This rebuilds the same district array already held in area.
        areaNumberPicker.setDisplayedValues(getAreaArray(provincePosition, cityPosition));
        areaNumberPicker.setValue(areaPosition);
        areaNumberPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        setNumberPickerDivider(areaNumberPicker);
        // 初始化数据 并且注册监听数值动作
        initNumberValueListener();
    }

    /**
     * Uses reflection to replace two private NumberPicker fields: the divider becomes a black
     * ColorDrawable and its height becomes 1 pixel. If either field cannot be found or set, the
     * exception is logged and the default divider stays.
     */
    private void setNumberPickerDivider(NumberPicker numberPicker) {
        try {
            Field field = NumberPicker.class.getDeclaredField("mSelectionDivider");
            field.setAccessible(true);
            field.set(numberPicker, new ColorDrawable(context.getResources().getColor(R.color.black)));

            Field fieldHight = NumberPicker.class.getDeclaredField("mSelectionDividerHeight");
            fieldHight.setAccessible(true);
            fieldHight.set(numberPicker, 1);
        } catch (Exception e) {
            Logger.e(e.toString());
        }

    }

    /**
     * 添加数值变化监听
     */

    private void initNumberValueListener() {
        //第一个选择器，选择不同的省，第二和第三个选择的也会随着替换
        provinceNumberPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // A new province resets the city to 0 and loads that city's districts, so all
                // three positions stay consistent.
                provincePosition = newVal;

                String[] city = getCityArray(provincePosition);
                String[] area = getAreaArray(provincePosition, 0);
                int cMax = city.length - 1;
                int aMax = area.length - 1;
                // The picker reads the displayed array for every index in its current range, so
                // the array must cover the range at each step. When the list grows, the array is
                // set before the max; when it shrinks, the max is lowered first. Going from 3
                // cities to 5, the 5-name array is set while the max is still 2, then the max
                // becomes 4. Going from 5 to 3, the max drops to 2 before the 3-name array is set.
                if (cMax > cityNumberPicker.getMaxValue()) {
                    cityNumberPicker.setDisplayedValues(city);
                    cityNumberPicker.setMaxValue(cMax);
                    cityNumberPicker.setValue(0);
                    cityPosition = 0;
                } else {
                    cityNumberPicker.setMaxValue(cMax);
                    cityNumberPicker.setDisplayedValues(city);
                    cityNumberPicker.setValue(0);
                    cityPosition = 0;
                }
                cityNumberPicker.invalidate();

                // The district picker follows the same grow-or-shrink ordering, using the
                // districts of city 0.
                if (aMax > areaNumberPicker.getMaxValue()) {
                    areaNumberPicker.setDisplayedValues(area);
                    areaNumberPicker.setMaxValue(aMax);
                    areaNumberPicker.setValue(0);
                    areaPosition = 0;
                } else {
                    areaNumberPicker.setMaxValue(aMax);
                    areaNumberPicker.setDisplayedValues(area);
                    areaNumberPicker.setValue(0);
                    areaPosition = 0;
                }
                areaNumberPicker.invalidate();

            }
        });

        //第二个选择器，选择不同的市级，第三个选择的也会随着替换
        cityNumberPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {

            @Override
            public void onValueChange(NumberPicker picker, int oldVal,
                                      int newVal) {
                // A new city keeps the province, reloads its districts with the same ordering
                // rule, and resets the district to 0.
                cityPosition = newVal;

                String[] area = getAreaArray(provincePosition, cityPosition);
                int aMax = area.length - 1;
                if (aMax > areaNumberPicker.getMaxValue()) {
                    areaNumberPicker.setDisplayedValues(area);
                    areaNumberPicker.setMaxValue(aMax);
                    areaNumberPicker.setValue(0);
                    areaPosition = 0;
                } else {
                    areaNumberPicker.setMaxValue(aMax);
                    areaNumberPicker.setDisplayedValues(area);
                    areaNumberPicker.setValue(0);
                    areaPosition = 0;
                }
                areaNumberPicker.invalidate();
            }
        });

        areaNumberPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {

            @Override
            public void onValueChange(NumberPicker picker, int oldVal,
                                      int newVal) {
                Logger.e("devlog", "oldVal=" + oldVal + "--newVal=" + newVal);
                // Only the field is updated; no other picker depends on the district.
                areaPosition = newVal;
            }
        });
    }

    /**
     * ListUtils turns the province list into the name array that the picker displays by index.
     */
    public String[] getProvinceArray() {
        return ListUtils.listProvinceToArray(areaList);
    }

    /**
     * pIndex must be a valid province index; areaList.get throws otherwise.
     */
    public String[] getCityArray(int pIndex) {
        return ListUtils.listCityToArray(areaList.get(pIndex).getCitys());
    }

    /**
     * Both indexes are used directly, so a province with no cities makes get(0) throw.
     */
    public String[] getAreaArray(int pIndex, int cIndex) {
        return ListUtils.listAreaToArray(areaList.get(pIndex).getCitys().get(cIndex).getDistricts());
    }

    /**
     * The caller's listener gets the confirm tap. The popup itself does not dismiss or read the
     * pickers here.
     */
    private void initListener(View.OnClickListener itemsOnClick) {
        // 设置按钮监听
        btnSure.setOnClickListener(itemsOnClick);
    }

    public int getProvincePosition() {
        return provincePosition;
    }

    public int getCityPosition() {
        return cityPosition;
    }

    public int getCountyPosition() {
        return areaPosition;
    }

    /**
     * These setters change only the stored fields. The pickers keep showing their values until the
     * next scroll overwrites the fields.
     */
    public void setProvincePosition(int provincePosition) {
        this.provincePosition = provincePosition;
    }

    public void setCityPosition(int cityPosition) {
        this.cityPosition = cityPosition;
    }

    public void setAreaPosition(int areaPosition) {
        this.areaPosition = areaPosition;
    }

}
