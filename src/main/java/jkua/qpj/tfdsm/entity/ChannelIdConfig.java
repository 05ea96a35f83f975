/*
 * Maps the build's channel string resource to an integer id through a fixed table of nine names.
 */
package jkua.qpj.tfdsm.entity;

import com.lhpindou.chbuioasw.R;


import java.util.HashMap;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import jkua.qpj.tfdsm.App;

public final class ChannelIdConfig {

    public static final ChannelIdConfig INSTANCE = new ChannelIdConfig();

    private ChannelIdConfig() {
    }


    private static final HashMap<String, Integer> values = MapsKt
        .hashMapOf(TuplesKt.to("huawei", 8), TuplesKt.to("vivo", 9), TuplesKt.to("xiaomi", 11), TuplesKt.to("oppo", 12), TuplesKt.to("tecent", 13),
            TuplesKt.to("wandoujia", 14), TuplesKt.to("three", 15), TuplesKt.to("baidu", 16), TuplesKt.to("meizu", 17));

    public static final Integer getValue() {
        // The string resource is the lookup key; a value not among the nine keys, including a case
        // mismatch, returns null.
        return values.get(App.getInstance().getString(R.string.channel));
    }

}
