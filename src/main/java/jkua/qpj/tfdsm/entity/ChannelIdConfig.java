package jkua.qpj.tfdsm.entity;

import com.lhpindou.chbuioasw.R;

import j.o;
import j.t.z;

import java.util.HashMap;

import jkua.qpj.tfdsm.App;

public final class ChannelIdConfig {

    public static final ChannelIdConfig INSTANCE = new ChannelIdConfig();

    private ChannelIdConfig() {
    }


    /**
     * Keys must match the R.string.channel resource exactly.
     */
    private static final HashMap<String, Integer> values = z
        .e(o.a("huawei", 8), o.a("vivo", 9), o.a("xiaomi", 11), o.a("oppo", 12), o.a("tecent", 13),
            o.a("wandoujia", 14), o.a("three", 15), o.a("baidu", 16), o.a("meizu", 17));

    /**
     * Returns null for any channel string not listed, so unboxing the result to int throws.
     */
    public static final Integer getValue() {
        return values.get(App.getInstance().getString(R.string.channel));
    }

}
