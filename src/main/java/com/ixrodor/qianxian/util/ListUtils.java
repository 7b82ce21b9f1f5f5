package com.ixrodor.qianxian.util;

import com.ixrodor.qianxian.features.personal.model.ApplyAreaResponse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/**
 * List helpers.
 */
public class ListUtils {

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    /**
     * A new, modifiable list with the array's elements.
     */
    public static List<Class<?>> arrayToList(Class<?>[] array) {
        List<Class<?>> list = new ArrayList<>();
        if (array != null) {
            // Copied into an ArrayList because Arrays.asList gives a fixed-size list that rejects
            // add and remove.
            list.addAll(Arrays.asList(array));
        }
        return list;
    }

    /**
     * The province names, in list order, for the area picker.
     */
    public static String[] listProvinceToArray(List<ApplyAreaResponse.DataBean.AreaInfoBean> list) {
        if (list == null) {
            // Null gives an empty array, so the picker shows nothing instead of failing.
            return new String[0];
        }
        String[] names = new String[list.size()];
        for (int i = 0; i < names.length; i++) {
            // Index i matches list position i, so a picked index selects the same bean; a null
            // name stays null.
            names[i] = list.get(i).getProvinceName();
        }
        return names;
    }

    /**
     * The city names of one province, in list order.
     */
    public static String[] listCityToArray(List<ApplyAreaResponse.DataBean.AreaInfoBean.CitysBean> list) {
        if (list == null) {
            // Same null rule and index order as listProvinceToArray.
            return new String[0];
        }
        String[] names = new String[list.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = list.get(i).getCityName();
        }
        return names;
    }

    /**
     * The district names of one city, in list order.
     */
    public static String[] listAreaToArray(List<ApplyAreaResponse.DataBean.AreaInfoBean.CitysBean.DistrictsBean> list) {
        if (list == null) {
            // Same null rule and index order as listProvinceToArray.
            return new String[0];
        }
        String[] names = new String[list.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = list.get(i).getDistrictname();
        }
        return names;
    }
}
