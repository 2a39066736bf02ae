package com.mindorks.placeholderview.$;

public final class R {
    private R() {}

    public static final class layout {
        public static final int TinderCard2 = 0x7f0c002b;

        private layout() {}
    }

    public static final class id_2 {
        public static final int clMain = 0x7f090107;

        private id_2() {}
    }
}
