/*
 * Wraps one private SharedPreferences file chosen by name. Writes use apply, which saves in the
 * background while reads already see the new value. Objects and lists are stored as fastjson
 * strings in the same keys as plain strings, so getObject and getList parse whatever string the
 * key holds.
 */
package com.zenmevex.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;

import java.util.List;

/**
 * SharedPreferences under one file name; objects and lists are kept as fastjson text.
 */
public class SP {
    private final SharedPreferences mPreferences;

    public SP(Context context, String name) {
        mPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public String getString(String key, String defValue) {
        return mPreferences.getString(key, defValue);
    }

    public void putString(String key, String value) {
        mPreferences.edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return mPreferences.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        mPreferences.edit().putBoolean(key, value).apply();
    }

    public int getInt(String key, int defValue) {
        return mPreferences.getInt(key, defValue);
    }

    public void putInt(String key, int value) {
        mPreferences.edit().putInt(key, value).apply();
    }

    public <T> T getObject(String key, Class<T> clazz) {
        String json = mPreferences.getString(key, null);
        // A missing key gives null rather than an empty object. The class has to be given because
        // the stored JSON carries no type.
        return json == null ? null : JSON.parseObject(json, clazz);
    }

    public void putObject(String key, Object value) {
        // Storing null writes a null string, which SharedPreferences treats as removing the key,
        // so a later getObject returns null.
        putString(key, value == null ? null : JSON.toJSONString(value));
    }

    public <T> List<T> getList(String key, Class<T> clazz) {
        String json = mPreferences.getString(key, null);
        // A missing key gives null, not an empty list; each element is parsed as the given class.
        return json == null ? null : JSON.parseArray(json, clazz);
    }

    public void putList(String key, List<?> list) {
        // A list is stored as one JSON array string, the same way as any object.
        putObject(key, list);
    }

    public void remove(String key) {
        mPreferences.edit().remove(key).apply();
    }
}
