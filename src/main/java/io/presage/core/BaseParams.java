package io.presage.core;

import java.util.LinkedHashMap;

/**
 * The parameters of a request, in the order that fillParams puts them.
 */
public abstract class BaseParams {
    public abstract void fillParams(LinkedHashMap<String, String> map);

    public LinkedHashMap<String, String> getParams() {
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        fillParams(map);
        return map;
    }
}
