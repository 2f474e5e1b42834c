/*
 * TypeToken.getParameterized builds List<elementClass> at run time, so Gson creates elementClass
 * objects rather than generic maps.
 */
package ru.quadevo.kingscupviking.gson;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class GsonHandler {
    /**
     * Parses a JSON array into a list of elementClass.
     */
    public static <T> List<T> getList(String json, Class<T> elementClass) {
        return new Gson().fromJson(json, TypeToken.getParameterized(List.class, elementClass).getType());
    }
}
