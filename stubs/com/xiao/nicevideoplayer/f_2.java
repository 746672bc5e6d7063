package com.xiao.nicevideoplayer;

/** Stand-in for NiceVideoPlayer's player manager (not served by any registry): b() releases the current player. */
public final class f_2 {

    private static final f_2 INSTANCE = new f_2();

    NiceVideoPlayer current;

    public static f_2 a() {
        return INSTANCE;
    }

    public void b() {
        if (current != null) {
            current.G();
            current = null;
        }
    }
}
